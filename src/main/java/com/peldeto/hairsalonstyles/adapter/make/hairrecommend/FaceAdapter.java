/*
 * Pages through a caller-supplied list of prebuilt views in a ViewPager, using each view itself as
 * the key for its page.
 */
package com.peldeto.hairsalonstyles.adapter.make.hairrecommend;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FaceAdapter extends PagerAdapter {

    private static final String TAG = "FaceFragment";
    private List<View> mListViews = null;

    public FaceAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Comparing by identity works because instantiateItem returns the same view object it
        // added.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mListViews.get(position));
        return mListViews.get(position);

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view found at the same index it was added from, so the list must not be
        // reordered while the pager shows it.
        container.removeView(mListViews.get(position));
    }
}
