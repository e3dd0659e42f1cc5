/*
 * Shows the guide layout and marks the first run as done through SharePreferenceUtil as soon as it
 * is created. The start button opens LoginActivity and closes this screen.
 */
package com.example.administrator.parentsclient.activity.homeentrance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

/**
 * The first-run guide: it clears the first-run flag and goes on to the login screen.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // The flag is cleared on creation, not on the tap, so leaving the guide without tapping
        // still ends the first run.
        SharePreferenceUtil.setFirst(false);
        findViewById(R.id.tv_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
