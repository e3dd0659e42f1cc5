/*
 * End-to-end tests of the account screens reached from LoginActivity, run under Robolectric
 * against the server reached through ServerTestBase. Each flow builds the login screen, taps into
 * the next screen, takes the started Intent and builds that screen from it, and where a screen
 * returns a result, hands it back with receiveResult. Server-side effects are checked through
 * server.find, and the flows that change credentials end by logging in with the new ones. Network
 * answers arrive asynchronously, so the tests poll with waitFor for a toast, a started screen or a
 * finishing activity before asserting.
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
import android.widget.EditText;
import android.widget.ImageView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.activity.homeentrance.password.NewPwdActivity;
import com.example.administrator.parentsclient.activity.homeentrance.password.RetrievePwdActivity;
import com.example.administrator.parentsclient.activity.homeentrance.register.ChooseRegMethodActivity;
import com.example.administrator.parentsclient.activity.homeentrance.register.RegisterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Registration, password recovery and the new-password screen, each reached from the login screen. */
public class AccountTest extends ServerTestBase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so work the click posted runs before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started (Robolectric keeps plain starts and starts for a result apart: both are taken). */
    private static ShadowActivity.IntentForResult started(Activity activity) {
        // Null when nothing was started; callers rely on that to assert that no navigation
        // happened.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        // Drains the plain-start queue as well, keeping the two queues in step so a later call
        // does not see this start again.
        shadowOf(activity).getNextStartedActivity();
        return next;
    }

    /** Opens the screen that a tap on the login screen starts. */
    private static <T extends Activity> T fromLogin(int id, Class<T> screen) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, id);
        Intent intent = started(login).intent;
        // Fails before the target is built if the tap led to a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Asks for an SMS code and returns the one the stand-in made for the phone. */
    private static String smsCode(Activity activity, final String phone) throws Exception {
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_get_code);
        // Both the server record and the confirmation toast must be present, so the code is stored
        // and the screen has handled the answer.
        waitFor(() -> server.find("smsCodes", "phone", phone) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server's smsCodes record for that phone, since the test cannot
        // receive an SMS.
        return server.find("smsCodes", "phone", phone).get("code").getAsString();
    }

    private static void logsIn(String user, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, user);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals.
        final ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Polls until the login screen has started something; the assignment inside the condition
        // keeps that start for the check below.
        waitFor(() -> (next[0] = started(login)) != null);
        assertEquals(MainActivity.class.getName(), next[0].intent.getComponent().getClassName());
    }

    @Test
    public void registerWithIdCardThenLogIn() throws Exception {
        RegisterActivity register = fromLogin(R.id.tv_header_right, RegisterActivity.class);
        String code = smsCode(register, "13900000009");
        // The method chooser is started for a result, so it is run on its own and its result fed
        // back to the register screen.
        click(register, R.id.rl_choose_method);
        ShadowActivity.IntentForResult method = started(register);
        ChooseRegMethodActivity chooser = Robolectric.buildActivity(ChooseRegMethodActivity.class, method.intent).setup().get();
        click(chooser, R.id.tv_idcard_method);
        // Delivers the chooser's result code and Intent as if it had returned, which the label
        // check below depends on.
        shadowOf(register).receiveResult(method.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("身份证号", ((android.widget.TextView) register.findViewById(R.id.tv_choice_method)).getText().toString());
        type(register, R.id.et_code, code);
        type(register, R.id.et_password, "qwerty1");
        type(register, R.id.et_student_idcard, "110101200803030033");
        click(register, R.id.tv_register);
        // Registration finishes the screen on success, so finishing shows the server's answer has
        // been handled.
        waitFor(register::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        JsonObject parent = server.find("parents", "phone", "13900000009");
        // The server must have linked the new parent to the student number of the entered ID card.
        assertEquals("2019003", parent.get("studentNo").getAsString());
        logsIn("13900000009", "qwerty1");
        // The new account's default head picture shows on the "me" tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_personal).performClick();
        waitForPicture((ImageView) main.findViewById(R.id.iv_headphoto));
    }

    @Test
    public void recoverPasswordThenLogInWithTheNewOne() throws Exception {
        RetrievePwdActivity retrieve = fromLogin(R.id.tv_forget_password, RetrievePwdActivity.class);
        // smsCode runs first, typing the phone and waiting for the code, before the code is typed
        // into its field.
        type(retrieve, R.id.et_code, smsCode(retrieve, "13800000003"));
        click(retrieve, R.id.tv_next);
        final ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = started(retrieve)) != null);
        assertEquals("13800000003", next[0].intent.getStringExtra("phone"));
        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class, next[0].intent).setup().get();
        type(newPwd, R.id.et_new_password, "newpass1");
        type(newPwd, R.id.et_check_password, "newpass1");
        click(newPwd, R.id.tv_finish);
        waitFor(newPwd::isFinishing);
        // 10 is the result code after a successful change; leaving by the back area sets 20, as
        // the next test checks.
        assertEquals(10, shadowOf(newPwd).getResultCode());
        // Passing 10 back to the recovery screen must finish it too.
        shadowOf(retrieve).receiveResult(next[0].intent, 10, null);
        assertTrue(retrieve.isFinishing());
        logsIn("13800000003", "newpass1");
    }

    @Test
    public void newPasswordChecksShowTheirMessageAndSendNothing() {
        Intent intent = new Intent().putExtra("phone", "13800000002");
        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class, intent).setup().get();
        // Each case is the new password, its repeat and the expected toast: an empty pair, a
        // repeat of one space, five characters, and differing repeats.
        String[][] cases = {{"", "", "请输入新密码"}, {"abcdef", " ", "请再次输入新密码"},
                {"abc12", "abc12", "密码不能少于6位"}, {"abcdef", "abcdeg", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            type(newPwd, R.id.et_new_password, c[0]);
            type(newPwd, R.id.et_check_password, c[1]);
            click(newPwd, R.id.tv_finish);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(newPwd.isFinishing());
        // The stored password is still the earlier one, so none of the refused attempts reached
        // the server.
        assertEquals("654321", server.find("parents", "phone", "13800000002").get("password").getAsString());
        click(newPwd, R.id.ll_header_left);
        // Leaving through the header's back area sets result code 20 instead of 10.
        assertEquals(20, shadowOf(newPwd).getResultCode());
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() throws Exception {
        RetrievePwdActivity retrieve = fromLogin(R.id.tv_forget_password, RetrievePwdActivity.class);
        String code = smsCode(retrieve, "13800000002");
        // Picks a six-digit code that always differs from the real one.
        type(retrieve, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(retrieve, R.id.tv_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must start no screen.
        assertNull(started(retrieve));
    }
}
