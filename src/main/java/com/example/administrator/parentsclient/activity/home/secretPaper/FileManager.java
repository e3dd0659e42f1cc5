/*
 * Stores downloaded papers on internal storage and reads them back. getPaperDir turns a download
 * path into a directory name; the downloader fills that directory with images and then calls
 * saveInfo, and only after that does getFiles list it. getPictures returns the image files of one
 * listed directory. Every location derives from getRootDir, so the application instance must exist
 * before any of these calls.
 */
package com.example.administrator.parentsclient.activity.home.secretPaper;

import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 已下载的密卷：每份一个目录（在 files/secretPaper 下），里面是试卷图片和记录 path、paperName、
 * paperPath 的 paper.json；没有 paper.json 的目录（未下完）不算
 */
public class FileManager {

    public static final String INFO_FILE = "paper.json";

    public static File getRootDir() {
        return new File(MyApplication.getInstance().getFilesDir(), "secretPaper");
    }

    /**
     * 一份密卷（按下载地址 path）存放的目录
     */
    public static File getPaperDir(String path) {
        // The directory name is the hex of String.hashCode. A hash of 255 gives "ff" and a
        // negative hash such as -1 gives "ffffffff"; the same path always maps to the same
        // directory.
        return new File(getRootDir(), Integer.toHexString(path.hashCode()));
    }

    public List<SecretPaperDownloadBean> getFiles() {
        List<SecretPaperDownloadBean> list = new ArrayList<>();
        File[] dirs = getRootDir().listFiles();
        // listFiles returns null when the root does not exist yet, for example before any
        // download, and that yields an empty list.
        if (dirs == null) {
            return list;
        }
        // Sorted by directory name, that is by the hex names, not by download time.
        Arrays.sort(dirs);
        for (File dir : dirs) {
            File info = new File(dir, INFO_FILE);
            if (!info.isFile()) {
                continue;
            }
            try (Reader reader = new InputStreamReader(new FileInputStream(info), "UTF-8")) {
                SecretPaperDownloadBean bean = new Gson().fromJson(reader, SecretPaperDownloadBean.class);
                // A record without path is skipped, as is any record that fails to read or parse.
                // filePath comes from the directory actually found, not from the stored record.
                if (bean != null && bean.path != null) {
                    bean.filePath = dir.getAbsolutePath();
                    list.add(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 下载完成后写入记录，此后 getFiles 才列出这份密卷
     */
    public void saveInfo(File dir, SecretPaperDownloadBean bean) throws IOException {
        // Overwrites any earlier record. Failures propagate so the caller knows the paper was not
        // registered.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, INFO_FILE)), "UTF-8")) {
            writer.write(new Gson().toJson(bean));
        }
    }

    /**
     * 目录里的试卷图片（按文件名排序），不含记录文件
     */
    public static ArrayList<String> getPictures(String filePath) {
        ArrayList<String> pictures = new ArrayList<>();
        File[] files = new File(filePath).listFiles();
        if (files != null) {
            // Sorting compares full path strings, so "10.jpg" comes before "2.jpg".
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && !INFO_FILE.equals(file.getName())) {
                    pictures.add(file.getAbsolutePath());
                }
            }
        }
        return pictures;
    }
}
