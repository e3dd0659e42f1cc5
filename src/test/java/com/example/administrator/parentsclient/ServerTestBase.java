package com.example.administrator.parentsclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.LoginBean;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startDefault();
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(OkHttpUtils.SERVER_PROPERTY);
    }

    /**
     * The click gates keep static state that outlives a test: BaseActivity's last click time, and
     * ButterKnife's debouncing flag, which stays off when a test ends before it is set back.
     */
    @Before
    public void resetClickGates() throws Exception {
        Field last = BaseActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Lets the calls a test started finish before the next test, so that no answer is handed to
     * the next test's main looper.
     */
    @After
    public void awaitCalls() throws Exception {
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        long end = System.currentTimeMillis() + 5000;
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until Glide has loaded the picture that the view asked for (it fails on an unreachable host). */
    public static void waitForPicture(final ImageView view) throws Exception {
        waitFor(() -> view.getTag() instanceof Request && ((Request) view.getTag()).isComplete());
    }

    /**
     * Opens SubjectChooseActivity as the home page does ("subject_next"), chooses the subject of
     * that name and returns the Intent of the screen it starts.
     */
    public static Intent chooseSubject(String subjectNext, String subjectName) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectChooseActivity.class);
        intent.putExtra("subject_next", subjectNext);
        Activity chooser = Robolectric.buildActivity(SubjectChooseActivity.class, intent).setup().get();
        final RecyclerView list = chooser.findViewById(R.id.list_subject);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_subject_name);
            if (name.getText().toString().equals(subjectName)) {
                name.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(chooser).getNextStartedActivity();
            }
        }
        throw new AssertionError("no subject " + subjectName);
    }

    /** Logs in through HttpImpl.login and stores the record, as LoginActivity does. */
    public static void login(String userId, final String password) throws Exception {
        LoginBean bean = new LoginBean();
        bean.setUserId(userId);
        bean.setPassword(password);
        bean.setAppFlag("P");
        final String[] answer = new String[1];
        new HttpImpl().login(new HttpInterface() {
            @Override
            public void success(String response) {
                answer[0] = response;
            }

            @Override
            public void fail(String message) {
                answer[0] = "fail";
            }

            @Override
            public void netError() {
                answer[0] = "netError";
            }
        }, bean);
        waitFor(() -> answer[0] != null);
        SharePreferenceUtil.setLoginInfo(new Gson().fromJson(answer[0], LoginResultBean.class));
        SharePreferenceUtil.login();
        SharePreferenceUtil.setPwd(RuntimeEnvironment.getApplication(), password);
    }
}
