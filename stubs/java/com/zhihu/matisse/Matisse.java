package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.ui.PickerActivity;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Matisse image picker entry: opens PickerActivity and reads its result.
 */
public final class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /**
     * The library also has obtainPathResult and a Fragment form of from, neither of which is here.
     */
    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(PickerActivity.EXTRA_RESULT);
    }
}
