/*
 * Lists downloaded papers in item_secret_paper_download rows. In edit mode each row shows a
 * selection icon that follows the bean's selected flag. setData and setEdit both redraw every row.
 */
package com.example.administrator.parentsclient.adapter.home.secretPaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;

import java.util.List;

/**
 * 已下载的密卷；编辑状态下每行显示是否选中
 */
public class SecretPaperDownloadAdapter extends BaseAdapter {

    private Context context;
    private List<SecretPaperDownloadBean> list;
    /**
     * False by default; while false the selection icon is hidden on every row.
     */
    private boolean edit;

    public SecretPaperDownloadAdapter(Context context, List<SecretPaperDownloadBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list and redraws; a null list gives no rows because getCount returns zero.
     */
    public void setData(List<SecretPaperDownloadBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public boolean getEdit() {
        return edit;
    }

    /**
     * Redraws at once so every row shows or hides its icon together.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_secret_paper_download, parent, false);
        }
        SecretPaperDownloadBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_paper_name)).setText(bean.paperName);
        ImageView ivSelect = convertView.findViewById(R.id.iv_select);
        // Visibility is set on every bind, so recycled rows follow the current edit mode.
        ivSelect.setVisibility(edit ? View.VISIBLE : View.GONE);
        // The icon follows the bean's selected flag even while hidden, so turning edit mode on
        // shows the current selection with no extra pass.
        ivSelect.setImageResource(bean.selected ? R.mipmap.icon_paper_selected : R.mipmap.icon_paper_unselected);
        return convertView;
    }
}
