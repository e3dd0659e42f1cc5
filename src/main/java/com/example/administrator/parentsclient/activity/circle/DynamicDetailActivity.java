/*
 * Shows one post from the values its starter put in the intent, then loads the post's likers
 * through an embedded fragment and its comments from the server. The comment count, like count and
 * like state live in fields and are drawn by showCounts. Liking or commenting changes those fields
 * only after the server reports success, and then reloads the list that changed: the likers
 * through the fragment, the comments through getCommentList. The fragment and the comment adapter
 * are set up in onCreate before the first request is sent.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.CircleImages;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.CommentListBean;
import com.example.administrator.parentsclient.bean.common.ResultBean;
import com.example.administrator.parentsclient.fragment.circle.DynamicDetailZanFragment;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态详情: a post as its starter passes it (extras articleId, senderId, headPhoto, name, time,
 * desc, commentCount, zanCount, ifZan, img1..img9), who liked it, and its comments. Here it can be
 * liked and commented on.
 */
public class DynamicDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Id of the post, passed to every request and to the likers fragment.
     */
    private String articleId;
    /**
     * The counts are read once from the intent and then raised by one on each confirmed like or
     * comment, never re-read from the server.
     */
    private int commentCount;
    private int zanCount;
    /**
     * 1 means the current user has liked the post; any other value means not liked.
     */
    private int ifZan;
    private TextView tvComment;
    private TextView tvZan;
    private EditText etComment;
    private DynamicDetailZanFragment zanFragment;
    /**
     * Backing list of commentAdapter, one "nickname：comment" line per comment, cleared and
     * refilled on each load.
     */
    private final List<String> comments = new ArrayList<>();
    private ArrayAdapter<String> commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);
        Intent intent = getIntent();
        articleId = intent.getStringExtra("articleId");
        // A missing count or like flag defaults to 0, which shows as no comments, no likes and not
        // liked.
        commentCount = intent.getIntExtra("commentCount", 0);
        zanCount = intent.getIntExtra("zanCount", 0);
        ifZan = intent.getIntExtra("ifZan", 0);

        ((TextView) findViewById(R.id.tv_header_center)).setText(R.string.circle_detail_title);
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        ImageView head = findViewById(R.id.iv_head);
        CircleImages.load(this, intent.getStringExtra("headPhoto"), head);
        ((TextView) findViewById(R.id.tv_name)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_time)).setText(intent.getStringExtra("time"));
        ((TextView) findViewById(R.id.tv_content)).setText(intent.getStringExtra("desc"));
        // Nine slots, read from extras img1 to img9; a slot whose extra is absent stays null.
        String[] images = new String[9];
        for (int i = 0; i < images.length; i++) {
            images[i] = intent.getStringExtra("img" + (i + 1));
        }
        CircleImages.fill(this, findViewById(R.id.ll_images), images);
        tvComment = findViewById(R.id.tv_comment);
        tvZan = findViewById(R.id.tv_zan);
        etComment = findViewById(R.id.et_comment);
        tvZan.setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        // Needs tvComment and tvZan, which are set just above.
        showCounts();

        zanFragment = DynamicDetailZanFragment.newInstance(articleId);
        // commitNow attaches the fragment at once, so zanFragment is live before any like can ask
        // it to reload.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zan, zanFragment).commitNow();
        // The adapter wraps the comments list itself, so changing that list and calling
        // notifyDataSetChanged redraws the rows.
        commentAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, comments);
        ((ListView) findViewById(R.id.lv_comment)).setAdapter(commentAdapter);
        getCommentList();
    }

    private void showCounts() {
        // Label, a space, then the number, for example the comment label followed by " 3".
        tvComment.setText(getString(R.string.circle_comment) + " " + commentCount);
        tvZan.setText(getString(R.string.circle_zan) + " " + zanCount);
        // The selected state marks the like button as already liked.
        tvZan.setSelected(ifZan == 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_zan:
                // A post is liked once; a second tap changes nothing.
                if (ifZan != 1) {
                    sendZan();
                }
                break;
            case R.id.tv_send:
                // Trimmed so that input made only of spaces counts as empty.
                String text = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showText(R.string.circle_comment_empty);
                } else {
                    sendComment(text);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Built fresh for each like or comment request, carrying the logged-in user's uid from the
     * stored login info.
     */
    private Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getLoginInfo().getUid());
        return headers;
    }

    private void getCommentList() {
        new HttpImpl().getCommentList(new HttpInterface() {
            @Override
            public void success(String response) {
                CommentListBean bean = gson.fromJson(response, CommentListBean.class);
                if (bean.getMeta().isSuccess()) {
                    // The list is replaced, not appended to, so a reload after sending a comment
                    // does not repeat earlier rows.
                    comments.clear();
                    for (CommentListBean.DataBean.ListBean comment : bean.getData().getList()) {
                        comments.add(comment.getNickname() + "：" + comment.getComment());
                    }
                    commentAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, articleId, "1", "50");
    }

    private void sendZan() {
        new HttpImpl().sendZan(new HttpInterface() {
            @Override
            public void success(String response) {
                ResultBean bean = gson.fromJson(response, ResultBean.class);
                if (bean.getMeta().isSuccess()) {
                    // The state changes only after the server confirms; for example a count of 4
                    // becomes 5 and the button turns selected, which stops later taps from sending
                    // again.
                    ifZan = 1;
                    zanCount++;
                    showCounts();
                    // Reloads the likers so the fragment includes the current user.
                    zanFragment.getZanListPost();
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, articleId, headers());
    }

    private void sendComment(String text) {
        new HttpImpl().sendComment(new HttpInterface() {
            @Override
            public void success(String response) {
                ResultBean bean = gson.fromJson(response, ResultBean.class);
                if (bean.getMeta().isSuccess()) {
                    // The input is cleared only on success, so text whose send failed stays in the
                    // box.
                    etComment.setText("");
                    commentCount++;
                    showCounts();
                    // Reloads the whole list from the server rather than adding the sent text
                    // locally.
                    getCommentList();
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, articleId, text, headers());
    }
}
