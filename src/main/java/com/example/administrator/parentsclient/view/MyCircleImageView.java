/*
 * Clips the ImageView's own drawing to a circle, rebuilding the path on each draw so that size
 * changes are followed.
 */
package com.example.administrator.parentsclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round image: the picture is clipped to the largest circle that fits the view.
 */
public class MyCircleImageView extends ImageView {

    private final Path path = new Path();

    public MyCircleImageView(Context context) {
        super(context);
    }

    public MyCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The radius is half the shorter side: a 200x120 view gets radius 60 at (100, 60), a
        // circle rather than an oval.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // restore undoes the clip, so it covers only what super.onDraw draws.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
