/*
 * Stand-in for PictureSelector's picture entry (com.luck.picture.lib), which no registry here serves.
 * Holds only the members the app calls, and the path the stand-in preview reads.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private int position;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
