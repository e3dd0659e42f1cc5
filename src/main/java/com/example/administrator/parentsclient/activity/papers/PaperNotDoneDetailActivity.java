package com.example.administrator.parentsclient.activity.papers;

/**
 * 未完成的考卷: the paper's questions and their scores, not yet answered.
 */
public class PaperNotDoneDetailActivity extends PaperDetailActivity {

    @Override
    protected boolean isDone() {
        return false;
    }
}
