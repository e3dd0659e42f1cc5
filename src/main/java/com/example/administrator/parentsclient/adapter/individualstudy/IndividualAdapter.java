/*
 * Builds the rows of a RecyclerView in which each row compares one study statistic for the child
 * with the same statistic for the class. The flag given to the constructor picks the mode for the
 * adapter's lifetime: flag 0 shows eight learning rows from the learn bean, and any other value
 * shows seven exercise rows from the exercise bean. Callers pass a fetched bean to the matching
 * setter, which keeps only its first data entry and asks the list to redraw; until then every row
 * shows zeros. onBindViewHolder picks a getter pair by position, turns null into "0", fills the
 * three texts and colours the child's text from an integer comparison. The last row of each mode
 * shows seconds formatted through secToTime and unitFormat.
 */
package com.example.administrator.parentsclient.adapter.individualstudy;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.individualinfo.IndiExerciseStatisticsBean;
import com.example.administrator.parentsclient.bean.individualinfo.IndiLearnStatisticsBean;

/**
 * The rows are not backed by a list. getItemCount returns a fixed count for each mode, and
 * onBindViewHolder maps each position to a hard-coded pair of getters, so the rows appear even
 * before any data is set.
 */
public class IndividualAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * 0 selects the learning mode, which reads learnDataBean across positions 0 to 7. Any other
     * value selects the exercise mode, which reads exerciseDataBean across positions 0 to 6. It is
     * assigned only in the constructor, so one adapter never switches modes.
     */
    private int flag;
    /**
     * Used to inflate each row and to read the title strings, the prefix and suffix strings and
     * the gray colour when a row is bound.
     */
    private Context context;
    /**
     * The whole learning response is stored, but binding reads only learnDataBean, which is taken
     * from its first data entry.
     */
    private IndiLearnStatisticsBean learnStatisticsBean;
    /**
     * Null until setLearnStatisticsBean runs; while null, every learning row binds with both
     * values set to "0".
     */
    private IndiLearnStatisticsBean.DataBean learnDataBean;
    /**
     * Null until setExerciseStatisticsBean runs; while null, every exercise row binds with both
     * values set to "0".
     */
    private IndiExerciseStatisticsBean.DataBean exerciseDataBean;
    /**
     * The whole exercise response is stored, but binding reads only exerciseDataBean, which is
     * taken from its first data entry.
     */
    private IndiExerciseStatisticsBean exerciseStatisticsBean;

    /**
     * No data is needed here. The adapter can be attached at once and shows zero rows of the right
     * count until a setter supplies data.
     */
    public IndividualAdapter(Context context, int flag) {
        this.flag = flag;
        this.context = context;
    }

    /**
     * The bean must hold a non-empty data list. get(0) throws IndexOutOfBoundsException on an
     * empty list, and a null bean or list throws NullPointerException. Entries after the first are
     * ignored. On an adapter built with a non-zero flag, this data is stored but no row reads it.
     */
    public void setLearnStatisticsBean(IndiLearnStatisticsBean learnStatisticsBean) {
        this.learnStatisticsBean = learnStatisticsBean;
        // The first entry is cached before notifyDataSetChanged so that the rebind that follows
        // already sees the new values.
        learnDataBean = this.learnStatisticsBean.getData().get(0);
        // Rebinds every visible row, because all the learning rows draw from this one data entry.
        notifyDataSetChanged();
    }

    /**
     * Mirrors setLearnStatisticsBean for exercise data. It has the same empty-list and null
     * preconditions, and only the first entry is kept. It only affects what is shown when flag is
     * non-zero.
     */
    public void setExerciseStatisticsBean(IndiExerciseStatisticsBean exerciseStatisticsBean) {
        this.exerciseStatisticsBean = exerciseStatisticsBean;
        // Cached before the notify below, so that the rows rebound next read this entry rather
        // than the previous one or null.
        exerciseDataBean = this.exerciseStatisticsBean.getData().get(0);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same item layout. Because getItemViewType is not overridden, all
        // rows share one holder pool and any holder can be rebound to any position.
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.adapter_study_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each reachable case assigns both values before use. Only positions below getItemCount
        // are bound, and those are exactly the case labels, so the empty starting values are never
        // parsed.
        String iMyChild = "";
        String iClass = "";
        // Looked up on every bind because a recycled holder may come from any position. The title,
        // the child's text on the left and the class's text on the right all live in the shared
        // layout.
        TextView itemTitleTv = (TextView) holder.getView(R.id.item_title_tv);
        TextView itemLeftTv = (TextView) holder.getView(R.id.item_left_tv);
        TextView itemRightTv = (TextView) holder.getView(R.id.item_right_tv);
        // The reset must come first. A recycled holder may still carry green or red from its last
        // position, and without the reset, equal values would show that stale colour.
        itemLeftTv.setTextColor(context.getResources().getColor(R.color.text_dot_gray));
        // The learning branch. Positions 0 to 7 match the eight rows that getItemCount returns for
        // flag 0.
        if (flag == 0) {
            switch (position) {
                case 0:
                    // A missing data entry is treated as zero on both sides. The row then reads as
                    // 0 against 0 and stays gray.
                    if (learnDataBean != null) {
                        // Only null is replaced with "0". Any other string is shown exactly as
                        // received and is parsed by the comparison below.
                        if (learnDataBean.getCoursewareRepositoryTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = learnDataBean.getCoursewareRepositoryTimer();
                        }
                        if (learnDataBean.getClassCoursewareRepositoryTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = learnDataBean.getClassCoursewareRepositoryTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.coursewareRepositoryTimer));
                    // The text is the prefix, then the raw count, then the unit suffix. For
                    // example, a child value of "5" against a class value of "3" shows 5 on the
                    // left and 3 on the right, and because 5 > 3 the left text turns green.
                    itemLeftTv.setText(context.getString(R.string.my_children_indi )+ iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes) + iClass + context.getString(R.string.individual_times));
                    // Both values must be decimal integer strings, since Integer.parseInt throws
                    // on anything else. Green marks the child above the class and red marks the
                    // child below. When the two are equal the row keeps the layout's gray, set above.
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // Positions 1 to 6 repeat position 0 step for step. Only the getter pair and the
                // title resource change, so a new count row follows the same template.
                case 1:
                    if (learnDataBean != null) {
                        if (learnDataBean.getMicrocourseRepositoryTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = learnDataBean.getMicrocourseRepositoryTimer();
                        }
                        if (learnDataBean.getClassMicrocourseRepositoryTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = learnDataBean.getClassMicrocourseRepositoryTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.microcourseRepositoryTimer));
                    itemLeftTv.setText(context.getString(R.string.my_children_indi ) + iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes) + iClass + context.getString(R.string.individual_times));
                    // The comparison parses each string again. A value outside the int range, for
                    // example beyond 2147483647, makes Integer.parseInt throw while the row is
                    // being bound.
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // Each side falls back to "0" on its own. So the child's count can show while the
                // class side reads zero, and the comparison then colours the child green for any
                // positive count.
                case 2:
                    if (learnDataBean != null) {
                        if (learnDataBean.getCoursewareTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = learnDataBean.getCoursewareTimer();
                        }
                        if (learnDataBean.getClassCoursewareTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = learnDataBean.getClassCoursewareTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.coursewareTimer));
                    itemLeftTv.setText(context.getString(R.string.my_children_indi ) + iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes) + iClass + context.getString(R.string.individual_times));
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // The same count template as position 0, applied to the microcourse pair.
                case 3:
                    if (learnDataBean != null) {
                        if (learnDataBean.getMicrocourseTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = learnDataBean.getMicrocourseTimer();
                        }
                        if (learnDataBean.getClassMicrocourseTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = learnDataBean.getClassMicrocourseTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.microcourseTimer));
                    itemLeftTv.setText(context.getString(R.string.my_children_indi) + iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes )+ iClass + context.getString(R.string.individual_times));
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // The same count template, applied to the collected courseware pair.
                case 4:
                    if (learnDataBean != null) {
                        if (learnDataBean.getCollectionCoursewareTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = learnDataBean.getCollectionCoursewareTimer();
                        }
                        if (learnDataBean.getClassCollectionCoursewareTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = learnDataBean.getClassCollectionCoursewareTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.collectionCoursewareTimer));
                    itemLeftTv.setText(context.getString(R.string.my_children_indi ) + iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes )+ iClass + context.getString(R.string.individual_times));
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // The same count template, applied to the collected microcourse pair.
                case 5:
                    if (learnDataBean != null) {
                        if (learnDataBean.getCollectionMicrocourseTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = learnDataBean.getCollectionMicrocourseTimer();
                        }
                        if (learnDataBean.getClassCollectionMicrocourseTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = learnDataBean.getClassCollectionMicrocourseTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.collectionMicrocourseTimer));
                    itemLeftTv.setText(context.getString(R.string.my_children_indi ) + iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes) + iClass + context.getString(R.string.individual_times));
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // The last count row in learning mode, applied to the error video pair. The next
                // position switches to a time display.
                case 6:
                    if (learnDataBean != null) {
                        if (learnDataBean.getErrorVideoTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = learnDataBean.getErrorVideoTimer();
                        }
                        if (learnDataBean.getClassErrorVideoTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = learnDataBean.getClassErrorVideoTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.errorVideoTimer));
                    itemLeftTv.setText(context.getString(R.string.my_children_indi ) + iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes )+ iClass + context.getString(R.string.individual_times));
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // The total-time row treats both values as seconds. It shows them through
                // secToTime instead of with the count suffix, and the class side uses the minutes
                // prefix. For example, child "3725" and class "600" show 01"02"05" against
                // 00"10"00", and the left text turns green.
                case 7:
                    if (learnDataBean != null) {
                        if (learnDataBean.getTotalTime() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = learnDataBean.getTotalTime();
                        }
                        if (learnDataBean.getClassTotalTime() == null) {
                            iClass = "0";
                        } else {
                            iClass = learnDataBean.getClassTotalTime();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.totalTime));
                    // Parsed before formatting, so the value must be a decimal integer. secToTime
                    // then turns zero or a negative value into the all-zero time.
                    itemLeftTv.setText(context.getString(R.string.my_children_indi) + secToTime(Integer.parseInt(iMyChild)));
                    itemRightTv.setText(context.getString(R.string.individual_classminutes ) + secToTime(Integer.parseInt(iClass)));
                    // The colour is decided on the raw seconds, not on the formatted text, so 3725
                    // beats 600 even though both display two-digit fields.
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
            }
        } else {
            // The exercise branch, used for any non-zero flag. Positions 0 to 6 match the seven
            // rows that getItemCount returns in this mode, and every case reads exerciseDataBean.
            switch (position) {
                case 0:
                    // As in the learning branch, a missing exercise entry shows 0 against 0 and
                    // leaves the row gray.
                    if (exerciseDataBean != null) {
                        if (exerciseDataBean.getSelfDetectionTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = exerciseDataBean.getSelfDetectionTimer();
                        }
                        if (exerciseDataBean.getClassSelfDetectionTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = exerciseDataBean.getClassSelfDetectionTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.selfDetectionTimer));
                    itemLeftTv.setText(context.getString(R.string.my_children_indi ) + iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes) + iClass + context.getString(R.string.individual_times));
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // Positions 1 to 5 repeat position 0's count template. Only the getter pair and
                // the title resource differ.
                case 1:
                    if (exerciseDataBean != null) {
                        if (exerciseDataBean.getWrongQuestionTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = exerciseDataBean.getWrongQuestionTimer();
                        }
                        if (exerciseDataBean.getClassWrongQuestionTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = exerciseDataBean.getClassWrongQuestionTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.wrongQuestionTimer));
                    itemLeftTv.setText(context.getString(R.string.my_children_indi ) + iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes )+ iClass + context.getString(R.string.individual_times));
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // The same count template, applied to the wrong-question exercise pair.
                case 2:
                    if (exerciseDataBean != null) {
                        if (exerciseDataBean.getWrongQuestionExerciseTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = exerciseDataBean.getWrongQuestionExerciseTimer();
                        }
                        if (exerciseDataBean.getClassWrongQuestionExerciseTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = exerciseDataBean.getClassWrongQuestionExerciseTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.wrongQuestionExerciseTimer));
                    itemLeftTv.setText(context.getString(R.string.my_children_indi) + iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes ) + iClass + context.getString(R.string.individual_times));
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // The same count template, applied to the parent self-detection pair.
                case 3:
                    if (exerciseDataBean != null) {
                        if (exerciseDataBean.getParentSelfDetectionTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = exerciseDataBean.getParentSelfDetectionTimer();
                        }
                        if (exerciseDataBean.getClassParentSelfDetectionTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = exerciseDataBean.getClassParentSelfDetectionTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.parentSelfDetectionTimer));
                    itemLeftTv.setText(context.getString(R.string.my_children_indi ) + iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes) + iClass + context.getString(R.string.individual_times));
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // The same count template, applied to the parent wrong-question pair.
                case 4:
                    if (exerciseDataBean != null) {
                        if (exerciseDataBean.getParentWrongTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = exerciseDataBean.getParentWrongTimer();
                        }
                        if (exerciseDataBean.getClassParentWrongTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = exerciseDataBean.getClassParentWrongTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.parentWrongTimer));
                    itemLeftTv.setText(context.getString(R.string.my_children_indi) + iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes ) + iClass + context.getString(R.string.individual_times));
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // The last count row in exercise mode, applied to the parent expand pair.
                case 5:
                    if (exerciseDataBean != null) {
                        if (exerciseDataBean.getParentExpandTimer() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = exerciseDataBean.getParentExpandTimer();
                        }
                        if (exerciseDataBean.getClassParentExpandTimer() == null) {
                            iClass = "0";
                        } else {
                            iClass = exerciseDataBean.getClassParentExpandTimer();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.parentExpandTimer));
                    itemLeftTv.setText(context.getString(R.string.my_children_indi) + iMyChild + context.getString(R.string.individual_times));
                    itemRightTv.setText(context.getString(R.string.individual_classtimes )+ iClass + context.getString(R.string.individual_times));
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
                // The exercise total-time row works like learning position 7. Both values are
                // seconds shown through secToTime with the minutes prefix, and the colour comes
                // from comparing the raw seconds.
                case 6:
                    if (exerciseDataBean != null) {
                        if (exerciseDataBean.getExerciseTotalTime() == null) {
                            iMyChild = "0";
                        } else {
                            iMyChild = exerciseDataBean.getExerciseTotalTime();
                        }
                        if (exerciseDataBean.getClassExerciseTotalTime() == null) {
                            iClass = "0";
                        } else {
                            iClass = exerciseDataBean.getClassExerciseTotalTime();
                        }
                    } else {
                        iMyChild = "0";
                        iClass = "0";
                    }
                    itemTitleTv.setText(context.getString(R.string.exerciseTotalTime));
                    // For example, a child value of "125" shows as 00"02"05", since it is under an
                    // hour, and a class value of "0" shows as 00"00"00".
                    itemLeftTv.setText(context.getString(R.string.my_children_indi) + secToTime(Integer.parseInt(iMyChild)));
                    itemRightTv.setText(context.getString(R.string.individual_classminutes) + secToTime(Integer.parseInt(iClass)));
                    if (Integer.parseInt(iMyChild) > Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#11ab30"));
                    } else if (Integer.parseInt(iMyChild) < Integer.parseInt(iClass)) {
                        itemLeftTv.setTextColor(Color.parseColor("#FE4141"));
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The counts must stay in step with the case labels: 8 for cases 0 to 7 when flag is 0,
        // and 7 for cases 0 to 6 otherwise. Adding a row means adding a case and raising the count
        // together. The counts do not depend on whether data has arrived.
        if (flag == 0) {
            return 8;
        } else {
            return 7;
        }
    }

    /**
     * 秒转时分秒
     */
    private String secToTime(int time) {
        // Splits a count of seconds into hours, minutes and seconds. Each part is zero-padded to
        // two digits, and a double-quote character follows every part, including the last. For
        // example, 3725 gives minute = 62, which is not under 60, so hour = 1, minute = 2 and
        // second = 5, producing 01"02"05".
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or a negative input returns the all-zero form, already ending in its quote, so rows
        // without data show zero time.
        if (time <= 0)
            return "00\"00\"00\"";
        else {
            minute = time / 60;
            // Under one hour, so the hour field is fixed at "00". For example, 125 seconds gives
            // minute = 2 and second = 5, producing 00"02"05".
            if (minute < 60) {
                second = time % 60;
                timeStr = "00" + "\"" + unitFormat(minute) + "\"" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Caps the display at 99 hours so the hour field stays two digits. Any input of
                // 360000 seconds or more returns the capped form with its trailing quote.
                if (hour > 99)
                    return "99\"59\"59\"";
                minute = minute % 60;
                // Subtracting the whole hours and minutes gives the same result as time % 60. For
                // example, 3725 - 3600 - 120 = 5.
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + "\"" + unitFormat(minute) + "\"" + unitFormat(second);
            }
        }
        // The closing quote is added here for both computed branches. The early returns already
        // include it, so it must not be added to them again.
        return timeStr + "\"";
    }

    /**
     * 单位格式化
     */
    private String unitFormat(int i) {
        // Pads 0 to 9 with a leading zero, so 5 becomes "05", and leaves 10 and above unchanged.
        // secToTime only passes non-negative parts, and the cap keeps hours at 99 or below, so the
        // result is always two digits there.
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
