/*
 * Shows the splash layout for two seconds, then routes the user. First launch goes to
 * GuideActivity, a stored login goes to a silent re-login, and anything else goes to
 * LoginActivity. The silent login replays the stored user id and password with app flag "P". It
 * opens MainActivity on success and LoginActivity on any failure, and the splash finishes in every
 * path.
 */
package com.example.administrator.parentsclient.activity.homeentrance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.LoginBean;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        //delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断是否首次启动
                if (SharePreferenceUtil.isFirst()) {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                } else if (SharePreferenceUtil.isLogin()) {
                    softLogin();
                } else {
                    gotoLogin();
                }

            }
        }, 2000);
    }

    /**
     * Builds the same request LoginActivity sends, but from stored values instead of typed ones.
     */
    private void softLogin() {
        LoginBean loginBean = new LoginBean();
        loginBean.setUserId(SharePreferenceUtil.getLoginInfo().getUserId());
        loginBean.setPassword(SharePreferenceUtil.getPwd(SplashActivity.this));
        loginBean.setAppFlag("P");
        new HttpImpl().login(new HttpInterface() {
            @Override
            public void success(String response) {
                LoginResultBean loginResultBean = null;
                try {
                    loginResultBean = new Gson().fromJson(response, LoginResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent loginIntent = new Intent();
                // The "notify" extra is forwarded whichever screen is chosen next.
                if (getIntent() != null && "notify".equals(getIntent().getStringExtra("notify"))) {
                    loginIntent.putExtra("notify", "notify");
                }
                // An unparseable reply, missing meta or unsuccessful meta all fall back to the
                // login screen without a toast.
                if (loginResultBean != null && loginResultBean.getMeta() != null
                        && loginResultBean.getMeta().isSuccess()) {
                    //保存登录信息，登录成功
                    SharePreferenceUtil.setLoginInfo(loginResultBean);
                    loginIntent.setClass(SplashActivity.this, MainActivity.class);
                    SharePreferenceUtil.login();
                    MyApplication.getInstance().Loginhuanxin();
                }
                else {
                    loginIntent.setClass(SplashActivity.this, LoginActivity.class);
                }
                startActivity(loginIntent);
                finish();
            }

            @Override
            public void fail(String message) {
                // Transport failures do show the network toast before falling back to manual
                // login.
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
                gotoLogin();
            }

            @Override
            public void netError() {
                cancelLoading();
                ToastUtil.showText(R.string.net_err_content);
                gotoLogin();
            }
        }, loginBean);
    }

    private void gotoLogin() {
        Intent loginIntent = new Intent();
        loginIntent.setClass(SplashActivity.this, LoginActivity.class);
        startActivity(loginIntent);
        finish();
    }

}
