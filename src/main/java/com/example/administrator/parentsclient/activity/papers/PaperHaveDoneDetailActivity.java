package com.example.administrator.parentsclient.activity.papers;

/**
 * 已完成的考卷: the paper with the child's score, answers and the right answers.
 */
public class PaperHaveDoneDetailActivity extends PaperDetailActivity {

    @Override
    protected boolean isDone() {
        return true;
    }
}
