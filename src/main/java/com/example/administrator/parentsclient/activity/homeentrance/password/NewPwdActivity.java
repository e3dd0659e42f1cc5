/*
 * Lets the user set a new password for the phone number passed in the launching intent's "phone"
 * extra. Each of the two fields has its own clear icon, shown only while the field has text, and
 * its own visibility toggle. Tapping finish checks, in order, that the new password is filled,
 * that the confirmation is filled, that both are at least six characters, and that they match. The
 * first failed check stops with a toast; only when all pass is the update request sent. The caller
 * gets result code 10 after a confirmed update and 20 when the header back button is pressed.
 */
package com.example.administrator.parentsclient.activity.homeentrance.password;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.UpdatePasswordBean;
import com.example.administrator.parentsclient.bean.Response.UpdatePasswordResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

public class NewPwdActivity extends BaseActivity {

    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_check_password)
    EditText etCheckPassword;
    @BindView(R.id.iv_visual1)
    ImageView ivVisual1;
    @BindView(R.id.iv_visual2)
    ImageView ivVisual2;
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.iv_clear1)
    ImageView ivClear1;
    @BindView(R.id.iv_clear2)
    ImageView ivClear2;

    /**
     * Each flag is true while its field shows plain text; both fields start masked.
     */
    private boolean visibleFlag1 = false;
    private boolean visibleFlag2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_pwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.P0111_title_new_password);
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the clear icon for an empty field. Tapping clear sets the text to "",
                // which runs back through here and hides the icon again.
                if (editable.length() == 0) {
                    ivClear1.setVisibility(View.GONE);
                } else {
                    ivClear1.setVisibility(View.VISIBLE);
                }
            }
        });
        etCheckPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the first field, applied to the confirmation field and its own
                // clear icon.
                if (editable.length() == 0) {
                    ivClear2.setVisibility(View.GONE);
                } else {
                    ivClear2.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Sends the confirmation field's text; the finish handler has already checked that it equals
     * the new password.
     */
    private void updatePassword() {
        UpdatePasswordBean updatePasswordBean = new UpdatePasswordBean();
        updatePasswordBean.setPhone(this.getIntent().getStringExtra("phone"));
        updatePasswordBean.setPassword(etCheckPassword.getText().toString());
        showLoading();
        new HttpImpl().updatePassword(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                UpdatePasswordResultBean updatePasswordResultBean = null;
                try {
                    updatePasswordResultBean = new Gson().fromJson(response, UpdatePasswordResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the reply cannot be parsed or has no meta, the spinner closes and no message
                // is shown.
                if (updatePasswordResultBean != null && updatePasswordResultBean.getMeta() != null) {
                    if (updatePasswordResultBean.getMeta().isSuccess()) {
                        //修改密码成功
                        if (!updatePasswordResultBean.isData()) {
                            ToastUtil.showText(UiUtil.getString(R.string.P0111_change_err));
                        } else {
                            // Result code 10 tells the caller the password was changed.
                            setResult(10);
                            finish();
                        }
                    } else {
                        ToastUtil.showText(updatePasswordResultBean.getMeta().getMessage());
                    }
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
        }, updatePasswordBean);
    }

    @OnClick({R.id.tv_finish, R.id.iv_clear1, R.id.iv_visual1, R.id.iv_clear2, R.id.iv_visual2, R.id.ll_header_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                // Each check breaks out of the switch on failure, so only the first problem is
                // reported.
                if (!StringUtil.isNotEmpty(etNewPassword.getText().toString(), true)) {
                    ToastUtil.showText(UiUtil.getString(R.string.P0111_empty_new_password));
                    break;
                }
                if (!StringUtil.isNotEmpty(etCheckPassword.getText().toString(), true)) {
                    ToastUtil.showText(UiUtil.getString(R.string.P0111_empty_check_password));
                    break;
                }
                // Length is measured on the raw text. For example, "abc12" in either field has
                // length 5 and stops here, even when the two fields match.
                if (etNewPassword.getText().toString().length() < 6 || etCheckPassword.getText().toString().length() < 6) {
                    ToastUtil.showText(UiUtil.getString(R.string.P0111_length_password));
                    break;
                }
                // The comparison is exact and case-sensitive, through String.equals.
                if (!etNewPassword.getText().toString().equals(etCheckPassword.getText().toString())) {
                    ToastUtil.showText(UiUtil.getString(R.string.P0111_dif_password));
                    break;
                }
                updatePassword();
                break;
            case R.id.iv_clear1:
                etNewPassword.setText("");
                break;
            case R.id.iv_visual1:
                if (visibleFlag1) {
                    // Here the icon runs opposite to the flag: visible_pwd is set while masking
                    // and invisible_pwd while the text is shown.
                    ivVisual1.setImageResource(R.drawable.visible_pwd);
                    etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    visibleFlag1 = false;
                } else {
                    ivVisual1.setImageResource(R.drawable.invisible_pwd);
                    etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleFlag1 = true;
                }

                etNewPassword.postInvalidate();
                // Changing the transformation method can move the caret, so it is put back at the
                // end of the text.
                Editable etable = etNewPassword.getText();
                if (etable instanceof Spannable) {
                    Spannable spanText = (Spannable) etable;
                    Selection.setSelection(spanText, etable.length());
                }
                break;
            case R.id.iv_clear2:
                etCheckPassword.setText("");
                break;
            case R.id.iv_visual2:
                if (visibleFlag2) {
                    ivVisual2.setImageResource(R.drawable.visible_pwd);
                    etCheckPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    visibleFlag2 = false;
                } else {
                    ivVisual2.setImageResource(R.drawable.invisible_pwd);
                    etCheckPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibleFlag2 = true;
                }

                etCheckPassword.postInvalidate();
                // Same caret restore for the confirmation field after its transformation method
                // changes.
                Editable etable1 = etCheckPassword.getText();
                if (etable1 instanceof Spannable) {
                    Spannable spanText = (Spannable) etable1;
                    Selection.setSelection(spanText, etable1.length());
                }
                break;
            case R.id.ll_header_left:
                // Result code 20 tells the caller the user left without changing the password.
                setResult(20);
                finish();
                break;
        }
    }
}
