/*
 * Robolectric tests for the secret paper list, the download service, the downloads screen and the
 * picture viewer, run against ServerTestBase's server after a login. Shared static helpers (click,
 * loadMore, allowClick) are also used by other screen tests: they reset BaseActivity's click gate,
 * drain the main looper and call the refresh layout's load-more listener directly. saveCopy writes
 * a paper to disk the way FileManager keeps a finished download, and states reads back the
 * download state broadcasts for one path. SecretPaperDownloadService.downloading is static and is
 * cleared after each test, so a path marked as downloading does not carry into the next test.
 */
package com.example.administrator.parentsclient.activity.home.secretPaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.home.testReport.ReportTestSupport;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperBean;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;
import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.service.SecretPaperDownloadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecretPaperTest extends ServerTestBase {

    @Before
    public void logIn() throws Exception {
        login("13800000001", "123456");
    }

    @After
    public void clearDownloading() {
        // The set is static on the service, so without clearing it a path added in one test would
        // still show as downloading in the next.
        SecretPaperDownloadService.downloading.clear();
    }

    /** The list as SubjectChooseActivity opens it for "secret_paper", with the subject chosen there. */
    static SecretPaperListActivity openList(String subject) throws Exception {
        // Static so other tests can open the list too; setup() leaves the activity resumed with
        // its first page already requested.
        Intent intent = chooseSubject("secret_paper", subject);
        return Robolectric.buildActivity(SecretPaperListActivity.class, intent).setup().get();
    }

    /** BaseActivity's fast-click gate keeps its last click time across tests: start it afresh. */
    public static void allowClick() {
        try {
            // lastClickTime is read and written through reflection, and setLong with a null target
            // means it is a static field that is shared by every BaseActivity.
            Field last = BaseActivity.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Puts the last click time before any real click time, so the next click passes the
            // gate however soon it follows an earlier one.
            last.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(View view) {
        allowClick();
        view.performClick();
        // Idles the main looper so work the click posts has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickItem(ListView lv, int position) {
        allowClick();
        // Builds a fresh row view for the position and passes it as the clicked view, so handlers
        // that read from the clicked view find real content.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String rowText(ListView lv, int position, int id) {
        // getView with a null convertView inflates a new row from the adapter's current data, so
        // the text reflects the latest state and not a recycled row.
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    /** Whether a visible text view on the screen shows the text (BaseActivity's "no data" view). */
    static boolean shows(View view, String text) {
        // Searches the tree depth-first and stops at the first TextView that is shown and whose
        // text matches exactly.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean showsNoData(Activity activity) {
        // Searches from the window's decor view with the no_data string, so any visible TextView
        // with that text counts, wherever it sits.
        return shows(activity.getWindow().getDecorView(), activity.getString(R.string.no_data));
    }

    /** Stores a paper as a finished download would (its pictures and its record). */
    static SecretPaperDownloadBean saveCopy(SecretPaperBean paper, int pictures) throws Exception {
        File dir = FileManager.getPaperDir(paper.path);
        dir.mkdirs();
        for (int i = 1; i <= pictures; i++) {
            // File names follow a numbered pattern: i = 1 gives 001_1.png and i = 2 gives
            // 002_2.png, so a paper saved with 2 pictures has two such files in its directory.
            new File(dir, "00" + i + "_" + i + ".png").createNewFile();
        }
        SecretPaperDownloadBean bean = new SecretPaperDownloadBean();
        bean.path = paper.path;
        bean.paperName = paper.paperName;
        bean.paperPath = paper.paperPath;
        // The record is saved into the same directory as the pictures, where FileManager's
        // getFiles will find it.
        new FileManager().saveInfo(dir, bean);
        return bean;
    }

    /** The download states broadcast for a paper, in order. */
    static List<Integer> states(String path) {
        List<Integer> states = new ArrayList<>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("ACTION_SECRET_PAPER_DOWNLOAD".equals(sent.getAction()) && path.equals(sent.getStringExtra("path"))) {
                // States come in the order they were broadcast; a missing downloadState extra is
                // recorded as -1.
                states.add(sent.getIntExtra("downloadState", -1));
            }
        }
        return states;
    }

    public static void loadMore(SmartRefreshLayout layout) throws Exception {
        // loadmoreListener is private in SmartRefreshLayout, so it is read by reflection and
        // called directly, without a pull gesture or the layout's own checks.
        Field field = SmartRefreshLayout.class.getDeclaredField("loadmoreListener");
        field.setAccessible(true);
        ((OnLoadmoreListener) field.get(layout)).onLoadmore(layout);
    }

    @Test
    public void browsesSubjectPapersPageByPageWithDownloadState() throws Exception {
        SecretPaperListActivity activity = openList("数学");
        final ListView lv = activity.findViewById(R.id.lv_papers);
        // The first page holds 15 papers and the next holds 2, giving 17.
        waitFor(() -> lv.getAdapter().getCount() == 15);
        assertEquals("密卷", ((TextView) activity.findViewById(R.id.tv_header_center)).getText().toString());
        assertEquals("数学", ((TextView) activity.findViewById(R.id.tv_header_right)).getText().toString());
        assertEquals("七年级数学密卷（一元一次方程）", rowText(lv, 0, R.id.tv_paper_name));
        assertEquals("下载", rowText(lv, 0, R.id.tv_download));

        // Row 0 is marked as downloading and row 1 gets a saved copy before the next page loads;
        // the assertions after it show each row's state once the list is rebuilt.
        SecretPaperDownloadService.downloading.add(((SecretPaperBean) lv.getAdapter().getItem(0)).path);
        saveCopy((SecretPaperBean) lv.getAdapter().getItem(1), 1);
        loadMore(activity.findViewById(R.id.refreshLayout));
        waitFor(() -> lv.getAdapter().getCount() == 17 && "已下载".equals(rowText(lv, 1, R.id.tv_download)));
        assertEquals("下载中", rowText(lv, 0, R.id.tv_download));
        assertEquals("下载", rowText(lv, 2, R.id.tv_download));
        assertEquals("七年级数学密卷（期末综合）", rowText(lv, 16, R.id.tv_paper_name));
        assertFalse(showsNoData(activity));
    }

    @Test
    public void downloadGoesFromNotDownloadedToDownloadingToDownloaded() throws Exception {
        SecretPaperListActivity activity = openList("数学");
        final ListView lv = activity.findViewById(R.id.lv_papers);
        waitFor(() -> lv.getAdapter().getCount() == 15);
        SecretPaperBean paper = (SecretPaperBean) lv.getAdapter().getItem(0);
        // Clicks the download text in a freshly built row 0 view, which starts the service with
        // the paper's path.
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_download));
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(paper.path, start.getStringExtra("path"));

        // The started service is run by hand with the intent the click produced; startCommand gets
        // flags 0 and start id 1.
        Robolectric.buildService(SecretPaperDownloadService.class, start).create().startCommand(0, 1);
        assertEquals("下载中", rowText(lv, 0, R.id.tv_download));
        waitFor(() -> "已下载".equals(rowText(lv, 0, R.id.tv_download)));
        // A successful download broadcasts state 1 and then 2 for the path, and leaves the path
        // out of the downloading set at the end.
        assertEquals(Arrays.asList(1, 2), states(paper.path));
        List<SecretPaperDownloadBean> files = new FileManager().getFiles();
        assertEquals(1, files.size());
        assertEquals(paper.paperName, files.get(0).paperName);
        // The server's paper has two pictures, and the first one saved must have content, not just
        // exist.
        assertEquals(2, FileManager.getPictures(files.get(0).filePath).size());
        assertTrue(new File(files.get(0).filePath, "001_1.png").length() > 0);
        assertTrue(SecretPaperDownloadService.downloading.isEmpty());
    }

    @Test
    public void downloadsScreenDeletesTheSelectedPapers() throws Exception {
        SecretPaperListActivity list = openList("数学");
        final ListView papers = list.findViewById(R.id.lv_papers);
        waitFor(() -> papers.getAdapter().getCount() == 15);
        // Two copies are saved, with 2 and 1 pictures, so the downloads screen lists two papers.
        SecretPaperDownloadBean first = saveCopy((SecretPaperBean) papers.getAdapter().getItem(0), 2);
        saveCopy((SecretPaperBean) papers.getAdapter().getItem(1), 1);
        // The header's right icon opens the downloads screen, which is then built from that
        // intent.
        click(list.findViewById(R.id.iv_header_right));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SecretPaperDownloadActivity.class.getName(), next.getComponent().getClassName());

        SecretPaperDownloadActivity activity = Robolectric.buildActivity(SecretPaperDownloadActivity.class, next).setup().get();
        final ListView lv = activity.findViewById(R.id.lv_papers);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        View delete = activity.findViewById(R.id.btn_delete);
        assertEquals(View.GONE, delete.getVisibility());
        click(activity.findViewById(R.id.ll_header_right));
        assertEquals("取消", ((TextView) activity.findViewById(R.id.tv_header_right)).getText().toString());
        assertEquals(View.VISIBLE, delete.getVisibility());
        // In edit mode the delete button shows but stays disabled until a row is selected.
        assertFalse(delete.isEnabled());
        String kept = rowText(lv, 1, R.id.tv_paper_name);
        // The row order on the downloads screen is not fixed, so the row that holds the first copy
        // is found by comparing names.
        int firstRow = first.paperName.equals(kept) ? 1 : 0;
        clickItem(lv, firstRow);
        assertTrue(delete.isEnabled());

        click(delete);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Deleting needs a confirm in a popup, found as the latest popup window.
        click(popup.findViewById(R.id.tv_delete_confirm));
        waitFor(() -> lv.getAdapter().getCount() == 1);
        // Deleting removes the paper's directory, ends edit mode and broadcasts
        // ACTION_SECRET_PAPER_DOWNLOAD_DELETED.
        assertFalse(FileManager.getPaperDir(first.path).exists());
        assertEquals("编辑", ((TextView) activity.findViewById(R.id.tv_header_right)).getText().toString());
        assertEquals(View.GONE, delete.getVisibility());
        boolean told = false;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            told |= SecretPaperDownloadActivity.ACTION_SECRET_PAPER_DOWNLOAD_DELETED.equals(sent.getAction());
        }
        assertTrue(told);
    }

    @Test
    public void viewsPicturesOnlineFromTheListAndFromADownloadedCopy() throws Exception {
        SecretPaperListActivity list = openList("数学");
        final ListView papers = list.findViewById(R.id.lv_papers);
        waitFor(() -> papers.getAdapter().getCount() == 15);
        clickItem(papers, 0);
        Intent online = shadowOf(list).getNextStartedActivity();
        // From the online list no path extra is passed, so the viewer loads the paper's 2 pictures
        // from the server.
        assertNull(online.getStringExtra("path"));
        SecretPaperPictureActivity viewer = Robolectric.buildActivity(SecretPaperPictureActivity.class, online).setup().get();
        final ViewPager vp = viewer.findViewById(R.id.vp_pictures);
        waitFor(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2);
        assertEquals("七年级数学密卷（一元一次方程）", ((TextView) viewer.findViewById(R.id.tv_header_center)).getText().toString());

        SecretPaperDownloadBean copy = saveCopy((SecretPaperBean) papers.getAdapter().getItem(2), 1);
        SecretPaperDownloadActivity downloads = Robolectric.buildActivity(SecretPaperDownloadActivity.class).setup().get();
        final ListView lv = downloads.findViewById(R.id.lv_papers);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        clickItem(lv, 0);
        Intent local = shadowOf(downloads).getNextStartedActivity();
        // From the downloads screen the path extra is the copy's absolute directory, and the
        // viewer shows the 1 picture saved there.
        assertEquals(FileManager.getPaperDir(copy.path).getAbsolutePath(), local.getStringExtra("path"));
        viewer = Robolectric.buildActivity(SecretPaperPictureActivity.class, local).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.vp_pictures)).getAdapter().getCount());
        assertFalse(showsNoData(viewer));
    }

    @Test
    public void emptyListsAndFailuresShowTheNoDataView() throws Exception {
        // parent 3's child is in grade 8, which has no secret papers
        login("13800000003", "abcdef");
        SecretPaperListActivity empty = openList("数学");
        waitFor(() -> showsNoData(empty));
        assertEquals(0, ((ListView) empty.findViewById(R.id.lv_papers)).getAdapter().getCount());
        // nothing downloaded yet
        SecretPaperDownloadActivity downloads = Robolectric.buildActivity(SecretPaperDownloadActivity.class).setup().get();
        waitFor(() -> showsNoData(downloads));
        // a paper the server does not know
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecretPaperPictureActivity.class);
        // An unknown paperPath makes the viewer's request fail, and it then shows the no data
        // view.
        intent.putExtra("paperPath", "secretPaper/999");
        intent.putExtra("paperName", "不存在的试卷");
        SecretPaperPictureActivity viewer = Robolectric.buildActivity(SecretPaperPictureActivity.class, intent).setup().get();
        waitFor(() -> showsNoData(viewer));
    }

    @Test
    public void failedDownloadGoesBackToNotDownloadedAndLeavesNoFile() throws Exception {
        SecretPaperListActivity activity = openList("数学");
        final ListView lv = activity.findViewById(R.id.lv_papers);
        waitFor(() -> lv.getAdapter().getCount() == 15);
        final SecretPaperBean paper = (SecretPaperBean) lv.getAdapter().getItem(3);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SecretPaperDownloadService.class);
        start.putExtra("path", paper.path);
        start.putExtra("paperName", paper.paperName);
        // The paperPath is one the server does not know, so the download fails while path and name
        // belong to a real row.
        start.putExtra("paperPath", "secretPaper/999");
        Robolectric.buildService(SecretPaperDownloadService.class, start).create().startCommand(0, 1);
        waitFor(() -> states(paper.path).size() == 2);
        // A failed download broadcasts state 1 and then 0, the row goes back to its download text,
        // and no file or downloading entry is left.
        assertEquals(Arrays.asList(1, 0), states(paper.path));
        assertEquals("下载", rowText(lv, 3, R.id.tv_download));
        assertTrue(new FileManager().getFiles().isEmpty());
        assertTrue(SecretPaperDownloadService.downloading.isEmpty());
    }

    @Test
    public void failedLoadMoreStopsKeepsTheListAndAsksForTheSamePageAgain() throws Exception {
        SecretPaperListActivity activity = openList("数学");
        final ListView lv = activity.findViewById(R.id.lv_papers);
        waitFor(() -> lv.getAdapter().getCount() == 15);
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        // The test watches the layout through ReportTestSupport.watch and waits for its
        // "footer:false" entry before restoring the server url.
        List<String> seen = ReportTestSupport.watch(layout);
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, "http://127.0.0.1:9");
        try {
            // at the list's end, a pull up loads more
            lv.setSelection(14);
            shadowOf(Looper.getMainLooper()).idle();
            // Pulls up by a negative distance from ReportTestSupport.far, driving the gesture, not
            // the listener, so the layout's own load-more path runs.
            ReportTestSupport.pull(layout, -ReportTestSupport.far(layout));
            waitFor(() -> seen.contains("footer:false"));
        } finally {
            System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        }
        assertFalse(showsNoData(activity));
        // After the failure the 15 rows stay and no data is not shown, and the next load-more
        // reaching 17 shows the failed page was requested again.
        assertEquals(15, lv.getAdapter().getCount());
        loadMore(layout);
        waitFor(() -> lv.getAdapter().getCount() == 17);
    }
}
