/*
 * A confirm/cancel tip dialog built on the base popup helper, which shows the given text and
 * chooses which buttons appear. Each constructor must call setContext first, then inflate, then
 * bind, then set the text and button type, because each step needs what the one before created. A
 * release on the backdrop closes the window; confirm runs the optional callback and then closes,
 * and cancel only closes.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;

public class ShowPopNonMemberWindow extends ShowPopUpWindow{

    @BindView(R.id.confirm_rl)RelativeLayout confirmRl;
    @BindView(R.id.cancel_rl)RelativeLayout cancelRl;
    @BindView(R.id.vertical_line)View verticalLine;
    @BindView(R.id.content_tv)TextView tipContentTv;
    private MyApplication application;
    private Activity context;
    private ConfirmInterface confirmInterface;
    private int buttonType;

    /**
     * The two constructors differ only in whether a confirm callback is stored.
     */
    public ShowPopNonMemberWindow(Activity context, int orientation, String tipContent, ConfirmInterface confirmInterface,int buttonType) {
        setContext(context);
        this.context = context;
        this.confirmInterface = confirmInterface;
        this.buttonType = buttonType;
        application = (MyApplication) context.getApplicationContext();
        View view = initBasePopWindow(R.layout.pop_non_member_window,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,orientation);
        // A view holds one touch listener, so this one replaces the listener set in
        // initBasePopWindow, and any finger release that reaches the root closes the window.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    canclePopUpWindow();
                }
                return true;
            }
        });
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        // Binding has to follow initBasePopWindow, because getView() is null until the layout is
        // inflated.
        ButterKnife.bind(this, getView());
        tipContentTv.setText(tipContent);
        // This must run after binding, since it changes the visibility of the bound views.
        setPopUpWindowButtonType();
    }
    public ShowPopNonMemberWindow(Activity context, int orientation, String tipContent,int buttonType) {
        setContext(context);
        this.context = context;
        this.buttonType = buttonType;
        application = (MyApplication) context.getApplicationContext();
        View view = initBasePopWindow(R.layout.pop_non_member_window,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,orientation);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    canclePopUpWindow();
                }
                return true;
            }
        });
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        tipContentTv.setText(tipContent);
        setPopUpWindowButtonType();
    }

    @OnClick({R.id.cancel_rl,R.id.confirm_rl })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_rl:
                canclePopUpWindow();
                break;
            case R.id.confirm_rl:
                // the constructor without a callback leaves it unset
                if (confirmInterface != null) {
                    confirmInterface.confirm();
                }
                canclePopUpWindow();
                break;
        }
    }
    /**
     * Type 0 shows both buttons with the divider, 1 shows confirm only, and 2 shows cancel only.
     * Any other value leaves the views as the layout inflated them.
     */
    private void setPopUpWindowButtonType(){
        if(0 == buttonType){
            verticalLine.setVisibility(View.VISIBLE);
            confirmRl.setVisibility(View.VISIBLE);
            cancelRl.setVisibility(View.VISIBLE);
        }else if(1 == buttonType){
            verticalLine.setVisibility(View.GONE);
            confirmRl.setVisibility(View.VISIBLE);
            cancelRl.setVisibility(View.GONE);
        }else if(2 == buttonType){
            verticalLine.setVisibility(View.GONE);
            confirmRl.setVisibility(View.GONE);
            cancelRl.setVisibility(View.VISIBLE);
        }
    }
    public interface ConfirmInterface{
        void confirm();
    }
}
