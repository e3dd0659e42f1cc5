package com.example.administrator.parentsclient.utils;

import java.io.File;

public class FileUtil {

    /**
     * 删除文件；目录连同其中的文件一起删除
     */
    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
