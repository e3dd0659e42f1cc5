/*
 * Loads the membership terms into a radio group and, when one of the two pay buttons is tapped,
 * starts a payment for the checked term. getTerms gives the i-th term the radio button id i + 1
 * and preselects the first. onClick turns the checked id back into a list index, so the terms list
 * and the button ids must always be rebuilt together. pay sends the price and term length to the
 * chosen channel and reads only the reply's meta; when a payment succeeds, its popup finishes the
 * activity through its callback.
 */
package com.example.administrator.parentsclient.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.personal.ChooseVipListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopSuccessPayWindow;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Buying membership: the terms on sale (getChooseVipList), paid through Alipay or WeChat Pay.
 * A payment that succeeds shows ShowPopSuccessPayWindow; any other answer shows the server's
 * message.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup rgTerms;
    /**
     * Indexed by radio button id minus one; each load replaces it together with the buttons.
     */
    private final List<ChooseVipListBean.DataBean> terms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ((TextView) findViewById(R.id.tv_header_center)).setText(UiUtil.getString(R.string.pay_title));
        rgTerms = findViewById(R.id.rg_terms);
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        findViewById(R.id.tv_alipay).setOnClickListener(this);
        findViewById(R.id.tv_wechat_pay).setOnClickListener(this);
        getTerms();
    }

    private void getTerms() {
        showLoading();
        new HttpImpl().getChooseVipList(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                ChooseVipListBean bean = gson.fromJson(response, ChooseVipListBean.class);
                if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                terms.clear();
                terms.addAll(bean.getData());
                rgTerms.removeAllViews();
                for (int i = 0; i < terms.size(); i++) {
                    RadioButton button = new RadioButton(PayActivity.this);
                    // Ids start at 1 so that -1, which getCheckedRadioButtonId returns when
                    // nothing is checked, stays outside the valid range. With three terms the ids
                    // are 1, 2 and 3.
                    button.setId(i + 1);
                    button.setText(terms.get(i).getMaxTerm() + UiUtil.getString(R.string.term)
                            + "  " + terms.get(i).getPrice() + UiUtil.getString(R.string.pay_yuan));
                    rgTerms.addView(button);
                }
                if (!terms.isEmpty()) {
                    // Preselects the first term. With no terms nothing is checked, and the pay
                    // buttons then do nothing.
                    rgTerms.check(1);
                }
            }

            @Override
            public void fail(String message) {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }

            @Override
            public void netError() {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_alipay:
            case R.id.tv_wechat_pay:
                // A checked id below 1 means no term is chosen; a tap that isFastClick refuses is
                // ignored too.
                if (rgTerms.getCheckedRadioButtonId() < 1 || !isFastClick()) {
                    return;
                }
                // Example: checked id 2 selects terms.get(1), the second term.
                pay(view.getId() == R.id.tv_alipay, terms.get(rgTerms.getCheckedRadioButtonId() - 1));
                break;
            default:
                break;
        }
    }

    private void pay(boolean alipay, final ChooseVipListBean.DataBean term) {
        HttpInterface answer = new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                // Only the "meta" object of the reply is parsed, so the rest of the payment
                // payload is ignored here.
                ChooseVipListBean.MetaBean meta = gson.fromJson(gson.fromJson(response, JsonObject.class).get("meta"), ChooseVipListBean.MetaBean.class);
                if (!meta.isSuccess()) {
                    ToastUtil.showText(meta.getMessage());
                    return;
                }
                // term is the one captured when pay was called, so the popup shows that term's
                // price and length; finishing happens only when the popup reports successPay.
                new ShowPopSuccessPayWindow(PayActivity.this, 8, term.getPrice(), String.valueOf(term.getMaxTerm()),
                        new ShowPopSuccessPayWindow.SuccessPayInterface() {
                            @Override
                            public void successPay() {
                                finish();
                            }
                        }).showAtLocationPopupWindow();
            }

            @Override
            public void fail(String message) {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }

            @Override
            public void netError() {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }
        };
        // The indicator is shown before either request and closed in every callback.
        showLoading();
        if (alipay) {
            new HttpImpl().alipayPay(answer, term.getPrice(), term.getMaxTerm());
        } else {
            new HttpImpl().wechatPay(answer, term.getPrice(), term.getMaxTerm());
        }
    }
}
