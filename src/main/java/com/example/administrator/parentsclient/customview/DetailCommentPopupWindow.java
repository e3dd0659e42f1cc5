/*
 * Shows a full-width comment input pinned to the bottom of the activity's window. The constructor
 * inflates the layout, fills in the hint and any draft, and wires two paths. The send button
 * passes non-blank text to CommentSendClick and empties the box. Dismissal hands whatever text
 * remains to GetWindowInfo, if one was set. A caller builds the window, optionally calls
 * setGetWindowInfo before it is dismissed, then calls showReveal.
 */
package com.example.administrator.parentsclient.customview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Grouper.ContentBean;
import com.example.administrator.parentsclient.interfaces.CommentSendClick;

/**
 * 底部的评论输入框：“发送”把内容交给 CommentSendClick（空内容不发）；关闭时把未发出的草稿交给 GetWindowInfo
 */
public class DetailCommentPopupWindow extends PopupWindow {

    private EditText etComment;
    private Activity activity;
    private GetWindowInfo getWindowInfo;

    public DetailCommentPopupWindow(Activity activity, String hint, String content, final CommentSendClick commentSendClick) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_detail_comment, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        View view = getContentView();
        etComment = view.findViewById(R.id.et_comment);
        // An empty or null hint keeps the hint defined in the layout.
        if (!TextUtils.isEmpty(hint)) {
            etComment.setHint(hint);
        }
        etComment.setText(content);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // Resizes the window when the soft keyboard opens, so the keyboard does not cover the
        // input.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etComment.getText().toString();
                // Text made only of spaces, such as "   ", shows a toast and sends nothing.
                // Non-blank text is sent untrimmed.
                if (text.trim().isEmpty()) {
                    Toast.makeText(DetailCommentPopupWindow.this.activity, R.string.no_content, Toast.LENGTH_SHORT).show();
                } else {
                    // 发出的内容不再作为草稿带回
                    etComment.setText("");
                    // Because the box is emptied before the callback runs, a dismissal after a
                    // send reports an empty draft.
                    commentSendClick.onSendClick(text);
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // With no listener set at the moment of dismissal, the remaining text is dropped.
                if (getWindowInfo != null) {
                    getWindowInfo.getMessage(new ContentBean(etComment.getText().toString()));
                }
            }
        });
    }

    public void showReveal() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Focus is requested only after showAtLocation has put the input on screen.
        etComment.requestFocus();
    }

    public void setGetWindowInfo(GetWindowInfo getWindowInfo) {
        this.getWindowInfo = getWindowInfo;
    }

    public interface GetWindowInfo {
        void getMessage(ContentBean contentBean);
    }
}
