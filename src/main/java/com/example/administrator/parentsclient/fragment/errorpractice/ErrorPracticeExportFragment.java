package com.example.administrator.parentsclient.fragment.errorpractice;

/**
 * 错题导出：the export papers (paperType 4), otherwise the same as the repeat tab.
 */
public class ErrorPracticeExportFragment extends ErrorPracticeRepeatFragment {

    @Override
    protected int getPaperType() {
        return 4;
    }
}
