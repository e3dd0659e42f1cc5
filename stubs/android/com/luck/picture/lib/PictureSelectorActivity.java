/*
 * Stand-in for PictureSelector's picker screens (com.luck.picture.lib), which no registry here
 * serves. The gallery lists the pictures in the app's Pictures folder
 * (getExternalFilesDir(DIRECTORY_PICTURES)); a tap returns that one. This machine has no camera:
 * "taking a photo" writes a new plain picture into that folder and returns it at once.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gives one picture path back to its caller as a one-item string list under EXTRA_PATHS, which
 * PictureSelector.obtainMultipleResult reads; the camera branch (EXTRA_CAMERA, set by
 * PictureSelectionModel.forResult) finishes at once, the gallery branch waits for a tap, and a
 * failed write or a back press finishes with no data and RESULT_CANCELED.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_PATHS = "paths";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            File photo = new File(folder, "photo_" + System.currentTimeMillis() + ".png");
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(0x2F, 0xA8, 0xE1));
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                finish();
                return;
            }
            pick(photo.getAbsolutePath());
            return;
        }
        final List<String> paths = new ArrayList<>();
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(paths.get(position));
            }
        });
        setContentView(list);
    }

    private void pick(String path) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_PATHS, new ArrayList<>(Arrays.asList(path)));
        setResult(RESULT_OK, data);
        finish();
    }
}
