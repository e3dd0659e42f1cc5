/*
 * Reuses the delete prompt layout pop_delete_window, over the whole screen, for an exit question
 * whose text the caller supplies.
 */
package com.example.administrator.parentsclient.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;

/**
 * 退出确认框：点“确定”关闭窗口并回调 exit，点“取消”只关闭
 */
public class ShowPopExitWindow extends ShowPopUpWindow {

    /**
     * Unlike in ShowPopDeleteWindow, orientation comes before tipContent here, so argument order
     * differs between the two constructors.
     */
    public ShowPopExitWindow(Activity context, int orientation, String tipContent, final ExitInterface exitInterface) {
        setContext(context);
        View view = initBasePopWindow(R.layout.pop_delete_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ((TextView) view.findViewById(R.id.tv_delete_content)).setText(tipContent);
        view.findViewById(R.id.tv_delete_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopUpWindow();
            }
        });
        view.findViewById(R.id.tv_delete_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is cancelled first, so exit() runs with it already closed.
                canclePopUpWindow();
                exitInterface.exit();
            }
        });
    }

    public interface ExitInterface {
        void exit();
    }
}
