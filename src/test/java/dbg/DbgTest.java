package dbg;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.errorpractice.*;
import org.junit.Test;
public class DbgTest extends ServerTestBase {
  @Test public void t() throws Exception {
    login("13800000001", "123456");
    SingleSubjectListActivity book = ErrorPracticeTest.open(SingleSubjectListActivity.class, 2, "数学");
    for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    View page = ErrorPracticeTest.page((android.support.v4.view.ViewPager) book.findViewById(R.id.subject_viewPager), 0);
    RecyclerView r = (RecyclerView) page.findViewById(R.id.wrong_rcy);
    System.out.println("DBG count=" + r.getAdapter().getItemCount() + " children=" + r.getChildCount() + " h=" + r.getHeight() + " pageH=" + page.getHeight()
      + " vp=" + book.findViewById(R.id.subject_viewPager).getHeight() + " vis=" + book.findViewById(R.id.subject_viewPager).getVisibility() + " refresh=" + book.findViewById(R.id.refresh_ll).getVisibility()
      + " srl=" + page.findViewById(R.id.smartRefresh_rcy).getHeight() + " none=" + page.findViewById(R.id.none_ll).getVisibility());
  }
}
