/*
 * Tests of the start-up path from SplashActivity through GuideActivity or silent login, and of
 * LoginActivity's form and server answers. Start-up cases build the splash, advance the main
 * looper's clock by two seconds so its delayed work runs, then read which screen it started. Login
 * cases fill the form through typeLogin, tap login and wait for the answer, then check the started
 * screen, the toast and what SharePreferenceUtil holds. The silent-login cases depend on setup
 * order: a login call first, then setFirst(false) to skip the guide, and for the refused case a
 * replaced stored password, all before the splash starts.
 */
package com.example.administrator.parentsclient.activity.homeentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StartAndLoginTest extends ServerTestBase {

    private Intent afterSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper clock 2000 ms so anything the splash posted with a delay up to then
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Null if the splash started nothing within that time.
        return shadowOf(splash).getNextStartedActivity();
    }

    private Intent awaitStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // Polls because the answer comes back asynchronously; the array carries the Intent out of
        // the lambda.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstStartGoesThroughGuideToLogin() {
        Intent guide = afterSplash();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        // Setting up the guide must already have cleared the first-start flag, before any tap.
        assertFalse(SharePreferenceUtil.isFirst());
        activity.findViewById(R.id.tv_guide_start).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private LoginActivity typeLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Runs work the text changes posted, so the login button's clickable state reflects both
        // fields when callers check it.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void loginWithStoredAccountOpensMainScreenAndStoresRecord() throws Exception {
        LoginActivity login = typeLogin("13800000001", "123456");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertTrue(SharePreferenceUtil.isLogin());
        assertEquals("张小明", SharePreferenceUtil.getLoginInfo().getStudentName());
        assertEquals("2019001", SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        // A successful login closes the login screen as well as starting the main one.
        assertTrue(login.isFinishing());
        // Building the main screen afterwards checks that it sets up from the record just stored.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity login = typeLogin("13800000001", "wrong");
        login.findViewById(R.id.tv_login).performClick();
        // Waits for any toast, then checks that it carries the server's message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SharePreferenceUtil.isLogin());
    }

    @Test
    public void emptyNameOrPasswordKeepsLoginDisabled() {
        // A password of only spaces counts as empty, as does an empty user name.
        assertFalse(typeLogin("13800000001", "  ").findViewById(R.id.tv_login).isClickable());
        assertFalse(typeLogin("", "123456").findViewById(R.id.tv_login).isClickable());
        assertTrue(typeLogin("13800000001", "123456").findViewById(R.id.tv_login).isClickable());
    }

    @Test
    public void storedLoginLogsInSilently() throws Exception {
        login("13800000002", "654321");
        // Skips the guide so the splash goes on to the stored login.
        SharePreferenceUtil.setFirst(false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), awaitStarted(splash).getComponent().getClassName());
    }

    @Test
    public void refusedSilentLoginGoesToLogin() throws Exception {
        login("13800000002", "654321");
        SharePreferenceUtil.setFirst(false);
        // The stored password no longer matches the server's, so the silent login is refused.
        SharePreferenceUtil.setPwd(RuntimeEnvironment.getApplication(), "changed-elsewhere");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(LoginActivity.class.getName(), awaitStarted(splash).getComponent().getClassName());
    }

    @Test
    public void eyeTogglesPasswordVisibility() {
        LoginActivity login = typeLogin("13800000001", "123456");
        EditText password = login.findViewById(R.id.et_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.iv_visual).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Revealing the password keeps the cursor at its end: 6 is the length of 123456.
        assertEquals(6, password.getSelectionEnd());
        login.findViewById(R.id.iv_visual).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
