/*
 * Full-screen picture pager. A ViewPager pages through the URL list from the intent using
 * SecretPagerPictureAdapter and opens at the requested page. A page-change listener and showIndex
 * keep the counter label in step with the visible page.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图：extras "list" (ArrayList of picture URLs) and "position" (the first page shown).
 */
public class PictureActivity extends BaseActivity {

    private ArrayList<String> list;
    private TextView tvPictureIndex;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        // A missing or null "list" extra becomes an empty list, so the adapter and the counter
        // still work and show nothing.
        list = (ArrayList<String>) getIntent().getSerializableExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        ViewPager vpPicture = findViewById(R.id.vp_picture);
        tvPictureIndex = findViewById(R.id.tv_picture_index);
        vpPicture.setAdapter(new SecretPagerPictureAdapter(this, list));
        vpPicture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The label is also set directly here because moving the pager to the page it is already
        // on, such as the default 0, fires no onPageSelected.
        int position = getIntent().getIntExtra("position", 0);
        vpPicture.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        // This turns the zero-based position into a one-based label, so page 2 of 5 shows "3/5".
        tvPictureIndex.setText(list.isEmpty() ? "" : (position + 1) + "/" + list.size());
    }
}
