package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for youth Banner: shows its images one at a time through the ImageLoader, moves to
 * the next every delay once started, and reports clicks with the shown position.
 */
public class Banner extends FrameLayout {
    /**
     * A single ImageView with no paging, so unlike the library's Banner the user cannot swipe
     * between images.
     */
    private final ImageView imageView;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private int delayMillis = 2000;
    private int current;
    private OnBannerListener listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % images.size());
            postDelayed(this, delayMillis);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.OnBannerClick(current);
            }
        });
    }

    /**
     * These setters and start return nothing here; in the library they return the Banner so that
     * calls chain.
     */
    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setImages(List<?> imageList) {
        images = imageList;
    }

    public void setDelayTime(int delay) {
        delayMillis = delay;
    }

    public void start() {
        removeCallbacks(next);
        show(0);
        if (images.size() > 1) {
            postDelayed(next, delayMillis);
        }
    }

    public void setOnBannerListener(OnBannerListener bannerListener) {
        listener = bannerListener;
    }

    private void show(int position) {
        current = position;
        imageLoader.displayImage(getContext(), images.get(position), imageView);
    }
}
