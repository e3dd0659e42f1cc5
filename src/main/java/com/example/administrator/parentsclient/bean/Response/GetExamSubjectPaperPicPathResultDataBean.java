/*
 * Holds seven values for one exam subject, four Strings including paperPicPath and three ints,
 * each behind a plain getter and setter with no checks.
 */
package com.example.administrator.parentsclient.bean.Response;

public class GetExamSubjectPaperPicPathResultDataBean {

    /**
     * ksh, bjpm and njpm are primitive int, so an unset value reads as 0; the String fields read
     * as null.
     */
    private int ksh;
    private String xkdm;
    private int bjpm;
    private int njpm;
    private String xkmc;
    private String kskmfs;
    /**
     * Stored and returned as given; nothing here checks its format.
     */
    private String paperPicPath;

    public int getKsh() {
        return ksh;
    }

    public void setKsh(int ksh) {
        this.ksh = ksh;
    }

    public String getXkdm() {
        return xkdm;
    }

    public void setXkdm(String xkdm) {
        this.xkdm = xkdm;
    }

    public int getBjpm() {
        return bjpm;
    }

    public void setBjpm(int bjpm) {
        this.bjpm = bjpm;
    }

    public int getNjpm() {
        return njpm;
    }

    public void setNjpm(int njpm) {
        this.njpm = njpm;
    }

    public String getXkmc() {
        return xkmc;
    }

    public void setXkmc(String xkmc) {
        this.xkmc = xkmc;
    }

    public String getKskmfs() {
        return kskmfs;
    }

    public void setKskmfs(String kskmfs) {
        this.kskmfs = kskmfs;
    }

    public String getPaperPicPath() {
        return paperPicPath;
    }

    public void setPaperPicPath(String paperPicPath) {
        this.paperPicPath = paperPicPath;
    }
}
