package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.ui.PickerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for Matisse's picker options: collects them into the PickerActivity intent.
 */
public final class SelectionCreator {
    private final Activity activity;
    private final Intent intent;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        intent = new Intent(activity, PickerActivity.class);
        ArrayList<String> extensions = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            Collections.addAll(extensions, type.extensions);
        }
        intent.putStringArrayListExtra(PickerActivity.EXTRA_EXTENSIONS, extensions);
    }

    public SelectionCreator countable(boolean countable) {
        intent.putExtra(PickerActivity.EXTRA_COUNTABLE, countable);
        return this;
    }

    /**
     * There is no range check here, whereas Matisse throws IllegalArgumentException for a count
     * below one.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        intent.putExtra(PickerActivity.EXTRA_MAX, maxSelectable);
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        intent.putExtra(PickerActivity.EXTRA_ORIENTATION, orientation);
        return this;
    }

    /**
     * Matisse rejects a scale outside (0, 1]; this one stores any value.
     */
    public SelectionCreator thumbnailScale(float scale) {
        intent.putExtra(PickerActivity.EXTRA_SCALE, scale);
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        PickerActivity.imageEngine = engine;
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
