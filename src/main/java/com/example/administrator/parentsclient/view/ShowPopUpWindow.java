/*
 * Holds one PopupWindow and its inflated root view for the dialog subclasses. Callers must call
 * setContext, then initBasePopWindow, before any show, background or dismiss method, because those
 * use the fields it fills. Each show method places the same window in a different spot and then
 * calls update; canclePopUpWindow and isCancle read whether it is showing.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.ScreenUtil;

public class ShowPopUpWindow {
	
	private PopupWindow mPopupWindow;
	private Activity context;
	private View view;

	/**
	 * Inflates the layout and wraps it in a non-focusable window. Touches outside do not close it,
	 * and the back key is swallowed at the root view. Returns the root so subclasses can bind to
	 * it or replace its touch listener.
	 */
	public View initBasePopWindow(int layoutId, int width, int height,
			final int orientation) {
		LayoutInflater mLayoutInflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the root's own layout_* attributes are ignored, and the window size
		// comes from width and height.
		view = mLayoutInflater.inflate(layoutId, null);
		mPopupWindow = new PopupWindow(view, width, height);
		mPopupWindow.setFocusable(false);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		mPopupWindow.setBackgroundDrawable(dw);
		// consumes every touch; no orientation closes the window here
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// A touch here needs the inflated layout to contain pop_layout, or the lookup
				// returns null.
				int top = view.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (2 == orientation) {
						
					}else if(1 == orientation){
						
					}else if(8 == orientation){
						
					}
				}
				return true;
			}
		});
		view.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
		return view;
	}
	/**
	 * The y offset is half the parent's layout-param width plus 5. With MATCH_PARENT (-1), integer
	 * division gives 0, so the offset is 5; with WRAP_CONTENT (-2) it is 4.
	 */
	public void showPopupWindow(View parent) {
		mPopupWindow.showAsDropDown(parent, 0, parent.getLayoutParams().width/2+5);
		mPopupWindow.update();
	}
	public void showAsDropDown(View parent) {
		// Measuring with 0 specs (unspecified) gives the popup's natural size before it has been
		// shown.
		view.measure(0, 0);
		// 获取测量后的宽度
		int popupWidth = view.getMeasuredWidth();
		// 获取测量后的高度
		int popupHeight = view.getMeasuredHeight();
		// 获取X和Y坐标
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		// Centers the popup above the parent. For a parent at (100, 400) with width 200 and a
		// popup of 80×50, it is placed at x = 100 + 100 − 40 = 160 and y = 400 − 50 = 350.
		mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
				(location[0] + parent.getWidth() / 2) - popupWidth / 2, location[1]
						- popupHeight);
		mPopupWindow.update();
	}
	public void showAtLocationPopupWindow(View parent) {
		mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		mPopupWindow.update();
	}
	public void showAtLocationPopupWindow() {
		mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		mPopupWindow.update();
	}
	public void showAtScreenLeft(View parent, View top) {
		// x is the parent's width, and y sits below the top view plus the status bar height.
		mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, parent.getWidth(), top.getHeight()+ScreenUtil.getStatusBarHeight(context));
		mPopupWindow.update();
	}
	public void showAtScreenLeft(View parent) {
		mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, parent.getWidth(), 0);
		mPopupWindow.update();
	}
	public void canclePopUpWindow() {
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}

	}
	/**
	 * True only after the window exists and is not showing; before initBasePopWindow it returns
	 * false.
	 */
	public boolean isCancle(){
		if (mPopupWindow != null && !mPopupWindow.isShowing()) {
			return true;
		}
		return false;
	}
	public View getView() {
		return view;
	}

	public PopupWindow getmPopupWindow() {
		return mPopupWindow;
	}
	public Activity getContext() {
		return context;
	}

	public void setContext(Activity context) {
		this.context = context;
	}
	public void setView(View view) {
		this.view = view;
	}
	/**
	 * Replaces the background set in initBasePopWindow, so it must be called after it.
	 */
	public void setPopViewBg(ColorDrawable dw){
		mPopupWindow.setBackgroundDrawable(dw);
	}
}
