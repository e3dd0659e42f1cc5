/*
 * Builds one ListView row per TestDetailBean, showing the question number and type name, then
 * either the student's text answer or a pager of answer and annotation pictures. getView reuses
 * rows through a ButterKnife ViewHolder kept in the row's tag. Picture fields are comma-separated
 * strings: answer pictures come first, then annotation pictures, and they are shown through a
 * clickable SecretPagerPictureAdapter. When no pictures result, the text answer is shown instead,
 * or 无 if it is empty.
 */
package com.example.administrator.parentsclient.adapter.home.testReport;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailBean;
import com.example.administrator.parentsclient.utils.StringUtil;

import java.util.ArrayList;

/**
 *  考试详情我的答案
 */

public class CardTestDetailAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TestDetailBean> listMyAnswer;

    public CardTestDetailAdapter(Context context, ArrayList<TestDetailBean> list) {
        this.context = context;

        this.listMyAnswer = list;
    }

    @Override
    public int getCount() {
        // Requires a non-null list, since its size is read directly.
        return listMyAnswer.size();
    }

    @Override
    public Object getItem(int i) {
        return listMyAnswer.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only a fresh row is inflated and bound; a recycled row brings its holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myanswer_list, parent, false);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For example questionNo 3 with type name 单选题 gives "3、单选题".
        holder.tvAnswerNumber.setText(listMyAnswer.get(position).questionNo + "、" + listMyAnswer.get(position).questionTypeName);

        String answerPicture = listMyAnswer.get(position).answerPicture;
        String annotation = listMyAnswer.get(position).annotation;
        String studentAnswer = listMyAnswer.get(position).studentAnswer;
        int questionTypeId = listMyAnswer.get(position).questionTypeId;

        Log.i("dev","answerPicture ++ "+ answerPicture);

        //如果答案图片和批注图片都没有--  加载答案
        //如果答案图片没有 有批注  加载批注
        //如果有答案图片    加载答案

        if (StringUtil.isEmpty(answerPicture) && StringUtil.isEmpty(annotation)) {//加载答案
            if (!StringUtil.isEmpty(studentAnswer)) {//有文字答案时显示答案

                // For type id 122 the stored answer "0" is shown as 错误 and any other value as 正确.
                if (questionTypeId == 122) {
                    holder.tvMyAnswer.setText("0".equals(studentAnswer) ? "错误" : "正确");
                } else {
                    holder.tvMyAnswer.setText(studentAnswer);
                }
                // Both visibilities are set on every bind because a recycled row may still be in
                // the opposite state.
                holder.vpPagerMyAnswer.setVisibility(View.GONE);
                holder.tvMyAnswer.setVisibility(View.VISIBLE);
            } else {//没有图片  不显示图片 没有答案标为空
                holder.vpPagerMyAnswer.setVisibility(View.GONE);
                holder.tvMyAnswer.setVisibility(View.VISIBLE);
                holder.tvMyAnswer.setText("无");
            }
        } else {//有答案图片    加载答案 有批注图片  加载批注图片
            ArrayList<String> list = new ArrayList<>();
            if (!StringUtil.isEmpty(answerPicture)) {//答案图片不是空
                // For example "a.jpg,b.jpg" plus an annotation of "c.jpg" gives [a.jpg, b.jpg,
                // c.jpg], so the annotation is the last page.
                String[] pics = answerPicture.split(",");
                for (String pic : pics) {
                    list.add(pic);
                }
            }
            if (!StringUtil.isEmpty(annotation)) {//批注图片不是空
                String[] picsAnnotation = annotation.split(",");
                for (String pic : picsAnnotation) {
                    list.add(pic);
                }
            }
            // split drops trailing empty strings, so a value made only of commas, such as ",",
            // adds nothing and the list can still be empty here.
            if(list.size() > 0){
                holder.tvMyAnswer.setVisibility(View.GONE);
                holder.vpPagerMyAnswer.setVisibility(View.VISIBLE);
                // A new pager adapter is set on every bind so a recycled row never keeps the
                // previous question's pictures; clickable true lets a tap open the full preview.
                holder.vpPagerMyAnswer.setAdapter(new SecretPagerPictureAdapter(context, list,true));
            }else {
                // Same text fallback as the no-picture branch above.
                if (!StringUtil.isEmpty(studentAnswer)) {//有文字答案时显示答案

                    if (questionTypeId == 122) {
                        holder.tvMyAnswer.setText("0".equals(studentAnswer) ? "错误" : "正确");
                    } else {
                        holder.tvMyAnswer.setText(studentAnswer);
                    }
                    holder.vpPagerMyAnswer.setVisibility(View.GONE);
                    holder.tvMyAnswer.setVisibility(View.VISIBLE);
                } else {//没有图片  不显示图片 没有答案标为空
                    holder.vpPagerMyAnswer.setVisibility(View.GONE);
                    holder.tvMyAnswer.setVisibility(View.VISIBLE);
                    holder.tvMyAnswer.setText("无");
                }
            }

        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_answer_number)
        TextView tvAnswerNumber;
        @BindView(R.id.tv_my_answer)
        TextView tvMyAnswer;
        @BindView(R.id.vp_pager_my_answer)
        ViewPager vpPagerMyAnswer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
