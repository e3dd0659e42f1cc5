/*
 * Shows the parent login screen, with username and password fields, a password visibility toggle,
 * and links to password retrieval and registration. Both fields share one TextWatcher. After every
 * edit it posts a message to a main-looper Handler, which recolours each field's underline and
 * enables the login button only when neither field is empty. Tapping login sends the typed
 * credentials with app flag "P". On a successful reply the result is stored, MainActivity opens
 * and this screen closes; otherwise a toast reports the error.
 */
package com.example.administrator.parentsclient.activity.homeentrance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.activity.homeentrance.password.RetrievePwdActivity;
import com.example.administrator.parentsclient.activity.homeentrance.register.RegisterActivity;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.LoginBean;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

/**
 * Every bound view stays null until ButterKnife.bind runs in onCreate, so no method here may touch
 * them earlier.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.tv_header_right)
    TextView tvRegist;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_visual)
    ImageView ivVisual;
    @BindView(R.id.ll_header_left)
    LinearLayout llBack;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.line_username)
    View lineUsername;
    @BindView(R.id.line_password)
    View linePassword;

    /**
     * True while the password is shown as plain text; it starts false, meaning masked.
     */
    private boolean visibleFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Must run after setContentView and before initView, because initView uses the bound
        // views.
        ButterKnife.bind(this);
        initView();
    }


    @OnClick({R.id.iv_visual, R.id.tv_forget_password, R.id.tv_header_right, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_visual:
                // Flips between masked and plain display. For example, with visibleFlag false a
                // tap switches to HideReturnsTransformationMethod, shows the visible_pwd icon and
                // sets the flag true.
                if (visibleFlag) {
                    ivVisual.setImageResource(R.drawable.invisible_pwd);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    visibleFlag = false;
                } else {
                    ivVisual.setImageResource(R.drawable.visible_pwd);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleFlag = true;
                }

                etPassword.postInvalidate();
                // Swapping the transformation method can move the caret, so it is put back after
                // the last character and typing continues at the end.
                Editable etable = etPassword.getText();
                if (etable instanceof Spannable) {
                    Spannable spanText = (Spannable) etable;
                    Selection.setSelection(spanText, etable.length());
                }
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_forget_password:
                Intent retrieveIntent = new Intent();
                retrieveIntent.setClass(LoginActivity.this, RetrievePwdActivity.class);
                startActivity(retrieveIntent);
                break;
            case R.id.tv_header_right:
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by both fields, and only afterTextChanged does work. It encodes the form state as the
     * message's what: 1 when either field is empty, 0 when both have text.
     */
    private TextWatcher loginTextWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int type;
            if (loginInfoEmpty()) {
                //有未填项，登录键禁用
                type = 1;
            } else {
                type = 0;
            }

            Message msg = Message.obtain();
            msg.what = type;
            // Hands the state to mainHander, which applies it on the main thread after this
            // callback returns.
            mainHander.sendMessage(msg);
        }
    };

    /**
     * Reads both fields again instead of relying on which one changed, so each underline follows
     * its own field: base colour with text, disabled colour when empty. Then what 0 enables the
     * login button with the orange background and what 1 disables it with the disabled one.
     */
    private Handler mainHander = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (StringUtil.isNotEmpty(etUsername.getText().toString(), true)) {
                lineUsername.setBackgroundColor(UiUtil.getColor(R.color.base));
            } else {
                lineUsername.setBackgroundColor(UiUtil.getColor(R.color.disabled));
            }
            if (StringUtil.isNotEmpty(etPassword.getText().toString(), true)) {
                linePassword.setBackgroundColor(UiUtil.getColor(R.color.base));
            } else {
                linePassword.setBackgroundColor(UiUtil.getColor(R.color.disabled));
            }
            switch (msg.what) {
                case 0:
                    tvLogin.setBackgroundResource(R.drawable.round_orange_5dp);
                    tvLogin.setClickable(true);
                    break;
                case 1:
                    tvLogin.setBackgroundResource(R.drawable.round_disabled_5dp);
                    tvLogin.setClickable(false);
                    break;
                default:
                    break;
            }
        }
    };

    private void initView() {
        etUsername.addTextChangedListener(loginTextWatch);
        etPassword.addTextChangedListener(loginTextWatch);

        tvTitle.setText(UiUtil.getString(R.string.P0101_title_login));
        tvRegist.setText(UiUtil.getString(R.string.P0101_tv_registe));
        tvRegist.setVisibility(View.VISIBLE);
        tvRegist.setTextColor(UiUtil.getColor(R.color.base_orange));

        llBack.setVisibility(View.INVISIBLE);

        // Starts disabled; only the watcher re-enables it, after an edit leaves both fields
        // filled.
        tvLogin.setBackgroundResource(R.drawable.round_disabled_5dp);
        tvLogin.setClickable(false);


    }

    /**
     * True when either field fails the StringUtil check, so one blank field is enough to block
     * login.
     */
    private boolean loginInfoEmpty() {
        return !StringUtil.isNotEmpty(etUsername.getText().toString(), true) ||
                !StringUtil.isNotEmpty(etPassword.getText().toString(), true);
    }

    private void login() {
        LoginBean loginBean = new LoginBean();
        loginBean.setUserId(etUsername.getText().toString());
        loginBean.setPassword(etPassword.getText().toString());
        // The typed password is stored under "pwd" before the request is sent, whatever the
        // outcome.
        SharePreferenceUtil.setValue(LoginActivity.this,"pwd",etPassword.getText().toString());
        loginBean.setAppFlag("P");
        // Each of the three callbacks below starts with cancelLoading, so the spinner shown here
        // always closes.
        showLoading();
        new HttpImpl().login(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                LoginResultBean loginResultBean = null;
                try {
                    loginResultBean = new Gson().fromJson(response, LoginResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A reply Gson cannot parse leaves the bean null. That case, like a reply without
                // meta, gets the generic network error toast.
                if (loginResultBean == null || loginResultBean.getMeta() == null) {
                    ToastUtil.showText(R.string.net_err_content);
                    return;
                }
                if (loginResultBean.getMeta().isSuccess()) {
                    //保存登录信息，登录成功
                    SharePreferenceUtil.setLoginInfo(loginResultBean);
                    Intent loginIntent = new Intent();
                    // Forwards the "notify" extra only when this screen was itself started with
                    // it, so MainActivity receives the same marker.
                    if (getIntent() != null && "notify".equals(getIntent().getStringExtra("notify"))) {
                        loginIntent.putExtra("notify", "notify");
                    }
                    loginIntent.setClass(LoginActivity.this, MainActivity.class);
                    // MainActivity is started before the login state and password are saved and
                    // Loginhuanxin is called; finish then removes this screen from the back stack.
                    startActivity(loginIntent);
                    SharePreferenceUtil.login();
                    SharePreferenceUtil.setPwd(LoginActivity.this,etPassword.getText().toString());
                    MyApplication.getInstance().Loginhuanxin();
                    finish();
                } else {
                    //登录失败
                    ToastUtil.showText(loginResultBean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String message) {
                // A failed request and a network error end the same way: the spinner closes, the
                // generic toast shows, and the fields keep their text for a retry.
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }

            @Override
            public void netError() {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
            }
        }, loginBean);
    }


}
