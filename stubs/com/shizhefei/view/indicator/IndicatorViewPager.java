// Stands in for com.shizhefei.view.indicator.IndicatorViewPager (ViewPagerIndicator, not served):
// joins an Indicator to a ViewPager, feeding both from one adapter and keeping their selection in step.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Offers only fragment pages through IndicatorFragmentPagerAdapter; the library also has a
 * view-based adapter and methods such as setCurrentItem, which are absent here.
 */
public class IndicatorViewPager {
    protected final Indicator indicatorView;
    protected final ViewPager viewPager;
    private IndicatorPagerAdapter adapter;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicatorView = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener((selectItemView, select, preSelect) -> viewPager.setCurrentItem(select, true));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentItem(position, true);
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicatorView.setAdapter(adapter.getIndicatorAdapter());
        indicatorView.setCurrentItem(viewPager.getCurrentItem(), false);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface IndicatorPagerAdapter {
        PagerAdapter getPagerAdapter();

        Indicator.IndicatorAdapter getIndicatorAdapter();

        void notifyDataSetChanged();
    }

    /** Pages are fragments, tabs are views; subclasses give the count, each tab's view and each page's fragment. */
    public abstract static class IndicatorFragmentPagerAdapter implements IndicatorPagerAdapter {
        private final FragmentStatePagerAdapter pagerAdapter;
        private final Indicator.IndicatorAdapter indicatorAdapter = new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return IndicatorFragmentPagerAdapter.this.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewForTab(position, convertView, parent);
            }
        };

        @SuppressWarnings("deprecation")
        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentStatePagerAdapter(fragmentManager) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }

        @Override
        public Indicator.IndicatorAdapter getIndicatorAdapter() {
            return indicatorAdapter;
        }

        @Override
        public void notifyDataSetChanged() {
            indicatorAdapter.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
