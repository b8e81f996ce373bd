/*
 * initData needs canvasLayout from initViews, because it sizes that frame and adds one cropped
 * ImageView per picture into it. The save button then draws the whole frame to a file through
 * BitmapSaver and closes the screen.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.util.AppManager;
import com.gtdev5.zgjt.util.BitmapSaver;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the picked pictures ("paths" extra) into the cells of the template cached for their count,
 * scaled to the screen width, and saves the collage. Result 200 tells the caller to refresh.
 */
public class MtpjEditActivity extends BaseActivity {
    private FrameLayout canvasLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mtpj_edit;
    }

    @Override
    protected void initViews() {
        initBack();
        setTitleText("拼图");
        canvasLayout = (FrameLayout) findViewById(R.id.fl_canvas);
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // BitmapSaver returns null when the frame has no size or the write fails.
            String path = BitmapSaver.save(canvasLayout);
            showToast("图片保存在" + path);
            setResult(200);
            finish();
        });
    }

    @Override
    protected void initData() {
        ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
        // The template JSON is looked up in AppManager under model_data_ plus the picture count,
        // so three pictures read model_data_3; it must have been put there earlier, and its
        // top-level value object holds the layout.
        Template.Value template = new Gson().fromJson(AppManager.getInstance().get("model_data_" + paths.size()), Template.class).value;
        // One scale maps template units to screen pixels so the canvas fills the screen width: a
        // 1000-wide template on a 1080 px screen gives 1.08, and a height of 1500 becomes 1620 px.
        float scale = (float) getResources().getDisplayMetrics().widthPixels / template.width;
        canvasLayout.getLayoutParams().width = Math.round(template.width * scale);
        canvasLayout.getLayoutParams().height = Math.round(template.height * scale);
        // Picture i goes into cell i, so the template needs at least as many cells as there are
        // pictures.
        for (int i = 0; i < paths.size(); i++) {
            Template.Cell cell = template.cells.get(i);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.round(cell.width * scale), Math.round(cell.height * scale));
            // Margins inside the FrameLayout place each cell at its scaled left and top; a cell at
            // left 500 with scale 1.08 starts at 540 px.
            params.leftMargin = Math.round(cell.left * scale);
            params.topMargin = Math.round(cell.top * scale);
            ImageView imageView = new ImageView(this);
            // CENTER_CROP fills the cell and trims the overflow, so pictures of other shapes keep
            // their aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Decoding against the cell's pixel size keeps large photos from being loaded at full
            // resolution.
            imageView.setImageBitmap(decode(paths.get(i), params.width, params.height));
            canvasLayout.addView(imageView, params);
        }
    }

    // Decodes the picture halved while it stays at least the cell's size
    private Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the bounds into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // For a 4000x3000 photo and a 540x540 cell, 2000x1500 and 1000x750 still cover the cell
        // but 500x375 would not, so inSampleSize stops at 4.
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Gson fills these fields by name from the template JSON: value holds the full size and the
     * list of cells, and each cell holds its rectangle in template units.
     */
    static class Template {
        Value value;

        static class Value {
            int width;
            int height;
            List<Cell> cells;
        }

        static class Cell {
            int left;
            int top;
            int width;
            int height;
        }
    }
}
