/*
 * Base for fragments shown in pagers. Each time the fragment becomes visible to the user,
 * setUserVisibleHint records this and calls lazyLoad. It keeps one loading dialog, created on
 * first use and cancelled when the view is destroyed, and reuses BaseActivity's app-wide click
 * gate.
 */
package com.example.administrator.parentsclient.base;

import android.support.v4.app.Fragment;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;

/**
 * Base of the app's fragments: lazy loading when a page becomes visible, the loading dialog and
 * the fast-click gate.
 */
public abstract class BaseFragment extends Fragment {

    protected boolean isVisible;
    private LoadingDialog loadingDialog;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // lazyLoad runs on every switch to visible, not once, so it is called again each time the
        // page is revisited.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();

    public abstract void refreshData(Object... args);

    public static boolean isFastClick() {
        return BaseActivity.isFastClick();
    }

    protected void showLoading() {
        // Without an activity there is nothing to host the dialog, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), UiUtil.getString(R.string.loading), true);
        }
        loadingDialog.showDialog();
    }

    protected void cancelLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancelDialog();
        }
    }

    @Override
    public void onDestroyView() {
        cancelLoading();
        super.onDestroyView();
    }
}
