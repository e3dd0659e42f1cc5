/*
 * Mutable holder for one grid item, filled through setters: an icon resource, a label, the
 * Activity class to open and a from tag.
 */
package com.example.administrator.parentsclient.bean.common;

/**
 * One home-grid item: a local icon, its label and the screen it opens.
 */
public class ImageTextBean {

    private boolean local;
    /**
     * An int resource id; it reads 0 until setDrawable is called.
     */
    private int drawable;
    private String text;
    /**
     * The class to start, not an instance, so it can be handed to an Android Intent; null until
     * set.
     */
    private Class<?> nextActivity;
    private String from;

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Class<?> getNextActivity() {
        return nextActivity;
    }

    public void setNextActivity(Class<?> nextActivity) {
        this.nextActivity = nextActivity;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
