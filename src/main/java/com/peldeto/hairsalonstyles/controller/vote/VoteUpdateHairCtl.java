/*
 * Connects a scrolling tab strip to a ViewPager of hairstyle pages on the vote screen. The
 * constructor stores the titles and fragment manager before calling init(), because init() reads
 * both to build the pager adapter. updateSex() and setCheckClassIndex() then pass the user's
 * choices to that adapter. begin, end and toggleView do nothing.
 */
package com.peldeto.hairsalonstyles.controller.vote;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.HairIndicatorViewPagerAdapter;
import com.peldeto.hairsalonstyles.listener.OnTransitionTextListener;
import com.peldeto.phoneshirtlibrary.utility.DisplayUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class VoteUpdateHairCtl extends BaseVoteCtl {

    ScrollIndicatorView tabIndicator;
    ViewPager hairViewPager;
    String[] titles;
    FragmentManager fragmentManager;
    private HairIndicatorViewPagerAdapter hairIndicatorViewPagerAdapter;
    private IndicatorViewPager indicatorViewPager;
    public VoteUpdateHairCtl(Activity _mActivity, View layout,String[] titles, FragmentManager fragmentManager) {
        super(_mActivity, layout);
        this.titles=titles;
        this.fragmentManager=fragmentManager;
        init();
    }

    @Override
    public void init() {
        tabIndicator = layout.findViewById(R.id.tab_indicator);
        hairViewPager= layout.findViewById(R.id.hairViewPager);
        // The highlight is shrunk by 12 dp in height and width; with a 100 px tab at 2x density it
        // is 76 px wide.
        tabIndicator.setScrollBar(new DrawableBar(_mActivity, R.drawable.fillet_2dp_red_2, ScrollBar.Gravity.CENTENT_BACKGROUND) {
            @Override
            public int getHeight(int height) {
                return height - DisplayUtils.dp2px(_mActivity, 12);
            }

            @Override
            public int getWidth(int tabWidth) {
                return tabWidth - DisplayUtils.dp2px(_mActivity, 12);
            }
        });
        // Tab text colour shifts between red and black as the pager moves.
        tabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.RED, Color.BLACK));
        // Keeping every page alive off screen means fragments are not recreated when swiping
        // across tabs.
        hairViewPager.setOffscreenPageLimit(titles.length);
        indicatorViewPager=new IndicatorViewPager(tabIndicator,hairViewPager);
        hairIndicatorViewPagerAdapter=new HairIndicatorViewPagerAdapter(_mActivity,titles,fragmentManager);
        indicatorViewPager.setAdapter(hairIndicatorViewPagerAdapter);
    }
    /**
     * The adapter state is changed before notifyDataSetChanged, so the indicator and pager rebuild
     * for the new sex with the first hairstyle selected.
     */
    public void updateSex(String sex){
        hairIndicatorViewPagerAdapter.setmCheckSex(sex);
        hairIndicatorViewPagerAdapter.setCheckHairIndex(0);
        hairIndicatorViewPagerAdapter.setNewTypeFragments();
        indicatorViewPager.notifyDataSetChanged();
    }
    /**
     * Applies the class index to the page currently shown.
     */
    public void setCheckClassIndex(int classIndex){
        hairIndicatorViewPagerAdapter.setCheckClassIndex(indicatorViewPager.getCurrentItem(),classIndex);
    }
    @Override
    public void begin() {

    }

    @Override
    public void end() {

    }

    @Override
    public void toggleView() {

    }
}
