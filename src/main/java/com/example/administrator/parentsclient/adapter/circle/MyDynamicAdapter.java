/*
 * Binds a feed of posts to item_dynamic_home rows and sends every tap in a row to a single
 * OnDynamicHomeListener. Each bind fills author, time, text, up to nine images and the counters,
 * then attaches one click handler to seven views. That handler picks the callback by the tapped
 * view's id; the content text and the row itself fall through to onDesc.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.DynamicHomeBean;
import com.example.administrator.parentsclient.utils.TimeUtils;

import java.util.List;

/**
 * The rows of a feed of posts: author, time, text, images, and share / comment / like / delete.
 * It keeps the caller's list; the caller refills it and notifies. Delete is shown only in my own
 * feed (showFlag "0").
 */
public class MyDynamicAdapter extends BaseAdapter {

    private final Context context;
    private final List<DynamicHomeBean.DataBean.ListBean> datas;
    /**
     * Compared as a string: only exactly "0" shows the delete button, and any other value, null
     * included, hides it.
     */
    private final String showFlag;
    private OnDynamicHomeListener listener;

    public MyDynamicAdapter(Context context, List<DynamicHomeBean.DataBean.ListBean> datas, String showFlag) {
        this.context = context;
        this.datas = datas;
        this.showFlag = showFlag;
    }

    public void setOnDynamicHomeListener(OnDynamicHomeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public DynamicHomeBean.DataBean.ListBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_home, parent, false);
        }
        final DynamicHomeBean.DataBean.ListBean item = datas.get(position);
        ImageView head = convertView.findViewById(R.id.iv_head);
        CircleImages.load(context, item.getHeadImageUrl(), head);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getNickname());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(TimeUtils.parseDate2(item.getCreateTime()));
        TextView content = convertView.findViewById(R.id.tv_content);
        content.setText(item.getArticleContent());
        // The post's images are handed to fill(), which first clears the row and then adds up to
        // nine non-empty urls.
        CircleImages.fill(context, convertView.findViewById(R.id.ll_images), item.getImgs());
        TextView comment = convertView.findViewById(R.id.tv_comment);
        // The label and the count are joined by a space, so a count of 3 shows as the comment
        // label followed by " 3".
        comment.setText(context.getString(R.string.circle_comment) + " " + item.getReviewsTimer());
        TextView zan = convertView.findViewById(R.id.tv_zan);
        zan.setText(context.getString(R.string.circle_zan) + " " + item.getPraiseTimer());
        // The like button is marked selected only when praiseFlag is 1. Because this is set on
        // every bind, a recycled row does not keep the previous post's state.
        zan.setSelected(item.getPraiseFlag() == 1);
        TextView share = convertView.findViewById(R.id.tv_share);
        TextView delete = convertView.findViewById(R.id.tv_delete);
        // Set on every bind, so recycled rows always follow showFlag.
        delete.setVisibility("0".equals(showFlag) ? View.VISIBLE : View.GONE);

        // A fresh handler is made on each bind and captures this row's position and post, so a
        // recycled view reports the post it now shows.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, every tap in the row is ignored.
                if (listener == null) {
                    return;
                }
                int id = v.getId();
                if (id == R.id.iv_head) {
                    listener.onHeadPhotoClick(position, item);
                } else if (id == R.id.tv_share) {
                    listener.onShare(position, item);
                } else if (id == R.id.tv_comment) {
                    listener.onComment(position, item);
                } else if (id == R.id.tv_zan) {
                    listener.onZan(position, item);
                } else if (id == R.id.tv_delete) {
                    listener.onDelete(position, item);
                } else {
                    // tv_content is not among the ids checked above, so taps on the content text
                    // land here. Any other view given this handler, such as the row itself, also
                    // arrives here as onDesc.
                    listener.onDesc(position, item);
                }
            }
        };
        head.setOnClickListener(click);
        share.setOnClickListener(click);
        comment.setOnClickListener(click);
        zan.setOnClickListener(click);
        delete.setOnClickListener(click);
        content.setOnClickListener(click);
        convertView.setOnClickListener(click);
        return convertView;
    }

    /**
     * Each callback receives the row position at bind time, which indexes the caller's list,
     * together with that row's post.
     */
    public interface OnDynamicHomeListener {
        void onShare(int pos, DynamicHomeBean.DataBean.ListBean data);

        void onComment(int pos, DynamicHomeBean.DataBean.ListBean data);

        void onDesc(int pos, DynamicHomeBean.DataBean.ListBean data);

        void onZan(int pos, DynamicHomeBean.DataBean.ListBean data);

        void onDelete(int pos, DynamicHomeBean.DataBean.ListBean data);

        void onHeadPhotoClick(int pos, DynamicHomeBean.DataBean.ListBean data);
    }
}
