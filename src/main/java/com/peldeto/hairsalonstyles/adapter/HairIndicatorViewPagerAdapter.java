/*
 * Supplies a tab label and a lazily created HairFragment for each title to an IndicatorViewPager.
 * Fragments are cached in typeFragments by page index. Each is created with the current sex value,
 * a one-based class id and a hair index, which is the checked hair index only on the checked class
 * page and -1 elsewhere. Because getItemPosition returns POSITION_NONE, a data change makes the
 * pager rebuild its pages.
 */
package com.peldeto.hairsalonstyles.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairFragment;
import com.peldeto.phoneshirtlibrary.utility.DisplayUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class HairIndicatorViewPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private Activity _mActivity;
    private String[] titles;
    private HairFragment[] typeFragments;
    private String mCheckSex = "1";
    private int checkClassIndex = 0;//选中类型;
    private int checkHairIndex = 0;//选中 头像;


    public HairIndicatorViewPagerAdapter(Activity activity, String[] titles, FragmentManager fragmentManager) {
        super(fragmentManager);
        _mActivity = activity;
        this.titles = titles;
        // With null titles, typeFragments stays null and getCount and getFragmentForPage would
        // throw, so callers pass a non-null array.
        if (titles != null) {
            typeFragments = new HairFragment[titles.length];
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = _mActivity.getLayoutInflater().inflate(R.layout.tab_top_tv, container, false);
        }
        TextView textView = (TextView) convertView;
        // The modulo keeps the index inside titles even if position reaches the title count.
        textView.setText(titles[position % titles.length]);
        int padding = DisplayUtils.dp2px(_mActivity, 10);
        textView.setPadding(padding, 0, padding, 0);
        return convertView;
    }

    /**
     * The replacement array must be at least titles.length long, since setCheckClassIndex loops to
     * that length and getFragmentForPage indexes by page.
     */
    public void setTypeFragments(HairFragment[] typeFragments) {
        this.typeFragments = typeFragments;
    }

    /**
     * Dropping the cache makes each page build a new fragment with the current sex and selection
     * on its next request.
     */
    public void setNewTypeFragments() {
        if (titles != null) {
            typeFragments = new HairFragment[titles.length];
        }
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        if (typeFragments[position] == null) {
            // For example, with checkClassIndex 2 and checkHairIndex 5, page 2 gets
            // newInstance(sex, "3", 5) while page 0 gets newInstance(sex, "1", -1).
            typeFragments[position] = HairFragment.newInstance(mCheckSex, String.valueOf(position + 1), position == checkClassIndex ? checkHairIndex : -1);
        }
        return typeFragments[position];
    }

    public void setmCheckSex(String mCheckSex) {
        this.mCheckSex = mCheckSex;
    }

    public void setCheckClassIndex(int checkIndex, int hairIndex) {
        checkClassIndex = checkIndex;
        checkHairIndex = hairIndex;
        for (int i = 0; i < titles.length; i++) {
            // Only cached fragments other than the checked one are reset. The checked page keeps
            // its own selection and is not told the new hair index here.
            if (typeFragments[i] != null && i != checkClassIndex) {
                typeFragments[i].setSelectItemHair(-1);
            }
        }
    }

    public void setCheckHairIndex(int hairIndex) {
        checkHairIndex = hairIndex;
    }


    @Override
    public int getItemPosition(Object object) {
        //这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED，
        // 表示数据没变化不用更新.notifyDataChange的时候重新调用getViewForPage
        return PagerAdapter.POSITION_NONE;
    }
}
