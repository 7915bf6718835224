/*
 * Supplies the tabs and pages for a shizhefei IndicatorViewPager. The tab count comes from the
 * string resource array, and each tab is a TextView inflated from tab_top_tv and labelled from
 * that array. Each page is the fragment at the same index in childFragments. The two arrays are
 * expected to line up index by index, since getCount looks only at strResIds.
 */
package com.peldeto.hairsalonstyles.adapter.indicator;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.peldeto.hairsalonstyles.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 顶部导航栏Fragment适配器
 */
public class IndicatorFragmentTvPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    /**
     * Used only to reach a LayoutInflater when a tab view has to be created.
     */
    private Activity _mActivity;
    private SupportFragment[] childFragments;
    private int[] strResIds;

    public IndicatorFragmentTvPagerAdapter(Activity activity, FragmentManager fragmentManager, int[] strResIds, SupportFragment[] childFragments) {
        super(fragmentManager);
        this.strResIds = strResIds;
        this.childFragments = childFragments;
        this._mActivity = activity;
    }

    @Override
    public int getCount() {
        return strResIds.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // A recycled tab view is reused as is; only a fresh one is inflated, and the layout's
            // root must be a TextView for the cast below.
            convertView = _mActivity.getLayoutInflater().inflate(R.layout.tab_top_tv, container, false);
        }
        TextView textView = (TextView) convertView;
        // The modulo keeps the index inside strResIds even if position runs past its length.
        textView.setText(strResIds[position % strResIds.length]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // No bounds check: childFragments must hold at least getCount() entries.
        return childFragments[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // 这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED,
        // 表示数据没changed,
        // POSITION_NONE，它表示数据改变了将view删除重来,重新new一个
        return -1;
    }
}
