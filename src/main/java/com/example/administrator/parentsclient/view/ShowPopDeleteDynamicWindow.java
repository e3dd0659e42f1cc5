/*
 * A delete prompt built on ShowPopUpWindow from the pop_delete_window layout, filling the screen,
 * with its message taken from a string resource rather than passed in.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;

/**
 * 删除动态确认框：点“确定”关闭窗口并回调 isDeleteOrNot，点“取消”只关闭
 */
public class ShowPopDeleteDynamicWindow extends ShowPopUpWindow {

    public ShowPopDeleteDynamicWindow(Activity context, int orientation, final IsDeleteOrNotInterface isDeleteOrNotInterface) {
        setContext(context);
        View view = initBasePopWindow(R.layout.pop_delete_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ((TextView) view.findViewById(R.id.tv_delete_content)).setText(R.string.circle_delete_dynamic);
        view.findViewById(R.id.tv_delete_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopUpWindow();
            }
        });
        view.findViewById(R.id.tv_delete_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is cancelled before the callback runs, so the caller's deletion work
                // starts with the prompt already closed.
                canclePopUpWindow();
                isDeleteOrNotInterface.isDeleteOrNot();
            }
        });
    }

    /**
     * Declared inside this class, so it is a different type from
     * ShowPopDeleteWindow.IsDeleteOrNotInterface, although the two look alike.
     */
    public interface IsDeleteOrNotInterface {
        void isDeleteOrNot();
    }
}
