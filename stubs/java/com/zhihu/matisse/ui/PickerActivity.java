package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Matisse's picker screen: lists the pictures folder's images as check rows, lets
 * at most the chosen count be ticked and returns their file URIs; back, or OK with none ticked,
 * cancels.
 */
public class PickerActivity extends Activity {
    public static final String EXTRA_EXTENSIONS = "matisse.extensions";
    public static final String EXTRA_COUNTABLE = "matisse.countable";
    public static final String EXTRA_MAX = "matisse.max";
    public static final String EXTRA_ORIENTATION = "matisse.orientation";
    public static final String EXTRA_SCALE = "matisse.scale";
    public static final String EXTRA_RESULT = "matisse.result";
    public static ImageEngine imageEngine;

    private final List<File> files = new ArrayList<>();
    private final List<CheckBox> boxes = new ArrayList<>();
    private final List<Integer> chosen = new ArrayList<>();
    private int max;
    private boolean countable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setRequestedOrientation(intent.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        max = intent.getIntExtra(EXTRA_MAX, 1);
        countable = intent.getBooleanExtra(EXTRA_COUNTABLE, false);
        List<String> extensions = intent.getStringArrayListExtra(EXTRA_EXTENSIONS);
        int thumbSize = (int) (96 * getResources().getDisplayMetrics().density * intent.getFloatExtra(EXTRA_SCALE, 1f));

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Only the top level of the public Pictures directory is listed, without subfolders,
        // whereas Matisse queries MediaStore for images across storage.
        File[] all = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (all != null) {
            Arrays.sort(all);
            for (File file : all) {
                String name = file.getName();
                // Files are matched by name extension here; Matisse matches on the MIME type that
                // MediaStore records.
                if (file.isFile() && extensions.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                    list.addView(makeRow(file, thumbSize));
                }
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        Button okButton = new Button(this);
        okButton.setText("OK");
        okButton.setOnClickListener(v -> {
            ArrayList<Uri> uris = new ArrayList<>();
            for (int index : chosen) {
                // These are file URIs; Matisse returns content URIs from MediaStore.
                uris.add(Uri.fromFile(files.get(index)));
            }
            if (!uris.isEmpty()) {
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT, uris));
            }
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(okButton);
        setContentView(root);
        refresh();
    }

    private LinearLayout makeRow(File file, int thumbSize) {
        final Integer index = files.size();
        files.add(file);
        LinearLayout row = new LinearLayout(this);
        if (imageEngine != null) {
            ImageView thumb = new ImageView(this);
            row.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
            imageEngine.loadThumbnail(this, thumbSize, thumb, Uri.fromFile(file));
        }
        CheckBox box = new CheckBox(this);
        box.setOnCheckedChangeListener((view, checked) -> {
            if (!checked) {
                chosen.remove(index);
            } else if (chosen.size() < max) {
                chosen.add(index);
            } else {
                view.setChecked(false);
            }
            refresh();
        });
        boxes.add(box);
        row.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return row;
    }

    /** Numbers the ticked rows when countable and locks the rest once max are ticked. */
    private void refresh() {
        for (int i = 0; i < boxes.size(); i++) {
            int order = chosen.indexOf(i);
            String name = files.get(i).getName();
            boxes.get(i).setText(countable && order >= 0 ? (order + 1) + ". " + name : name);
            boxes.get(i).setEnabled(order >= 0 || chosen.size() < max);
        }
    }
}
