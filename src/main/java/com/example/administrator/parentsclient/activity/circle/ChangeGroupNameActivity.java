/*
 * Lets the user rename a chat group. The group id arrives as the Intent extra "groupId", and the
 * header's right-hand action sends the trimmed text of the edit field to setGroupName. The
 * server's JSON reply is then parsed into a ResultBean. onCreate must inflate the layout before
 * calling ButterKnife.bind, because bind looks up the annotated views in that layout and initData
 * then writes to them. Blank input is stopped on the device with a toast, and a reply whose meta
 * reports success closes the screen.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.common.ResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.google.gson.Gson;

public class ChangeGroupNameActivity extends BaseActivity {


    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.groupNameNew_EditText)
    EditText groupNameNewEditText;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_group_name);
        // Fills the @BindView fields; any use of them before this point would find null.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Null if the launching Intent carried no groupId extra; the value is passed to
        // setGroupName as it is.
        groupId = getIntent().getStringExtra("groupId");
        tvHeaderCenter.setText("修改群名");
        // Showing the right-hand text turns the header's right area into the save button handled
        // in onViewClicked.
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText("保存");
    }

    @OnClick({R.id.ll_header_left, R.id.ll_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:
                // Trimming first means input of only spaces counts as empty: "   " trims to "", so
                // the user gets a prompt toast and no request is sent.
                if(StringUtil.isEmpty(groupNameNewEditText.getText().toString().trim())){
                    Toast.makeText(this, "请输入新群名", Toast.LENGTH_SHORT).show();
                }else{
                    changegroupname();
                }
                break;
        }
    }

    private void changegroupname() {
        new HttpImpl().setGroupName(groupId, groupNameNewEditText.getText().toString().trim(), new HttpInterface() {
            @Override
            public void success(String data) {
                ResultBean resultBean = new Gson().fromJson(data, ResultBean.class);
                // Only meta.success decides the outcome; on failure the screen stays open so the
                // user can edit the name and save again.
                if (resultBean.getMeta().isSuccess()) {
                    Toast.makeText(ChangeGroupNameActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ChangeGroupNameActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }
}
