/*
 * Password reset by phone number. A tap on the code button first checks that the account exists
 * and only then sends an SMS code. The next button checks the entered code and opens
 * NewPwdActivity with the phone. Each request is a Step, which parses the server's ResultBean and
 * calls done() only when its meta reports success; otherwise it hides the loading dialog and shows
 * the server's message or a network error.
 */
package com.example.administrator.parentsclient.activity.homeentrance.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.CheckAccountExistBean;
import com.example.administrator.parentsclient.bean.Request.CheckSmsVerifyCodeBean;
import com.example.administrator.parentsclient.bean.Request.SendSmsVerifyCodeBean;
import com.example.administrator.parentsclient.bean.common.ResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;

/**
 * 找回密码：账号 → 短信验证码 → NewPwdActivity（结果 10 已修改，20 返回）。
 */
public class RetrievePwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This request code is used only to match NewPwdActivity's reply in onActivityResult.
     */
    private static final int REQUEST_NEW_PWD = 100;

    private EditText etPhone;
    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_pwd);
        ((TextView) findViewById(R.id.tv_header_center)).setText(R.string.P0110_title_retrieve);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The phone is read once per tap and trimmed. It is final so the nested callbacks send the
        // same number even if the field changes meanwhile.
        final String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (!StringUtil.isNotEmpty(phone, true)) {
                    ToastUtil.showText(R.string.P0110_hint_phone);
                    break;
                }
                // The account check comes first, and the SMS request is sent only from its done().
                // One loading dialog covers both requests, and only the inner done() hides it.
                CheckAccountExistBean account = new CheckAccountExistBean();
                account.setPhone(phone);
                showLoading();
                new HttpImpl().checkAccountExist(new Step() {
                    @Override
                    void done() {
                        SendSmsVerifyCodeBean sms = new SendSmsVerifyCodeBean();
                        sms.setPhone(phone);
                        new HttpImpl().sendSmsVerifyCode(new Step() {
                            @Override
                            void done() {
                                cancelLoading();
                                ToastUtil.showText(R.string.P0110_code_sent);
                            }
                        }, sms);
                    }
                }, account);
                break;
            case R.id.tv_next:
                // The phone is checked before the code, so when both are empty the phone hint is
                // shown.
                String code = etCode.getText().toString().trim();
                if (!StringUtil.isNotEmpty(phone, true)) {
                    ToastUtil.showText(R.string.P0110_hint_phone);
                    break;
                }
                if (!StringUtil.isNotEmpty(code, true)) {
                    ToastUtil.showText(R.string.P0110_hint_code);
                    break;
                }
                CheckSmsVerifyCodeBean check = new CheckSmsVerifyCodeBean();
                check.setPhone(phone);
                check.setCode(code);
                showLoading();
                // On a verified code the loading dialog is hidden before NewPwdActivity opens, and
                // the phone goes along as the "phone" extra.
                new HttpImpl().checkSmsVerifyCode(new Step() {
                    @Override
                    void done() {
                        cancelLoading();
                        Intent intent = new Intent(RetrievePwdActivity.this, NewPwdActivity.class);
                        intent.putExtra("phone", phone);
                        startActivityForResult(intent, REQUEST_NEW_PWD);
                    }
                }, check);
                break;
            // Any other view that has this listener, here the header's back area, closes the
            // screen.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10: 新密码已设置，回到登录页；20: 从新密码页返回，留在本页
        if (requestCode == REQUEST_NEW_PWD && resultCode == 10) {
            ToastUtil.showText(R.string.P0110_change_success);
            finish();
        }
    }

    /**
     * One request of the chain: goes on with done() on success, otherwise shows why and stops.
     */
    private abstract class Step implements HttpInterface {

        /**
         * This runs only on a successful meta. An implementation that ends the chain must call
         * cancelLoading itself.
         */
        abstract void done();

        @Override
        public void success(String response) {
            ResultBean bean = null;
            // A response that is not valid JSON for ResultBean leaves bean null and is reported as
            // a network error instead of being thrown.
            try {
                bean = gson.fromJson(response, ResultBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess()) {
                done();
                return;
            }
            cancelLoading();
            // A parsed reply without meta gets the generic text, and one with meta shows the
            // server's own message.
            ToastUtil.showText(bean == null || bean.getMeta() == null ? getString(R.string.net_err_content) : bean.getMeta().getMessage());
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
    }
}
