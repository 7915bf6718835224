package com.peldeto.hairsalonstyles.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;

/**
 * A PagerAdapter that hands pages removed from the pager back to getView as convertView,
 * in the manner of a ListView adapter.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final ArrayDeque<View> mScrap = new ArrayDeque<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(position, mScrap.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        mScrap.push(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
