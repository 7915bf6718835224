/*
 * A ViewPager where tapping a partly visible neighbouring page moves to that page.
 * dispatchTouchEvent records the down point. On an up within DISTANCE of it, viewOfClickOnScreen
 * finds the child under the raw screen point. Each child's tag must hold its Integer page index,
 * and pages left of the current one have their hit box shifted using ScalePageTransformer's scale
 * limits. Every event still goes on to the normal ViewPager dispatch.
 */
package com.peldeto.phoneshirtlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ClipViewPager extends ViewPager {
    private float downX;
    private float downY;
    /**
     * Largest movement in pixels on either axis between down and up that still counts as a tap.
     * For example, a 12 px horizontal drift is treated as a swipe.
     */
    private final static float DISTANCE = 10;

    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float upX = ev.getX();
            float upY = ev.getY();
            // A drag beyond DISTANCE goes to the normal paging logic without any hit test.
            if (Math.abs(upX - downX) > DISTANCE || Math.abs(upY - downY) > DISTANCE) {
                return super.dispatchTouchEvent(ev);
            }
            //当点击到左右两个图片的时候，让ViewPager滑动到对应的页面
            View v = viewOfClickOnScreen(ev);
            if (v != null) {
                // The tag must be an Integer page index; a null or non-Integer tag makes this
                // unboxing cast throw.
                int clickIndex = (int) v.getTag();
                int currIndex = getCurrentItem();
                if (currIndex != clickIndex) {
                    setCurrentItem(clickIndex);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the first child whose scale-adjusted on-screen rectangle strictly contains the
     * touch, or null. getLocationOnScreen and getRawX/getRawY are both in screen coordinates, so
     * they compare directly.
     */
    private View viewOfClickOnScreen(MotionEvent ev) {
        int childCount = this.getChildCount();
        int currIndex = this.getCurrentItem();
        View v;
        int left;
        int right;
        int top;
        int bottom;
        int[] location = new int[2];
        for (int i = 0; i < childCount; i++) {
            v = this.getChildAt(i);
            int position = (int) v.getTag();
            v.getLocationOnScreen(location);
            left = location[0];
            top = location[1];
            right = location[0] + v.getWidth();
            bottom = location[1] + v.getHeight();
            if (position < currIndex) {
                //当前View位于ViewPager中当前item的左侧
                right -= v.getWidth() * (ScalePageTransformer.MAX_SCALE - ScalePageTransformer.MIN_SCALE) * 0.5 + v.getWidth() * Math.abs(0) * 0.5;
                left -= v.getWidth()
                        * (ScalePageTransformer.MAX_SCALE - ScalePageTransformer.MIN_SCALE) * 0.5 + v.getWidth() * Math.abs(0) * 0.5;
            }else if (position == currIndex) {
                //当前View位于ViewPager中当前的item
                left += v.getWidth() * Math.abs(0);
            }else if (position > currIndex) {
                //当前View位于ViewPager中当前item的右侧
                right -= v.getWidth() * Math.abs(0) * 0.5;
                left -= v.getWidth() * Math.abs(0) * 0.5;
            }

            float x = ev.getRawX();
            float y = ev.getRawY();

            // The comparisons are strict, so a touch exactly on an edge matches no child.
            if (x > left && x < right && y > top && y < bottom) {
                return v;
            }
        }
        return null;
    }
}
