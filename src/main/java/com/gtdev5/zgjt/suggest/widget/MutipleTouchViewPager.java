/*
 * A ViewPager that remembers whether a child has blocked interception, and lifts that block while
 * a multi-pointer event is dispatched. Single-pointer events, and any event while no block is set,
 * go through the normal dispatch.
 */
package com.gtdev5.zgjt.suggest.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MutipleTouchViewPager extends ViewPager {
    /**
     * Set only through requestDisallowInterceptTouchEvent, because ViewGroup does not expose its
     * own flag.
     */
    private boolean mDisallowIntercept = false;

    public MutipleTouchViewPager(Context context) {
        super(context);
    }

    public MutipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean superDispatch;
        if (ev.getPointerCount() <= 1 || !mDisallowIntercept) {
            superDispatch = super.dispatchTouchEvent(ev);
        } else {
            // Temporarily allow interception while dispatching a multi-touch event
            requestDisallowInterceptTouchEvent(false);
            superDispatch = super.dispatchTouchEvent(ev);
            // Restores the child's block, which also sets mDisallowIntercept back to true for the
            // next event.
            requestDisallowInterceptTouchEvent(true);
        }
        return superDispatch;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Recorded before calling super, so dispatchTouchEvent sees the same value that ViewGroup
        // applies.
        mDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
