/*
 * save renders a view into an ARGB bitmap, writes it as a timestamped PNG, and returns the
 * absolute path or null. listFiles and deleteFile work on whatever folder or file they are given.
 */
package com.gtdev5.zgjt.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Saves a view's picture as a PNG in the "做图改图" folder under external storage, and lists and
 * deletes the pictures there.
 */
public class BitmapSaver {

    public static String save(View view) {
        // A view not yet laid out is measured without limits and laid out at its natural size so
        // there is something to draw; if it still has no size, nothing is saved.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(Environment.getExternalStorageDirectory() + "/做图改图/");
        dir.mkdirs();
        // Names use the current millisecond, bumped until no file has that name, so two saves in
        // one millisecond get IMG_t.png and IMG_t+1.png.
        long time = System.currentTimeMillis();
        File file = new File(dir, "IMG_" + time + ".png");
        while (file.exists()) {
            file = new File(dir, "IMG_" + (++time) + ".png");
        }
        // PNG is lossless, so the quality 100 has no effect. The stream closes before finally
        // recycles the bitmap, on success or failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }

    // Image files in dir, newest first
    public static List<File> listFiles(String dir) {
        // Matching lowercases the name, so PHOTO.JPG and a.jpeg both pass. listFiles returns null
        // for a missing folder or a read error, which becomes an empty list below.
        File[] files = new File(dir).listFiles((d, name) -> name.toLowerCase().matches(".*\\.(png|jpe?g|webp|bmp|gif)"));
        if (files == null) {
            return new ArrayList<>();
        }
        // Newest modification time comes first; equal times fall back to names in reverse order,
        // so IMG_2.png comes before IMG_1.png.
        Arrays.sort(files, (a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : b.getName().compareTo(a.getName()));
        // Copying into a new ArrayList gives callers a list they can remove from.
        return new ArrayList<>(Arrays.asList(files));
    }

    public static void deleteFile(File file) {
        file.delete();
    }
}
