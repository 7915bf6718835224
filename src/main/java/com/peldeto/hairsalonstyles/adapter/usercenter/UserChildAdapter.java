/*
 * Supplies the tab strip of an IndicatorViewPager. getCount takes the number of tabs from
 * drawResIds. getViewForTab inflates tab_top_iv when no view is given to reuse and sets the icon
 * for that position.
 */
package com.peldeto.hairsalonstyles.adapter.usercenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.peldeto.hairsalonstyles.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import me.yokeyword.fragmentation.SupportFragment;

public class UserChildAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private Activity _mActivity;
    private SupportFragment[] supportFragments;

    /**
     * Order here sets tab order and tab count; four icons give positions 0 to 3, and a position
     * outside that range would throw in getViewForTab.
     */
    private int[] drawResIds = new int[]{
            R.drawable.ic_making_click,
            R.drawable.ic_arrange_click,
            R.drawable.ic_newfav_click,
            R.drawable.ic_orders_click
    };

    private int[] strResIds = new int[]{
            R.string.label_usercontent_make,
            R.string.label_usercontent_share,
            R.string.label_usercontent_collection,
            R.string.label_usercontent_shopping_cart
    };

    private TextView textView;

    /**
     * The activity is kept to reach its layout inflater when building tab views.
     */
    public UserChildAdapter(Activity activity, FragmentManager fragmentManager, SupportFragment[] supportFragments) {
        super(fragmentManager);
        _mActivity = activity;
        this.supportFragments = supportFragments;
    }

    @Override
    public int getCount() {
        return drawResIds.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused as is, with only its icon replaced; the cast needs
        // tab_top_iv's root to be an ImageView.
        if (convertView == null) {
            convertView = _mActivity.getLayoutInflater().inflate(R.layout.tab_top_iv, container, false);
        }
        ((ImageView) convertView).setImageResource(drawResIds[position]);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        return -1;
    }
}
