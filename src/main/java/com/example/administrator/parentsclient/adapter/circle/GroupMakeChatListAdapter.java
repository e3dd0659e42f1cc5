package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.GroupMakeChat;
import com.example.administrator.parentsclient.bean.circle.AddressListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts to choose for a new group chat. A tap on a row flips its slot in chosen between 1
 * and 0 and lets GroupMakeChat redraw the chosen ones; contacts and chosen are the lists
 * GroupMakeChat handed in, kept static because it reads them from a static method.
 */
public class GroupMakeChatListAdapter extends BaseAdapter {

    public static int[] chosen;
    public static List<AddressListBean.DataBean> contacts;
    private final Activity context;

    public GroupMakeChatListAdapter(Activity context, ArrayList<AddressListBean.DataBean> datas, int[] chosen) {
        this.context = context;
        GroupMakeChatListAdapter.contacts = datas;
        GroupMakeChatListAdapter.chosen = chosen;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public AddressListBean.DataBean getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_make_chat, parent, false);
        }
        AddressListBean.DataBean bean = contacts.get(position);
        final CheckBox choose = convertView.findViewById(R.id.cb_choose);
        choose.setChecked(chosen[position] != 0);
        CircleImages.load(context, bean.getHeadImgUrl(), convertView.findViewById(R.id.iv_head));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getMemoName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosen[position] = chosen[position] != 0 ? 0 : 1;
                choose.setChecked(chosen[position] != 0);
                GroupMakeChat.horizontalListSetting();
            }
        });
        return convertView;
    }
}
