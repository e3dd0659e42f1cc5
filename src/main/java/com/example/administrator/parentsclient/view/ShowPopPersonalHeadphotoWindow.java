/*
 * A full-screen photo-source sheet built on the base popup helper. It gives callers the take-photo
 * and picture rows through getters so they can attach their own actions. The back text, the root
 * and the two spacer views all close it. Set the context before inflating, and bind only after the
 * layout exists.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;

public class ShowPopPersonalHeadphotoWindow extends ShowPopUpWindow{
    @BindView(R.id.tv_back)TextView tvBack;
    @BindView(R.id.view_up)View viewUp;
    @BindView(R.id.view_down)View viewDown;
    @BindView(R.id.ll_root) LinearLayout llRoot;
    @BindView(R.id.pop_layout) LinearLayout popLayout;
    @BindView(R.id.ll_takephoto) LinearLayout llTakephoto;
    @BindView(R.id.ll_picture) LinearLayout llPicture;
    private Activity context;

    /**
     * Callers add their click handling to these rows, since onViewClicked does not handle them.
     */
    public LinearLayout getLlTakephoto() {
        return llTakephoto;
    }

    public LinearLayout getLlPicture() {
        return llPicture;
    }

    public ShowPopPersonalHeadphotoWindow(Activity context) {
        setContext(context);
        this.context = context;
        // Orientation 8 only reaches the base touch listener, which consumes touches without
        // closing, so only the click targets below close this sheet.
        initBasePopWindow(R.layout.pop_personal_headphoto_window,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, 8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
    }

    /**
     * Each of the four ids just closes the window.
     */
    @OnClick({R.id.tv_back, R.id.view_up, R.id.ll_root, R.id.view_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                canclePopUpWindow();
                break;
            case R.id.ll_root:
                canclePopUpWindow();
                break;
            case R.id.view_up:
                canclePopUpWindow();
                break;
            case R.id.view_down:
                canclePopUpWindow();
                break;
        }
    }
}
