/*
 * Drives the received-likes screen under Robolectric: two clicks on the circle screen start an
 * activity, and ReceiveZanActivity is built from that intent. The test then checks the rows shown,
 * checks that tapping a row's detail area starts DynamicDetailActivity with that row's post
 * extras, checks that tapping a row's head sends the liker's uid, and checks that back finishes
 * the screen.
 */
package com.example.administrator.parentsclient.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.ReceiveZanBean.DataBean.ListBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class ReceiveZanTest extends CircleTestBase {

    @Test
    public void theLikesIReceivedListAndOpenTheLikedPostAndTheLiker() throws Exception {
        GroupMainActivity circle = openCircle();
        click(circle.ly4);
        click(circle.imgbut3);
        Intent intent = shadowOf(circle).getNextStartedActivity();
        // setup() takes the activity through create, start and resume with the captured intent, so
        // it begins as if the circle screen had launched it.
        ReceiveZanActivity likes = Robolectric.buildActivity(ReceiveZanActivity.class, intent).setup().get();
        ListView list = likes.findViewById(R.id.lv);
        List<ListBean> rows = rows(list, 3);
        assertEquals(3, rows.size());
        assertEquals("赵小丽家长", rows.get(0).getNickname());
        assertEquals("a1005", rows.get(0).getArticleInfoId());
        assertEquals("a1001", rows.get(2).getArticleInfoId());

        // getView(2, null, list) builds a fresh view for the third row, whose post is a1001, so
        // the extras asserted below belong to that row.
        click(list.getAdapter().getView(2, null, list).findViewById(R.id.ll_detail));
        Intent detail = nextStarted(likes);
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a1001", detail.getStringExtra("articleId"));
        assertEquals("u1001", detail.getStringExtra("friendUid"));
        assertEquals("2019-05-06 20:15:00", detail.getStringExtra("time"));
        assertEquals(1, detail.getIntExtra("zanCount", 0));
        assertEquals(0, detail.getIntExtra("ifZan", -1));

        click(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_head));
        assertEquals("u1003", shadowOf(likes).getNextStartedActivity().getStringExtra("friendUid"));
        click(likes.findViewById(R.id.tv_back));
        assertEquals(true, likes.isFinishing());
    }
}
