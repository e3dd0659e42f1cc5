/*
 * Tests the screens reached from the "me" tab against the test server: the children list and the
 * add-child form with its school chooser, the settings screen's avatar, password and logout
 * actions, and the VIP page. Screens started for a result are built from the recorded intent by
 * open, and their result is passed back to the caller by answer, so each hand-off runs as on a
 * device. The click helper advances the main looper around each tap, and list and waitFor poll
 * until asynchronous loads settle. Server state is then read back through server.find to confirm
 * what was stored or left unchanged.
 */
package com.example.administrator.parentsclient.activity.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.homeentrance.LoginActivity;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/** The screens the "me" tab opens: children, adding a child, settings (avatar, password, logout), VIP. */
public class MyScreensTest extends ServerTestBase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Advances the main looper's clock by 600 ms before the tap, running tasks due in that time.
     * The idle afterwards runs what the tap posted, so callers can check toasts and started
     * activities right away.
     */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the text of the most recent toast, or null if none has been shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the screen a tap started for a result, and hands its result back. */
    private static <T extends Activity> T open(ShadowActivity.IntentForResult started, Class<T> screen) {
        // Fails early if the tap started a different screen. Building from the same intent gives
        // the new screen the caller's extras.
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /**
     * Delivers the finished screen's result code and data to the caller's onActivityResult,
     * matched by the original request intent.
     */
    private static void answer(Activity caller, ShadowActivity.IntentForResult started, Activity screen) {
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Waits for an exact count, so a list that overshoots the expected number of rows keeps the
     * test waiting.
     */
    private static ListView list(Activity activity, int id, final int rows) throws Exception {
        final ListView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    /**
     * Saved by addStudentWithSchool so the test can later answer the children screen with the
     * form's result.
     */
    private ShadowActivity.IntentForResult add;

    /** Opens AddStudentActivity from the children screen and picks the first school. */
    private AddStudentActivity addStudentWithSchool(BindStudentActivity bind) throws Exception {
        click(bind, R.id.tv_header_right);
        add = shadowOf(bind).getNextStartedActivityForResult();
        AddStudentActivity form = open(add, AddStudentActivity.class);
        // Submitting before a school is chosen must stop at the school prompt, before any other
        // field is checked.
        click(form, R.id.tv_sure);
        assertEquals("请选择孩子所在的学校", toast());
        click(form, R.id.rl_choose_school);
        ShadowActivity.IntentForResult school = shadowOf(form).getNextStartedActivityForResult();
        // The school chooser is started with request code 101, which the form uses to recognise
        // the reply.
        assertEquals(101, school.requestCode);
        ChooseSchoolActivity chooser = open(school, ChooseSchoolActivity.class);
        ListView schools = list(chooser, R.id.lv_school, 2);
        // Choosing row 0 returns school id 1. Once answered, the form shows that school's name.
        schools.performItemClick(schools.getChildAt(0), 0, 0);
        assertEquals(1, shadowOf(chooser).getResultIntent().getIntExtra("schoolId", 0));
        answer(form, school, chooser);
        assertEquals("实验中学", ((TextView) form.findViewById(R.id.tv_student_school)).getText().toString());
        return form;
    }

    @Test
    public void addChildIsStoredListedAndCanBecomeCurrent() throws Exception {
        login("13800000002", "654321");
        BindStudentActivity bind = Robolectric.buildActivity(BindStudentActivity.class).setup().get();
        // This parent starts with one child, so the list must grow to two after the add.
        list(bind, R.id.lv_student, 1);
        AddStudentActivity form = addStudentWithSchool(bind);
        type(form, R.id.et_student_name, "王小刚");
        type(form, R.id.et_student_number, "2019003");
        type(form, R.id.et_student_password, "333333");
        click(form, R.id.tv_sure);
        // The add request is asynchronous, so the form finishes only after the server replies.
        waitFor(form::isFinishing);
        assertEquals("已添加王小刚", toast());
        // Passing the form's result back makes the children screen reload and show the new child.
        answer(bind, add, form);
        ListView students = list(bind, R.id.lv_student, 2);
        assertTrue(students.getAdapter().getItem(1).toString().startsWith("王小刚  实验中学 七年级2班"));
        // Selecting position 1 with a null view makes the new child current, which changes the
        // stored login record and marks its row.
        students.performItemClick(null, 1, 1);
        waitFor(() -> "王小刚".equals(SharePreferenceUtil.getLoginInfo().getStudentName()));
        waitFor(() -> students.getAdapter().getItem(1).toString().endsWith("（当前）"));
        // The "me" tab takes the child's sex icon from the stored "sex": 王小刚 is a boy.
        assertEquals("60", SharePreferenceUtil.getValue(bind, "sex"));
    }

    @Test
    public void addChildStopsAtEachEmptyFieldAndShowsARefusal() throws Exception {
        login("13800000003", "abcdef");
        BindStudentActivity bind = Robolectric.buildActivity(BindStudentActivity.class).setup().get();
        list(bind, R.id.lv_student, 1);
        AddStudentActivity form = addStudentWithSchool(bind);
        // Each step holds name, student number, password and the expected toast. Empty fields are
        // rejected in the order name, number, password, and the last step reaches the server and
        // is refused.
        String[][] steps = {{"", "", "", "请输入孩子姓名"}, {"张小明", "", "", "请输入学号"},
                {"张小明", "2019001", "", "请输入学生密码"}, {"张小明", "2019001", "wrong", "学生信息不匹配，请检查学校、姓名、学号和密码"}};
        for (final String[] step : steps) {
            type(form, R.id.et_student_name, step[0]);
            type(form, R.id.et_student_number, step[1]);
            type(form, R.id.et_student_password, step[2]);
            click(form, R.id.tv_sure);
            // waitFor is needed because the last step's refusal arrives asynchronously, while the
            // first three toasts are immediate.
            waitFor(() -> step[3].equals(toast()));
        }
        assertFalse(form.isFinishing());
        // After all four attempts the server still lists one child for this parent, so no failed
        // submit stored anything.
        assertEquals(1, server.find("parents", "uid", "u1003").getAsJsonArray("children").size());
    }

    @Test
    public void avatarIsChangedThroughTheChooser() throws Exception {
        login("13800000001", "123456");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.tv_change_head);
        // The avatar tap opens a popup window, and its ll_picture entry leads to the gallery
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_picture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        byte[] picture = Files.readAllBytes(new File("stubs/server/files/head/u1002.png").toPath());
        // The sample picture is written into the app's external pictures folder so the picker
        // lists it as its first file.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Files.write(new File(pictures, "me.png").toPath(), picture);
        PictureSelectorActivity gallery = open(pick, PictureSelectorActivity.class);
        // The picker's content view has a ListView as its first child, and row 0 is the file
        // written above.
        ListView files = (ListView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        files.performItemClick(null, 0, 0);
        answer(settings, pick, gallery);
        // The upload is asynchronous; the new address is stored only when it succeeds.
        waitFor(() -> SharePreferenceUtil.getValue(settings, "headimageurl") != null);
        assertEquals("头像已更换", toast());
        // Downloads from the stored address and compares bytes, proving the server kept exactly
        // the uploaded picture.
        try (InputStream in = new URL(SharePreferenceUtil.getValue(settings, "headimageurl")).openStream()) {
            assertArrayEquals(picture, readAll(in));
        }
        // The head preview reads the login record, which holds the new address too, as does the next login.
        assertEquals(SharePreferenceUtil.getValue(settings, "headimageurl"), SharePreferenceUtil.getLoginInfo().getHeadimageurl());
        // Logging in again reloads the record from the server, which must now carry the new avatar
        // address.
        login("13800000001", "123456");
        try (InputStream in = new URL(SharePreferenceUtil.getLoginInfo().getHeadimageurl()).openStream()) {
            assertArrayEquals(picture, readAll(in));
        }
    }

    /**
     * Copies the stream through a 4096-byte buffer until read returns -1, the end of the stream.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void passwordIsChangedInSettingsThenLogoutGoesToLogin() throws Exception {
        login("13800000003", "abcdef");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The steps run in order: a five-character password is refused locally, a wrong old
        // password is refused by the server, then the change succeeds.
        String[][] steps = {{"abcdef", "xyz12", "密码不能少于6位"}, {"wrong1", "xyz789", "原密码错误"}, {"abcdef", "xyz789", "密码已修改"}};
        for (final String[] step : steps) {
            type(settings, R.id.et_old_password, step[0]);
            type(settings, R.id.et_new_password, step[1]);
            click(settings, R.id.tv_modify_password);
            waitFor(() -> step[2].equals(toast()));
        }
        // The new password must be stored both locally and on the server.
        assertEquals("xyz789", SharePreferenceUtil.getPwd(settings));
        assertEquals("xyz789", server.find("parents", "uid", "u1003").get("password").getAsString());
        // Logout must start the login screen and clear the logged-in flag.
        click(settings, R.id.tv_logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharePreferenceUtil.isLogin());
    }

    @Test
    public void vipShowsTheUnpaidStateAndLeadsToPaying() throws Exception {
        login("13800000002", "654321");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // This parent has no membership, so the page shows the not-a-member text and the open
        // button leads to payment.
        assertEquals("您还不是会员", ((TextView) vip.findViewById(R.id.tv_vip_state)).getText().toString());
        click(vip, R.id.tv_open_vip);
        assertEquals(PayActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }
}
