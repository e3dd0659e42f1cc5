/*
 * Collects a student's school, name and either a student number with password or an ID card
 * number, checks the required inputs, and posts them through HttpImpl.addStudent. The school and
 * the registration method come back from other screens through onActivityResult, under request
 * codes 101 and 20. Those results store schoolId and mMethod, and for the method, updateLayout
 * swaps which input rows are visible. On the confirm tap, the checks depend on mMethod. A
 * successful server reply sets RESULT_OK and closes this screen.
 */
package com.example.administrator.parentsclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.homeentrance.register.ChooseRegMethodActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.personal.AddStudentBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.google.gson.Gson;

/**
 * 添加学生界面
 */
public class AddStudentActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_student_school)
    TextView tvStudentSchool;
    @BindView(R.id.et_student_name)
    EditText etStudentName;
    @BindView(R.id.et_student_number)
    EditText etStudentNumber;
    @BindView(R.id.et_student_password)
    EditText etStudentPassword;
    @BindView(R.id.rl_choose_school)
    RelativeLayout rlChooseSchool;
    @BindView(R.id.rl_add_student_name)
    RelativeLayout rlAddStudentName;
    @BindView(R.id.rl_add_student_number)
    RelativeLayout rlAddStudentNumber;
    @BindView(R.id.rl_add_student_password)
    RelativeLayout rlAddStudentPassword;
    @BindView(R.id.tv_choice_method)
    TextView tvChoiceMethod;
    @BindView(R.id.rl_choose_method)
    RelativeLayout rlChooseMethod;
    @BindView(R.id.v_no)
    View vNo;
    @BindView(R.id.et_student_idcard)
    EditText etStudentIdcard;
    @BindView(R.id.rl_add_student_id_card)
    RelativeLayout rlAddStudentIdCard;
    /**
     * Snapshots of the inputs, taken in addStudentPost just before the request. They are not kept
     * in sync with the fields while the user types.
     */
    private String studentName;
    private String studentNo;
    private String studentPwd;
    private String schoolName;
    /**
     * Filled from the school chooser's result and 0 until a school is chosen. The confirm check
     * looks at the school label text, not this value.
     */
    private int schoolId;
    private String studentIdCard;

    /**
     * Only 0 and 1 select a validation block in onViewClicked, while updateLayout treats any
     * nonzero value like 1.
     */
    private int mMethod = 0;    //0 无证件号  1 有证件号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_student);
        ButterKnife.bind(this);
        // The method chooser row starts hidden, so mMethod stays 0 and the number and password
        // path applies until a result with request code 20 arrives.
        rlChooseMethod.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_back, R.id.tv_sure, R.id.rl_choose_school,R.id.rl_choose_method})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sure:
                // The school counts as unchosen while the label still shows the choose_school
                // prompt text. The checks run in order and only the first failing one is toasted:
                // with an empty name and an empty number, only the name message appears.
                if(mMethod == 0) {   //没有证件号
                    if (getString(R.string.choose_school).equals(tvStudentSchool.getText().toString())) {
                        ToastUtil.showText(R.string.please_choose_school);
                    } else if (TextUtils.isEmpty(etStudentName.getText().toString())) {
                        ToastUtil.showText(R.string.please_input_student_name);
                    } else if (TextUtils.isEmpty(etStudentNumber.getText().toString())) {
                        ToastUtil.showText(R.string.please_input_student_number);
                    } else if (TextUtils.isEmpty(etStudentPassword.getText().toString())) {
                        ToastUtil.showText(R.string.please_input_student_pwd);
                    } else {
                        // The post goes out only when BaseActivity's isFastClick returns true.
                        if(isFastClick()){
                            addStudentPost();
                        }
                    }
                }
                // This is a separate if rather than an else-if, but the first block never changes
                // mMethod, so at most one block runs per tap.
                if(mMethod == 1) {  //有证件号
                    if (getString(R.string.choose_school).equals(tvStudentSchool.getText().toString())) {
                        ToastUtil.showText(R.string.please_choose_school);
                    } else if (TextUtils.isEmpty(etStudentName.getText().toString())) {
                        ToastUtil.showText(R.string.please_input_student_name);
                    } else if (TextUtils.isEmpty(etStudentIdcard.getText().toString())) {
                        ToastUtil.showText(R.string.please_input_id_card);
                    } else {
                        if(isFastClick()){
                            addStudentPost();
                        }
                    }
                }
                break;
            case R.id.rl_choose_school:
                if (isFastClick()) {
                    Intent intent = new Intent(this, ChooseSchoolActivity.class);
                    // Request code 101 is matched in onActivityResult to read schoolName and
                    // schoolId.
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.rl_choose_method:     //请求注册方式
                Intent methodIntent = new Intent(this, ChooseRegMethodActivity.class);
                // Request code 20 is matched in onActivityResult to read the chosen method from
                // the Method extra.
                startActivityForResult(methodIntent, 20);
                break;
        }
    }

    /**
     * All four inputs are read and sent together with mMethod, whichever method is active, so
     * fields not required by the current method can go out empty.
     */
    private void addStudentPost() {
        studentName = etStudentName.getText().toString();
        studentNo = etStudentNumber.getText().toString();
        studentPwd = etStudentPassword.getText().toString();
        studentIdCard = etStudentIdcard.getText().toString();

        new HttpImpl().addStudent(new HttpInterface() {
            @Override
            public void success(String response) {
                // Parses the reply with Gson. On meta success, the data message is shown and
                // RESULT_OK is returned. Otherwise the meta message is shown and the screen stays
                // open for another try.
                AddStudentBean studentBean = new Gson().fromJson(response, AddStudentBean.class);
                if(studentBean.getMeta().isSuccess()) {
                    ToastUtil.showText(studentBean.getData().getMsg());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showText(studentBean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String message) {
                // A failed request and a network error both show the same network message; the
                // fail text itself is not displayed.
                ToastUtil.showText(R.string.net_err_content);
            }

            @Override
            public void netError() {
                ToastUtil.showText(R.string.net_err_content);
            }
        }, String.valueOf(schoolId), studentNo, studentName, studentPwd, studentIdCard, mMethod);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 根据requestCode 判断是哪个请求返回的结果
         */
        if (resultCode == RESULT_OK) {
            // Results other than RESULT_OK, such as a cancelled chooser, leave the school and
            // method unchanged.
            if (requestCode == 101) {
                /**
                 * 如果是选择学校的请求 把返回的学校名字和Id赋值
                 */
                schoolName = data.getStringExtra("schoolName");
                // Defaults to 0 if the result carries no schoolId extra.
                schoolId = data.getIntExtra("schoolId", 0);
                // Switches the label to the normal text colour once a school name replaces the
                // prompt.
                tvStudentSchool.setTextColor(ContextCompat.getColor(this, R.color.text_dot_gray));
                tvStudentSchool.setText(schoolName);
            }
            if (requestCode == 20) {
                // Defaults to 0, the number and password method, when the Method extra is missing.
                mMethod = data.getIntExtra("Method", 0);
                if(mMethod == 0) {
                    tvChoiceMethod.setText(R.string.no_method);
                } else {
                    tvChoiceMethod.setText(R.string.idcard_method);
                }
                updateLayout(mMethod);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Method 0 shows the number row, its divider vNo and the password row, and hides the ID card
     * row. Any other value shows only the ID card row.
     */
    private void updateLayout(int method) {
        if(method == 0) {
            rlAddStudentNumber.setVisibility(View.VISIBLE);
            vNo.setVisibility(View.VISIBLE);
            rlAddStudentPassword.setVisibility(View.VISIBLE);
            rlAddStudentIdCard.setVisibility(View.GONE);
        } else {
            rlAddStudentNumber.setVisibility(View.GONE);
            vNo.setVisibility(View.GONE);
            rlAddStudentPassword.setVisibility(View.GONE);
            rlAddStudentIdCard.setVisibility(View.VISIBLE);
        }
    }
}
