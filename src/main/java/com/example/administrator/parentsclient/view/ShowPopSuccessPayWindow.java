/*
 * Shows a payment-success message whose wording depends on the stored VIP flag, with the price and
 * term placed inside it. Confirm runs the caller's callback and then closes the window.
 * Construction follows the same order as the other dialogs: context, inflate, background, bind,
 * then text.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;

public class ShowPopSuccessPayWindow extends ShowPopUpWindow{

    @BindView(R.id.confirm_rl)RelativeLayout confirmRl;
    @BindView(R.id.tv_content)TextView tvContent;
    private MyApplication application;
    private Activity context;
    /**
     * Required: the confirm click calls it with no null check.
     */
    private SuccessPayInterface successPayInterface;
    private String price,time;

    public ShowPopSuccessPayWindow(Activity context, int orientation, String price,String time, SuccessPayInterface successPayInterface) {
        setContext(context);
        this.context = context;
        this.price = price;
        this.time = time;
        this.successPayInterface = successPayInterface;
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_success_pay_window,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        // Flag "0" picks the open wording and "1" the renew wording. Any other flag leaves the
        // layout's own text. For price "30" and time "12", the text is success_pay + "30" + yuan +
        // vip_open + "12" + term + vip.
        if("0".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())){
            tvContent.setText(UiUtil.getString(R.string.success_pay)+price+
                    UiUtil.getString(R.string.yuan)+UiUtil.getString(R.string.vip_open)+
                    time +UiUtil.getString(R.string.term)+UiUtil.getString(R.string.vip));
        }else if("1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())){
            tvContent.setText(UiUtil.getString(R.string.success_pay)+price+
                    UiUtil.getString(R.string.yuan)+UiUtil.getString(R.string.vip_renew)+
                    time +UiUtil.getString(R.string.term)+UiUtil.getString(R.string.vip));
        }
    }

    @OnClick(R.id.confirm_rl )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_rl:
                // The callback runs before dismissal, so it fires while the window is still
                // showing.
                successPayInterface.successPay();
                canclePopUpWindow();
                break;
        }
    }

    public interface SuccessPayInterface{
        void successPay();
    }
}
