/*
 * Full-screen viewer: reads a file path from the launching intent, loads it into one ImageView
 * with Glide, and closes when the image is tapped.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gtdev5.zgjt.R;

public class ImageShowActivity extends Activity implements View.OnClickListener {
    private ImageView imageView;

    private String fileName;// 文件名
    private String filePath;// 文件路径

    protected int getLayoutId() {
        return R.layout.activity_imageshow;
    }

    protected void initViews() {

        imageView = (ImageView) findViewById(R.id.image_show_iv);
        imageView.setOnClickListener(this);
    }

    protected void loadImage() {
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(filePath).into(imageView);
    }

    protected void readIntent() {
        Intent intent = getIntent();
        fileName = intent.getStringExtra("filename");
        filePath = intent.getStringExtra("filepath");
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Order matters: the view must exist and filepath must be read before Glide loads the
        // image into the view.
        initViews();
        readIntent();
        loadImage();
    }
}
