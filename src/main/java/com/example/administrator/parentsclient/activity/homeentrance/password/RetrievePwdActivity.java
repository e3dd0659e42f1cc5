package com.example.administrator.parentsclient.activity.homeentrance.password;

import com.example.administrator.parentsclient.base.BaseActivity;

public class RetrievePwdActivity extends BaseActivity {
}
