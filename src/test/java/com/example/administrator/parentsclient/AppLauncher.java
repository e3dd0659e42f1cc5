/*
 * launch runs a fixed loop that advances the main looper and uses start to build whatever Activity
 * the current one asked for. The screen it follows is therefore always the one started most
 * recently. Only LoginActivity and GuideActivity get input; other screens are just waited on. At
 * the end, the last screen is measured, laid out and drawn off-screen at a fixed size before it is
 * written out.
 */
package com.example.administrator.parentsclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test: starts the app from its launcher intent under Robolectric against the server that
 * -Dparents.server names, follows the screens it opens, logs in with -Dapp.user / -Dapp.password
 * when the login screen comes up, and saves what the last screen shows to -Dapp.png
 * (target/screen.png). See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(intent);
        // The loop always runs the full 20 seconds, even after the app has settled.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Moves the main looper's clock on by 500 ms each pass, so posts delayed by up to that
            // much get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Only intents started by the current Activity are seen; one started by an earlier
            // screen after it was replaced is not followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
                System.out.println("screen: " + activity.getClass().getSimpleName());
                // Without app.user the login screen is left untouched; the password defaults to an
                // empty string.
                if (activity.getClass().getSimpleName().equals("LoginActivity") && System.getProperty("app.user") != null) {
                    ((EditText) activity.findViewById(R.id.et_username)).setText(System.getProperty("app.user"));
                    ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("app.password", ""));
                    // Runs the main-thread work queued by the text changes before the login tap.
                    shadowOf(Looper.getMainLooper()).idle();
                    activity.findViewById(R.id.tv_login).performClick();
                }
            } else if (activity.getClass().getSimpleName().equals("GuideActivity")) {
                // Tapped on every pass in which no new screen has started, until the guide starts
                // one.
                activity.findViewById(R.id.tv_guide_start).performClick();
            } else {
                Thread.sleep(100);
            }
        }
        View root = activity.getWindow().getDecorView();
        // Measured and laid out at exactly 1080x1920 so that it fills the bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String out = System.getProperty("app.png", "target/screen.png");
        try (FileOutputStream file = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("last screen: " + activity.getClass().getSimpleName() + ", saved to " + out);
    }

    private static Activity start(Intent intent) {
        try {
            // Builds the Activity named by the intent's component and runs it through
            // Robolectric's setup; an intent without a component fails here with a
            // NullPointerException.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
