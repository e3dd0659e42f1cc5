package com.example.administrator.parentsclient.activity.homeentrance.register;

import com.example.administrator.parentsclient.base.BaseActivity;

public class RegisterActivity extends BaseActivity {
}
