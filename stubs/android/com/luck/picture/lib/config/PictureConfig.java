/*
 * Stand-in for PictureSelector's request codes (com.luck.picture.lib), which no registry here serves.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
