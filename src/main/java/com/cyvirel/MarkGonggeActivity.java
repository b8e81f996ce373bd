/*
 * Shows one picked picture with a grid of thin lines over it and saves the result as an image. The
 * shared col value sets how many columns and rows the grid has. The popup changes col, and
 * drawGridLines reads it whenever the window regains focus or the layout's size changes.
 * drawGridLines keeps the picture as the first child and rebuilds the line views after it.
 * saveImage whitens the layout, passes it to BitmapSaver and shows the returned path.
 */
package com.cyvirel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.util.BitmapSaver;

public class MarkGonggeActivity extends Activity {

    private String path;
    private RelativeLayout layout;
    private ImageView imageView;
    private TextView changeTextView;
    private TextView saveText;
    private ImageView backButton;

    /**
     * Grid count for both directions, 3 until the popup picks a value from 2 to 6.
     */
    private int col = 3;

    private void showPopWindow() {
        // The popup anchors on the activity's root content view and is sized to the whole screen,
        // so its dim backdrop covers everything.
        View parent = ((ViewGroup) this.findViewById(android.R.id.content))
                .getChildAt(0);
        View contentView = View.inflate(this, R.layout.pop_gongge, null);

        TextView gongge2 = (TextView) contentView.findViewById(R.id.gongge2);
        TextView gongge3 = (TextView) contentView.findViewById(R.id.gongge3);
        TextView gongge4 = (TextView) contentView.findViewById(R.id.gongge4);
        TextView gongge5 = (TextView) contentView.findViewById(R.id.gongge5);
        TextView gongge6 = (TextView) contentView.findViewById(R.id.gongge6);
        TextView cancel = (TextView) contentView.findViewById(R.id.pop_cancle);

        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;

        final PopupWindow popWindow = new PopupWindow(contentView,
                screenWidth, screenHeight);

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);

        // A pick only stores col, and every branch reaches the dismiss at the end; the grid is
        // redrawn with the new value once focus returns to the window.
        View.OnClickListener listener = (v) -> {
            switch (v.getId()) {
                case R.id.gongge2:
                    col = 2;
                    break;
                case R.id.gongge3:
                    col = 3;
                    break;
                case R.id.gongge4:
                    col = 4;
                    break;
                case R.id.gongge5:
                    col = 5;
                    break;
                case R.id.gongge6:
                    col = 6;
                    break;

                case R.id.pop_cancle:
                    popWindow.dismiss();
                    break;
                default:
                    break;
            }
            popWindow.dismiss();
        };

        gongge2.setOnClickListener(listener);
        gongge3.setOnClickListener(listener);
        gongge4.setOnClickListener(listener);
        gongge5.setOnClickListener(listener);
        gongge6.setOnClickListener(listener);
        cancel.setOnClickListener(listener);

        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // Halves the given integer value, then scales it by the display density
    public int toPixels(String dp) {
        int value = Integer.parseInt(dp);
        // Example: toPixels("2") on a density-3.0 screen gives 2 / 2 = 1, then 1 * 3.0 + 0.5 =
        // 3.5, truncated to 3 pixels.
        return (int) (value / 2 * this.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void saveImage() {

        // The white background fills any area of the layout that the picture doesn't cover in the
        // saved image.
        layout.setBackgroundColor(Color.parseColor("#ffffff"));
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(),
                layout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        final String savePath = BitmapSaver.save(layout);
        runOnUiThread(() -> Toast.makeText(MarkGonggeActivity.this, "图片保存在" + savePath, Toast.LENGTH_LONG).show());
        finish();
    }

    public void drawGridLines(int xcol, int xrow, int width, int height) {
        View wView;
        Log.e("LogUtils", "layout.getChildCount()  " + layout.getChildCount());
        // Child 0, the image, stays in place and every other child is removed, so repeated focus
        // changes don't stack old lines.
        layout.removeViews(1, layout.getChildCount() - 1);

        // Draws xcol - 1 vertical lines, one per inner boundary; a count of 1 or less draws none.
        for (int i = 1; i < xcol; i++) {
            wView = LayoutInflater.from(this).inflate(R.layout.item_linex, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(toPixels("2"),
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // Ends at the picture's bottom, so the lines don't stretch the area past the picture.
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.gongge_iv);
            // Example: width 1080, line width 3 and xcol 3 give left margins (1080 - 6) * 1 / 3 +
            // 3 = 361 and 2148 / 3 + 3 = 719, spacing the lines evenly over the width less one
            // line width at each edge.
            params.setMargins((width - toPixels("2") * 2) * i / xcol + toPixels("2"), 0, 0, 0);
            layout.addView(wView, params);
        }
        for (int i = 1; i < xrow; i++) {
            wView = LayoutInflater.from(this).inflate(R.layout.item_liney, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    toPixels("2"));
            // Horizontal lines use the same spacing on the height: height 1200, line height 3 and
            // a count of 3 give top margins 1194 / 3 + 3 = 401 and 2388 / 3 + 3 = 799.
            params.setMargins(0, (height - toPixels("2") * 2) * i / xcol + toPixels("2"), 0, 0);
            layout.addView(wView, params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongge);
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        layout = (RelativeLayout) findViewById(R.id.gongge_layout);
        imageView = (ImageView) findViewById(R.id.gongge_iv);
        changeTextView = (TextView) findViewById(R.id.changetype);
        saveText = (TextView) findViewById(R.id.title_save);
        backButton = (ImageView) findViewById(R.id.title_back);
        backButton.setOnClickListener(v -> finish());
        saveText.setOnClickListener(v -> saveImage());
        changeTextView.setOnClickListener(v -> showPopWindow());

        // Glide loads the picture asynchronously, so the layout's size is not final at this point.
        Glide.with(this).load(path).into(imageView);
        // The picture may load after the window gains focus: the lines follow its size.
        layout.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            // Only a size change redraws, so the relayout caused by adding line views of unchanged
            // size doesn't loop; post defers the redraw until the current layout pass is over.
            if (r - l != oldR - oldL || b - t != oldB - oldT) v.post(() -> drawGridLines(col, col, r - l, b - t));
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The size is zero while the picture loads; the layout listener redraws then. It runs
        // again after the popup closes, which is when a new col is applied.
        if (hasFocus) {
            int width = layout.getWidth();
            int height = layout.getHeight();
            drawGridLines(col, col, width, height);

        }
    }
}
