/*
 * Shows user search results in item_search_user rows: avatar, name, child line and an add button.
 * Taps on the add button or the avatar go to one OnSearchUserListener with the row position and
 * its result.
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
import com.example.administrator.parentsclient.bean.circle.FriendSearchBean;

import java.util.ArrayList;

/**
 * The rows of a user search: avatar, name, child and an add button (a friend already shows
 * "已是好友" and cannot be added). It keeps the caller's list; the caller notifies.
 */
public class SearchUserAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<FriendSearchBean.DataBean> datas;
    /**
     * Optional; when it is null, taps on add and avatar are ignored.
     */
    private OnSearchUserListener listener;

    public SearchUserAdapter(Context context, ArrayList<FriendSearchBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnSearchUserListener(OnSearchUserListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public FriendSearchBean.DataBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_user, parent, false);
        }
        final FriendSearchBean.DataBean bean = datas.get(position);
        ImageView head = convertView.findViewById(R.id.iv_head);
        // The child line is the child's name followed by the his_parent string.
        CircleImages.load(context, bean.getHeadImgUrl(), head);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_child)).setText(bean.getChildName() + context.getString(R.string.his_parent));
        TextView add = convertView.findViewById(R.id.tv_add);
        // Only friendFlag 1 counts as already a friend; any other value shows the add text and
        // enables the button.
        boolean friend = bean.getFriendFlag() == 1;
        add.setText(friend ? R.string.circle_added : R.string.circle_add);
        // A disabled view delivers no clicks, so onAdd below fires only for rows that are not yet
        // friends.
        add.setEnabled(!friend);
        // Rebound on each bind with this row's position and result, so recycled rows report the
        // user they now show.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdd(position, bean);
                }
            }
        });
        // The avatar tap also carries the row position, so the caller can find the result in its
        // own list.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHeadPhotoClick(position, bean);
                }
            }
        });
        return convertView;
    }

    /**
     * The position passed to each callback is the index into the caller's list at bind time.
     */
    public interface OnSearchUserListener {
        void onAdd(int pos, FriendSearchBean.DataBean dataBean);

        void onHeadPhotoClick(int pos, FriendSearchBean.DataBean dataBean);
    }
}
