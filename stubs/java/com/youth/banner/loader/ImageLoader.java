package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for youth Banner's image loader: the app says how a banner image is shown.
 */
public abstract class ImageLoader {
    /**
     * The library's ImageLoader also has createImageView; this Banner makes its own ImageView
     * instead.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
