/*
 * A loading dialog with a message, where whether the user can cancel it is fixed at construction;
 * its show and cancel wrappers check isShowing first.
 */
package com.example.administrator.parentsclient.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;

/**
 * A modal spinner with a message.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_loading)).setText(message);
        setCancelable(cancelable);
    }

    public void showDialog() {
        // Calling it again while the dialog is shown does nothing.
        if (!isShowing()) {
            show();
        }
    }

    public void cancelDialog() {
        // Does nothing if the dialog was never shown or is already dismissed.
        if (isShowing()) {
            dismiss();
        }
    }
}
