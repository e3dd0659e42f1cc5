package com.example.administrator.parentsclient.bean.home.taskReport;

/**
 * The child's score and time against the class. All text: the scores go to TextView.setText and
 * the times (seconds) to DateUtil.ssToHour.
 */
public class HomeworkStudentScoreBean {
    public String studentTotalScore;//得分
    public String averageScore;//平均分
    public String fullMark;//满分
    public String averageSpentTime;//平均用时(秒)
    public String studentSpentTime;//用时(秒)
}
