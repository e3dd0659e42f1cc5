/*
 * Collects a registration form, checks it locally with firstEmpty, then runs the server requests
 * as a chain of Step callbacks. Each request is sent only from the done() of the one before. The
 * mode mMethod, set from ChooseRegMethodActivity's reply, decides which student inputs are shown
 * and checked and which pair of server calls follows the code check. The separate code button only
 * sends an SMS to the entered phone. A failure anywhere hides the loading dialog, shows a message
 * and stops the chain, leaving the form as it was.
 */
package com.example.administrator.parentsclient.activity.homeentrance.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.AppExistStudentBean;
import com.example.administrator.parentsclient.bean.Request.CheckSmsVerifyCodeBean;
import com.example.administrator.parentsclient.bean.Request.RegisterBean;
import com.example.administrator.parentsclient.bean.Request.RegisterNewBean;
import com.example.administrator.parentsclient.bean.Request.SendSmsVerifyCodeBean;
import com.example.administrator.parentsclient.bean.common.ResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;

/**
 * 注册：手机号、短信验证码、登录密码，再用学号和密码（或身份证号）验证孩子。
 * 依次请求 checkSmsVerifyCode → appExistStudent(ByIdCard) → register(NewByIdCard)，成功后回到登录页。
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This request code is matched in onActivityResult for ChooseRegMethodActivity's reply.
     */
    private static final int REQUEST_METHOD = 20;

    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private EditText etStudentNumber;
    private EditText etStudentPassword;
    private EditText etStudentIdcard;
    private TextView tvChoiceMethod;

    private int mMethod = 0;    //0 学号和密码  1 身份证号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ((TextView) findViewById(R.id.tv_header_center)).setText(R.string.P0102_title_register);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        etStudentNumber = findViewById(R.id.et_student_number);
        etStudentPassword = findViewById(R.id.et_student_password);
        etStudentIdcard = findViewById(R.id.et_student_idcard);
        tvChoiceMethod = findViewById(R.id.tv_choice_method);
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.rl_choose_method).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Only a non-empty phone is needed to request a code, and it is sent without first
                // checking the account.
                if (!StringUtil.isNotEmpty(text(etPhone), true)) {
                    ToastUtil.showText(R.string.P0110_hint_phone);
                    break;
                }
                SendSmsVerifyCodeBean sms = new SendSmsVerifyCodeBean();
                sms.setPhone(text(etPhone));
                showLoading();
                new HttpImpl().sendSmsVerifyCode(new Step() {
                    @Override
                    void done() {
                        cancelLoading();
                        ToastUtil.showText(R.string.P0110_code_sent);
                    }
                }, sms);
                break;
            case R.id.rl_choose_method:
                startActivityForResult(new Intent(this, ChooseRegMethodActivity.class), REQUEST_METHOD);
                break;
            case R.id.tv_register:
                // Local validation runs before any request, so an incomplete form makes no network
                // call.
                Integer error = firstEmpty();
                if (error != null) {
                    ToastUtil.showText(error);
                    break;
                }
                register();
                break;
            default:
                finish();
                break;
        }
    }

    /** The message of the first field left empty, or null when the form is complete. */
    private Integer firstEmpty() {
        if (!StringUtil.isNotEmpty(text(etPhone), true)) {
            return R.string.P0110_hint_phone;
        }
        if (!StringUtil.isNotEmpty(text(etCode), true)) {
            return R.string.P0110_hint_code;
        }
        if (!StringUtil.isNotEmpty(text(etPassword), true)) {
            return R.string.P0102_empty_password;
        }
        // The length is measured after trimming and only reached for a non-empty password. "abc"
        // gives the length message, while an empty field gives P0102_empty_password above.
        if (text(etPassword).length() < 6) {
            return R.string.P0111_length_password;
        }
        // Only the inputs of the current method are required. With mMethod 1, an empty student
        // number and password pass and only the ID card is checked.
        if (mMethod == 0 && !StringUtil.isNotEmpty(text(etStudentNumber), true)) {
            return R.string.please_input_student_number;
        }
        if (mMethod == 0 && !StringUtil.isNotEmpty(text(etStudentPassword), true)) {
            return R.string.please_input_student_pwd;
        }
        if (mMethod == 1 && !StringUtil.isNotEmpty(text(etStudentIdcard), true)) {
            return R.string.please_input_id_card;
        }
        return null;
    }

    private void register() {
        // Phone and password are captured now for the later callbacks. The student inputs and
        // mMethod are read again when the code check succeeds.
        final String phone = text(etPhone);
        final String password = text(etPassword);
        CheckSmsVerifyCodeBean check = new CheckSmsVerifyCodeBean();
        check.setPhone(phone);
        check.setCode(text(etCode));
        final AppExistStudentBean student = new AppExistStudentBean();
        // This final step is shared by both branches: it hides the loading dialog, reports success
        // and closes the screen.
        final Step registered = new Step() {
            @Override
            void done() {
                cancelLoading();
                ToastUtil.showText(R.string.P0102_register_success);
                finish();
            }
        };
        // One loading dialog spans the whole chain, and every failing Step and the final step hide
        // it.
        showLoading();
        new HttpImpl().checkSmsVerifyCode(new Step() {
            @Override
            void done() {
                // mMethod is read here, after the code check returns, not when register() was
                // called.
                if (mMethod == 0) {
                    student.setStudentNo(text(etStudentNumber));
                    student.setStudentPwd(text(etStudentPassword));
                    new HttpImpl().appExistStudent(new Step() {
                        @Override
                        void done() {
                            RegisterBean bean = new RegisterBean();
                            bean.setPhone(phone);
                            bean.setPassword(password);
                            // The register request reads the student inputs again instead of
                            // taking them from the student bean.
                            bean.setStudentNo(text(etStudentNumber));
                            bean.setStudentPwd(text(etStudentPassword));
                            new HttpImpl().register(registered, bean);
                        }
                    }, student);
                } else {
                    // The ID-card branch fills only the ID card on the shared student bean and
                    // ends with registerNewByIdCard.
                    student.setStudentIdCard(text(etStudentIdcard));
                    new HttpImpl().appExistStudentByIdCard(new Step() {
                        @Override
                        void done() {
                            RegisterNewBean bean = new RegisterNewBean();
                            bean.setPhone(phone);
                            bean.setPassword(password);
                            bean.setStudentIdCard(text(etStudentIdcard));
                            new HttpImpl().registerNewByIdCard(registered, bean);
                        }
                    }, student);
                }
            }
        }, check);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_METHOD && resultCode == RESULT_OK) {
            // Only an OK reply changes the mode, so backing out of the chooser keeps the current
            // method and inputs.
            mMethod = data.getIntExtra("Method", 0);
            tvChoiceMethod.setText(mMethod == 0 ? R.string.no_method : R.string.idcard_method);
            // Method 0 shows the student number and password inputs and hides the ID card, and
            // method 1 does the opposite, matching what firstEmpty checks.
            etStudentNumber.setVisibility(mMethod == 0 ? View.VISIBLE : View.GONE);
            etStudentPassword.setVisibility(mMethod == 0 ? View.VISIBLE : View.GONE);
            etStudentIdcard.setVisibility(mMethod == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private static String text(EditText editText) {
        // Every read trims, so a field of spaces counts as empty and "  123456 " counts as six
        // characters.
        return editText.getText().toString().trim();
    }

    /**
     * One request of the chain: goes on with done() on success, otherwise shows why and stops.
     */
    private abstract class Step implements HttpInterface {

        /**
         * This is called only when the reply's meta reports success, and the step that ends the
         * chain must hide the loading dialog itself.
         */
        abstract void done();

        @Override
        public void success(String response) {
            ResultBean bean = null;
            // An unparsable reply leaves bean null and is shown as the generic network error.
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
