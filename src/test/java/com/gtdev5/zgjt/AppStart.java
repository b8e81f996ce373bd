/*
 * One test method walks the app from launch. start builds the first screen, then asks TestSupport
 * for each next started intent and launches it. Each screen goes to show, which draws the window
 * into a bitmap and gathers texts through the recursive collectTexts. The backend runs for the
 * whole walk and is closed when the try block ends.
 */
package com.gtdev5.zgjt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gtdev5.zgjt.ui.activity.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: does only the host's part. It runs the backend stand-in, builds the launcher activity,
 * follows each activity the app starts, writes a PNG of each screen to target/start/ and prints
 * its visible texts. Not part of the default test run (run it with -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        try (AutoCloseable backend = TestSupport.startBackend()) {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The condition is never true, so this only waits out the 500 ms limit to give the
            // launcher screen time to run.
            TestSupport.waitUntil(() -> false, 500);
            show(activity, 0);
            // At most three screens follow the first; the loop stops early when nothing is started
            // within 15 seconds.
            for (int step = 1; step <= 3; step++) {
                Intent next = TestSupport.nextStarted(15000);
                if (next == null) {
                    break;
                }
                activity = TestSupport.launch(next);
                TestSupport.waitUntil(() -> false, 1000);
                show(activity, step);
            }
        }
    }

    private static void show(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Names are numbered by step, so step 0 on the splash screen gives 0-SplashActivity.png.
        File file = new File("target/start/" + step + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen " + activity.getClass().getName() + " -> " + file + "\n  texts: " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
