/*
 * The circle's home screen switches between four bottom sections: the feeds, groups, contacts and
 * a message panel. Section 0 shows one of four feed fragments chosen by the feed tabs, and
 * sections 1 and 2 show the group list and the contact list. All six pages sit in one array; each
 * is created on first use and afterwards hidden and shown, so it keeps its state. Section 3 hides
 * the fragment container and shows the message panel instead. Unread badges are read from the
 * server on resume, when the message section opens, after a friend request is answered and after
 * received comments are fetched.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.CommentListBean;
import com.example.administrator.parentsclient.bean.circle.FriendAskBean;
import com.example.administrator.parentsclient.bean.circle.FriendRequestBean;
import com.example.administrator.parentsclient.bean.circle.MessageCountBean;
import com.example.administrator.parentsclient.fragment.circle.ClassDynamicFragment;
import com.example.administrator.parentsclient.fragment.circle.ContactListFragment;
import com.example.administrator.parentsclient.fragment.circle.FriendDynamicFragment;
import com.example.administrator.parentsclient.fragment.circle.GroupListFragment;
import com.example.administrator.parentsclient.fragment.circle.MyDynamicFragment;
import com.example.administrator.parentsclient.fragment.circle.SquareDynamicFragment;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 家长圈: four sections on the bottom bar. Posts (my, friends', the class's and the square's
 * feeds), group chats, contacts, and messages (friend requests, comments and likes on my posts,
 * with their unread badges). The header's right text posts, makes a group chat or adds a friend,
 * by section.
 */
public class GroupMainActivity extends BaseActivity {

    /**
     * Number badge for open friend requests.
     */
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.ll_header_left)
    LinearLayout layout;
    @BindView(R.id.id_groupr4_messageimgbut1)
    RelativeLayout imgbut1;
    @BindView(R.id.id_groupr4_messageimgbut2)
    RelativeLayout imgbut2;
    @BindView(R.id.id_groupr4_messageimgbut3)
    RelativeLayout imgbut3;
    @BindView(R.id.id_bottmbarqz_ly1)
    LinearLayout ly1;
    @BindView(R.id.id_bottmbarqz_ly2)
    LinearLayout ly2;
    @BindView(R.id.id_bottmbarqz_ly3)
    LinearLayout ly3;
    @BindView(R.id.id_bottmbarqz_ly4)
    LinearLayout ly4;
    @BindView(R.id.id_bottom_image001)
    ImageView img1;
    @BindView(R.id.id_bottom_image002)
    ImageView img2;
    @BindView(R.id.id_bottom_image003)
    ImageView img3;
    @BindView(R.id.id_bottom_image004)
    ImageView img4;
    @BindView(R.id.id_bottom_text001)
    TextView text1;
    @BindView(R.id.id_bottom_text002)
    TextView text2;
    @BindView(R.id.id_bottom_text003)
    TextView text3;
    @BindView(R.id.id_bottom_text004)
    TextView text4;
    @BindView(R.id.group_header_center)
    TextView headtext;
    /**
     * Red point for unread comments; ivRedPointNotice below is the one for likes.
     */
    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;
    @BindView(R.id.iv_red_point_notice)
    ImageView ivRedPointNotice;

    /**
     * My contacts' chat ids to their uids, rebuilt by ContactListFragment on each load.
     */
    public static HashMap<String, String> personMap = new HashMap<>();

    /** Pages of fl_group_content: the four feeds, then groups and contacts. */
    private static final int GROUPS = 4;
    private static final int CONTACTS = 5;
    /**
     * One slot per page index; a slot stays null until its page is first shown.
     */
    private final Fragment[] pages = new Fragment[6];
    /**
     * -1 means no page is shown yet, so the first showPage has nothing to hide.
     */
    private int shownPage = -1;
    /**
     * Current bottom section 0 to 3, which the header's right action is chosen by; -1 before the
     * first showSection.
     */
    private int section = -1;
    /**
     * Selected feed 0 to 3, kept while other sections are open, so returning to section 0 shows
     * the same feed.
     */
    private int feed = 0;
    private TextView headerRight;
    private View dynamicTabs;
    private View messagePanel;
    private View content;
    private TextView[] feedTabs;
    private LinearLayout[] sectionTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_main);
        ButterKnife.bind(this);
        headerRight = findViewById(R.id.group_header_right);
        dynamicTabs = findViewById(R.id.ll_dynamic_tabs);
        messagePanel = findViewById(R.id.ll_group_message);
        content = findViewById(R.id.fl_group_content);
        // Array order matches the section and feed indexes used by showSection and newPage.
        sectionTabs = new LinearLayout[]{ly1, ly2, ly3, ly4};
        feedTabs = new TextView[]{findViewById(R.id.tv_dynamic_mine), findViewById(R.id.tv_dynamic_friend),
                findViewById(R.id.tv_dynamic_class), findViewById(R.id.tv_dynamic_square)};
        for (int i = 0; i < feedTabs.length; i++) {
            // A final copy of the loop index, which the anonymous listener needs.
            final int index = i;
            feedTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through showSection(0) so the tab highlights and the header are redone
                    // along with the page.
                    feed = index;
                    showSection(0);
                }
            });
        }
        headerRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Section 1 opens making a group chat and section 2 opens user search; in sections
                // 0 and 3 the text is hidden and a tap does nothing here.
                if (section == 1) {
                    startActivity(new Intent(GroupMainActivity.this, GroupMakeChat.class));
                } else if (section == 2) {
                    startActivity(new Intent(GroupMainActivity.this, SearchUserActivity.class));
                }
            }
        });
        // Opens on section 0 with feed 0, my own posts.
        showSection(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the badges each time the screen comes back, for example after returning from
        // the likes screen.
        getMessageCount();
    }

    @OnClick({R.id.ll_header_left, R.id.id_groupr4_messageimgbut1, R.id.id_groupr4_messageimgbut2, R.id.id_groupr4_messageimgbut3,
            R.id.id_bottmbarqz_ly1, R.id.id_bottmbarqz_ly2, R.id.id_bottmbarqz_ly3, R.id.id_bottmbarqz_ly4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.id_bottmbarqz_ly1:
                showSection(0);
                break;
            case R.id.id_bottmbarqz_ly2:
                showSection(1);
                break;
            case R.id.id_bottmbarqz_ly3:
                showSection(2);
                break;
            case R.id.id_bottmbarqz_ly4:
                showSection(3);
                break;
            case R.id.id_groupr4_messageimgbut1:
                showFriendRequests();
                break;
            case R.id.id_groupr4_messageimgbut2:
                showReceiveComments();
                break;
            case R.id.id_groupr4_messageimgbut3:
                startActivity(new Intent(this, ReceiveZanActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Selects a bottom tab: its title, its header action and its page.
     */
    private void showSection(int index) {
        section = index;
        for (int i = 0; i < sectionTabs.length; i++) {
            sectionTabs[i].setSelected(i == index);
        }
        for (int i = 0; i < feedTabs.length; i++) {
            feedTabs[i].setSelected(i == feed);
        }
        // The header title copies the label of the selected bottom tab.
        headtext.setText(new TextView[]{text1, text2, text3, text4}[index].getText());
        // Indexed by section; only indexes 1 and 2 are read, so the entry at 0 is never used.
        int[] actions = {0, R.string.group_head_addfriend2, R.string.circle_add_friend};
        headerRight.setVisibility(index == 1 || index == 2 ? View.VISIBLE : View.GONE);
        if (index == 1 || index == 2) {
            headerRight.setText(actions[index]);
        }
        dynamicTabs.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        messagePanel.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        // The message panel and the fragment container take turns: exactly one of them is visible.
        content.setVisibility(index == 3 ? View.GONE : View.VISIBLE);
        if (index == 3) {
            getMessageCount();
        } else {
            // Maps section to page: section 0 with feed 2 shows page 2, section 1 shows page 4 and
            // section 2 shows page 5.
            showPage(index == 0 ? feed : index == 1 ? GROUPS : CONTACTS);
        }
    }

    private void showPage(int page) {
        // Selecting the page already shown does nothing, which also avoids adding a fragment
        // twice.
        if (page == shownPage) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shownPage >= 0 && pages[shownPage] != null) {
            transaction.hide(pages[shownPage]);
        }
        // First visit creates and adds the page; later visits only show it again.
        if (pages[page] == null) {
            pages[page] = newPage(page);
            transaction.add(R.id.fl_group_content, pages[page]);
        } else {
            transaction.show(pages[page]);
        }
        // commitNow applies the change at once, so shownPage matches what is on screen before the
        // next call.
        transaction.commitNow();
        shownPage = page;
    }

    private Fragment newPage(int page) {
        switch (page) {
            case 0:
                return new MyDynamicFragment();
            case 1:
                return new FriendDynamicFragment();
            case 2:
                return new ClassDynamicFragment();
            case 3:
                return new SquareDynamicFragment();
            case GROUPS:
                return new GroupListFragment();
            // Covers CONTACTS, the only other index showPage passes.
            default:
                return new ContactListFragment();
        }
    }

    /**
     * The badges: open friend requests as a number, unread comments and likes as red points.
     */
    private void getMessageCount() {
        new HttpImpl().messageCount(new HttpInterface() {
            @Override
            public void success(String response) {
                MessageCountBean bean = gson.fromJson(response, MessageCountBean.class);
                // The badges change only when the server reports success and the bound badge view
                // exists.
                if (bean.getMeta().isSuccess() && tvMessageCount != null) {
                    int asks = bean.getData().getFriendAskCount();
                    tvMessageCount.setText(String.valueOf(asks));
                    // For example 3 open requests show "3"; 0 hides the badge.
                    tvMessageCount.setVisibility(asks > 0 ? View.VISIBLE : View.GONE);
                    ivRedPoint.setVisibility(bean.getData().getReviewsCount() > 0 ? View.VISIBLE : View.GONE);
                    ivRedPointNotice.setVisibility(bean.getData().getPraiseCount() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        });
    }

    /**
     * 好友请求: a list of the requests; one is agreed to or ignored in a second dialog.
     */
    private void showFriendRequests() {
        new HttpImpl().getFriendRequest(new HttpInterface() {
            @Override
            public void success(String response) {
                FriendRequestBean bean = gson.fromJson(response, FriendRequestBean.class);
                if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                // Final so the dialog listener can pick the tapped request by its position.
                final List<FriendRequestBean.DataBean.ListBean> list = bean.getData().getList();
                if (list.isEmpty()) {
                    ToastUtil.showText(R.string.circle_no_request);
                    return;
                }
                String[] items = new String[list.size()];
                for (int i = 0; i < items.length; i++) {
                    // Each row is "nickname：message", in the same order as list, so the row index
                    // is also the list index.
                    items[i] = list.get(i).getNickname() + "：" + list.get(i).getMessage();
                }
                new AlertDialog.Builder(GroupMainActivity.this)
                        .setTitle(R.string.circle_friend_request)
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                answerFriendRequest(list.get(which));
                            }
                        })
                        .show();
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, "20", "1");
    }

    private void answerFriendRequest(final FriendRequestBean.DataBean.ListBean request) {
        new AlertDialog.Builder(this)
                .setTitle(request.getNickname())
                .setMessage(request.getMessage())
                .setNegativeButton(R.string.circle_ignore, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ignoring deletes the request by its validation id; agreeing sends the
                        // requester's uid with that id.
                        new HttpImpl().friendRequestDelete(answered(false), request.getFriendValidationInfoId());
                    }
                })
                .setPositiveButton(R.string.circle_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new HttpImpl().agreeRequest(answered(true), request.getUid(), request.getFriendValidationInfoId());
                    }
                })
                .show();
    }

    /**
     * After a request is handled: a new friend reloads the contacts; the badges are read again.
     */
    private HttpInterface answered(final boolean agreed) {
        return new HttpInterface() {
            @Override
            public void success(String response) {
                FriendAskBean bean = gson.fromJson(response, FriendAskBean.class);
                // Success is shown only for an agreement that the server reports as successful
                // with data equal to 1.
                if (agreed && bean.getMeta().isSuccess() && bean.getData() == 1) {
                    ToastUtil.showText(R.string.circle_agree_success);
                    // Reloads contacts only if that page was already created; a page created later
                    // loads on its own.
                    if (pages[CONTACTS] != null) {
                        ((ContactListFragment) pages[CONTACTS]).updateDate();
                    }
                }
                // The badges are re-read whatever the outcome, including after an ignore.
                getMessageCount();
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        };
    }

    /**
     * 收到的评论: the comments on my posts; reading them clears the red point.
     */
    private void showReceiveComments() {
        new HttpImpl().getReceiveComment(new HttpInterface() {
            @Override
            public void success(String response) {
                CommentListBean bean = gson.fromJson(response, CommentListBean.class);
                if (!bean.getMeta().isSuccess()) {
                    ToastUtil.showText(bean.getMeta().getMessage());
                    return;
                }
                List<CommentListBean.DataBean.ListBean> list = bean.getData().getList();
                if (list.isEmpty()) {
                    ToastUtil.showText(R.string.circle_no_comment);
                } else {
                    String[] items = new String[list.size()];
                    for (int i = 0; i < items.length; i++) {
                        // Each row has two lines: "nickname：comment", then the content of the post
                        // that was commented on.
                        items[i] = list.get(i).getNickname() + "：" + list.get(i).getComment() + "\n" + list.get(i).getArticleContent();
                    }
                    new AlertDialog.Builder(GroupMainActivity.this)
                            .setTitle(R.string.circle_receive_comment)
                            .setItems(items, null)
                            .show();
                }
                // Re-reads the badges after the comments are fetched, even when the list is empty.
                getMessageCount();
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, "1");
    }
}
