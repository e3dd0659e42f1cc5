package com.example.administrator.parentsclient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.LoginBean;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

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
        System.setProperty("parents.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("parents.server");
    }

    /** The click gate keeps its last click in a static field, which outlives each test's clock. */
    @Before
    public void resetClickGate() throws Exception {
        Field last = BaseActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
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
        SharePreferenceUtil.setPwd(org.robolectric.RuntimeEnvironment.getApplication(), password);
    }
}
