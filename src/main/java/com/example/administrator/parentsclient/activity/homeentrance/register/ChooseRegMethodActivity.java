/*
 * A small chooser for how the child is verified. Each of its two options returns RESULT_OK with
 * the method code through choose, which finishes the screen. Any other tap closes it without a
 * result.
 */
package com.example.administrator.parentsclient.activity.homeentrance.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;

/**
 * 选择孩子的验证方式：返回 RESULT_OK 和 int "Method"（0 学号和密码，1 身份证号）。
 */
public class ChooseRegMethodActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_reg_method);
        ((TextView) findViewById(R.id.tv_header_center)).setText(R.string.P0103_title_choose_method);
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        findViewById(R.id.tv_no_method).setOnClickListener(this);
        findViewById(R.id.tv_idcard_method).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no_method:
                choose(0);
                break;
            case R.id.tv_idcard_method:
                choose(1);
                break;
            // Leaving without setResult hands the caller RESULT_CANCELED, so its current method
            // stays.
            default:
                finish();
                break;
        }
    }

    private void choose(int method) {
        Intent intent = new Intent();
        // The key "Method" must match the one the caller reads; tv_idcard_method, for example,
        // yields 1.
        intent.putExtra("Method", method);
        setResult(RESULT_OK, intent);
        finish();
    }
}
