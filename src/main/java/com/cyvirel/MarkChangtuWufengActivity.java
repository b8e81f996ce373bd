/*
 * Shows the pictures from the "paths" extra as a vertical stack of rows in a scroll view, then
 * saves the stack as one image. onCreate picks the row layout and the title from the "type" extra
 * and adds one row per path. saveImage whitens each row, passes the stack to BitmapSaver, shows
 * the returned path in a toast and closes the screen.
 */
package com.cyvirel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.util.BitmapSaver;

import java.util.ArrayList;

public class MarkChangtuWufengActivity extends Activity {


    private LinearLayout addLayout;
    private ScrollView scrollView;
    private TextView titleText;
    private TextView saveText;
    private ImageView backButton;

    /**
     * Replaced in onCreate by the "paths" extra; each entry becomes one row, in list order.
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * True only when the "type" extra is 103 or absent; it selects the seamless row layout and
     * title, otherwise the long-picture ones.
     */
    private boolean isWufeng = true;


    public void saveImage(){

        Log.e("LogUtils", "scroll  " + scrollView.getChildCount());
        Log.e("LogUtils", "addLayout  " + addLayout.getChildCount());
        int totalHeight = 0;
        // Every row gets a white background before the layout is saved, so the saved picture shows
        // white wherever a row's picture doesn't cover it.
        for (int i = 0; i < addLayout.getChildCount(); i++) {
            totalHeight += addLayout.getChildAt(i).getHeight();
            addLayout.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        Bitmap bitmap = Bitmap.createBitmap(addLayout.getWidth(),
                totalHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        addLayout.draw(canvas);
        final String savePath = BitmapSaver.save(addLayout);
        runOnUiThread(() -> Toast.makeText(MarkChangtuWufengActivity.this, "图片保存在" + savePath, Toast.LENGTH_LONG).show());
        finish();
    }

    public void addImage(int i){
        // Inflated with no parent, so the row's size comes only from the params passed to addView
        // below.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(isWufeng?R.layout.item_addview_wufeng:R.layout.item_addview_changtu, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        // Glide loads asynchronously, so a row's height can change after the row is added.
        Glide.with(this).load(paths.get(i)).into(imageView);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        addLayout.addView(view, params);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changtuwufeng);
        Intent intent = getIntent();
        paths = intent.getStringArrayListExtra("paths");
        int type = intent.getIntExtra("type", 103);

        if(type == 103){
            isWufeng = true;
        }else {
            isWufeng = false;
        }

        addLayout = (LinearLayout) findViewById(R.id.add_layout);
        titleText = (TextView) findViewById(R.id.title);
        saveText = (TextView) findViewById(R.id.title_save);
        backButton = (ImageView) findViewById(R.id.title_back);
        scrollView = (ScrollView) findViewById(R.id.scrollview);


        if(isWufeng){
            titleText.setText("无缝拼图");
        }else {
            titleText.setText("拼长图");
        }

        backButton.setOnClickListener(v -> finish());
        saveText.setOnClickListener(v -> saveImage());

        for (int i = 0; i < paths.size(); i++) {
            addImage(i);
        }

    }
}
