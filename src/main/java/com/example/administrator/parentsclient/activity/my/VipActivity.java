/*
 * Shows membership state from the login info stored in preferences, and its button opens
 * PayActivity. The state is read in onResume, not onCreate, so it is refreshed each time the
 * screen comes back to the front. With vipFlag "1" the text includes remainderDays and the button
 * reads as renew; any other value, null included, shows the non-member text and the open button.
 */
package com.example.administrator.parentsclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;

/**
 * 会员中心：显示登录信息中的会员状态（vipFlag "1" 为会员，remainderDays 为剩余天数），并去开通或续费。
 */
public class VipActivity extends BaseActivity {

    private TextView tvVipState;
    private TextView tvOpenVip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ((TextView) findViewById(R.id.tv_header_center)).setText(R.string.vip_title);
        tvVipState = findViewById(R.id.tv_vip_state);
        tvOpenVip = findViewById(R.id.tv_open_vip);
        findViewById(R.id.ll_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VipActivity.this, PayActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 支付后回到本页时重新读取登录信息
        LoginResultBean.DataBean info = SharePreferenceUtil.getLoginInfo();
        // Putting the constant on the left keeps a null vipFlag from throwing. For remainderDays
        // 30 the text is vip_state_yes, a full-width comma, anyway, then 30 and days_stop.
        if ("1".equals(info.getVipFlag())) {
            tvVipState.setText(UiUtil.getString(R.string.vip_state_yes) + "，" + UiUtil.getString(R.string.anyway)
                    + info.getRemainderDays() + UiUtil.getString(R.string.days_stop));
            tvOpenVip.setText(R.string.vip_renew_button);
        } else {
            tvVipState.setText(R.string.vip_state_no);
            tvOpenVip.setText(R.string.vip_open_button);
        }
    }
}
