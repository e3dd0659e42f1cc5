package com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice;

import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.ParsingMonthChooseActivity;

/**
 * 选择时间：五个固定范围，当前的 "chooseMonth" 为橙色；选中的范围以结果码 200 和 "chooseMonth" 返回。
 * It is ParsingMonthChooseActivity, which does exactly this (ButterKnife finds that class's binding
 * through the superclass).
 */
public class MonthChooseActivity extends ParsingMonthChooseActivity {
}
