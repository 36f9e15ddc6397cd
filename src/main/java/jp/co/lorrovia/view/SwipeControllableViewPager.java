/*
 * Keeps normal paging but lets callers turn finger swiping off; both touch hooks hand events to
 * the pager only while the flag is set.
 */
package jp.co.lorrovia.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * スワイプを制御可能なViewPager.
 * 初期値は有効。
 *
 */
public class SwipeControllableViewPager extends ViewPager {

    // スワイプが有効なら true、無効なら false
    boolean swipeEnabled = true;

    public SwipeControllableViewPager(Context context) {
        super(context);
    }

    public SwipeControllableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(swipeEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Returning false means the pager never takes the gesture from its children.
            return swipeEnabled;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(swipeEnabled) {
            return super.onTouchEvent(event);
        } else {
            // Declines the gesture, so nothing is consumed here.
            return swipeEnabled;
        }
    }

    public void setSwipeEnable(boolean enabled) {
        swipeEnabled = enabled;
    }
}
