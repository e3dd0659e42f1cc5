/*
 * Describes one choice in a time-range picker: a label, a checked flag, an id, an optional child
 * list and start and end time strings. The type constructor fills in the label and a time window
 * ending now.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

import com.example.administrator.parentsclient.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TestChooseMonthBean {
    public String name;
    public boolean checked;
    public String startTime;
    public String endTime;
    public int id;
    public ArrayList<TestChooseMonthBean> list;

    public TestChooseMonthBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Sets endTime to the current moment, then for types 0 to 3 steps the same Calendar back by 1,
     * 3 or 6 months or by 1 year to get startTime. Type 4 leaves startTime null, and any other
     * type leaves both name and startTime null. Calendar clamps the day, so one month back from
     * March 31 gives the last day of February.
     */
    public TestChooseMonthBean(int type) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        endTime = DateUtil.longToStr(calendar.getTime().getTime());
        if (type == 0) {
            name = "一 个 月";
            calendar.add(Calendar.MONTH, -1);
            startTime = DateUtil.longToStr(calendar.getTime().getTime());
        } else if (type == 1) {
            name = "三 个 月";
            calendar.add(Calendar.MONTH, -3);
            startTime = DateUtil.longToStr(calendar.getTime().getTime());
        }
        else if (type == 2) {
            name = "半    年";
            calendar.add(Calendar.MONTH, -6);
            startTime = DateUtil.longToStr(calendar.getTime().getTime());
        }else if (type == 3) {
            name = "一    年";
            calendar.add(Calendar.YEAR, -1);
            startTime = DateUtil.longToStr(calendar.getTime().getTime());
        } else if (type == 4) {
            name = "一年以上";
            startTime = null;
        }
    }
}
