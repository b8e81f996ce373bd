package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for Matisse's image engine: how the picker draws a thumbnail.
 */
public interface ImageEngine {
    /**
     * Matisse's engine method also takes a placeholder Drawable, and its interface has loadImage
     * and GIF methods.
     */
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
