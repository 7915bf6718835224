/*
 * Hosts two pages, the hairstyle catalogue and the project page, in a ViewPager driven by a
 * scrolling tab indicator. The page fragments are created along with the view and kept in an array
 * that the pager adapter reads. The tab strip, bar and adapter are set up later, in lazy
 * initialisation. The fragment stays registered for EventBus events from onCreateView to
 * onDestroyView, and a settings click opens the settings screen on the parent MainFragment.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseMainFragment;
import com.peldeto.hairsalonstyles.event.SystemEvent;
import com.peldeto.hairsalonstyles.listener.OnTransitionTextListener;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.setting.SettingFragment;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.SettingUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

public class MakeFragment extends BaseMainFragment implements View.OnClickListener {

  private static final String TAG = "MakeFragment";
  private IndicatorViewPager indicatorViewPager;

  /**
   * Null-checked before use in changeToolColor.
   */
  private ImageView mSetting = null;

  @BindView(R.id.moretab_indicator)
  ScrollIndicatorView scrollIndicatorView;

  @BindView(R.id.mViewPager)
  ViewPager mViewPager;

  Unbinder unbinder;

  /**
   * Tab titles. At least two entries are needed, since the page array is sized from this array and
   * its first two slots are filled.
   */
  @BindArray(R.array.make_titles)
  String[] makeTitles;
  private int unSelectTextColor;

  public static MakeFragment newInstance() {
    Bundle bundle = new Bundle();
    MakeFragment fragment = new MakeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.m_fragment, container, false);

    // Registered here and unregistered in onDestroyView, so the registration follows the view's
    // lifetime.
    EventBusUtils.register(this);
    unbinder = ButterKnife.bind(this, view);
    // The array length follows the title count, but only slots 0 and 1 are filled and the adapter
    // reports 2 pages.
    makeFragments = new SupportFragment[makeTitles.length];
    makeFragments[0] = HairPagerFragment.newInstance();
    makeFragments[1] = ProjectPagerFragment.newInstance();
    return view;
  }

  SupportFragment[] makeFragments;

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);

    // The selector drawable is drawn centred behind the tab. Width and height are both the tab
    // width minus 12 dip, so at density 2 a 200 px tab gets a 176 px square.
    DrawableBar scrollBar = new DrawableBar(_mActivity, R.drawable.round_border_red_selector, ScrollBar.Gravity.CENTENT_BACKGROUND) {
      @Override
      public int getHeight(int tabWidth) {
        return tabWidth - dipToPix(12);
      }

      @Override
      public int getWidth(int tabWidth) {
        return tabWidth - dipToPix(12);
      }
    };

    scrollIndicatorView.setScrollBar(scrollBar);
    unSelectTextColor = 0xFFFF0000;
    // Selected tab text is white and unselected text is the red value set just above.
    scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(0xFFffffff,unSelectTextColor));
    // A limit of 2 keeps both pages alive while the user switches between them.
    mViewPager.setOffscreenPageLimit(2);
    indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, mViewPager);
    indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
  }


  @Override
  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.mSetting:
        // Assumes the parent is a MainFragment; the cast throws otherwise.
        MainFragment parentFragment = (MainFragment) getParentFragment();
        parentFragment.startBrotherFragment(SettingFragment.newInstance());
        break;
    }
  }


  @Subscribe
  public void changeToolColor(SystemEvent systemEvent) {
    // Only type 1201 is handled: the button's background is cleared, then set to the color from
    // SettingUtils.
    switch (systemEvent.getType()) {
      case 1201:
        if (mSetting != null) {
          mSetting.setBackgroundColor(0);
          mSetting.setBackgroundColor(SettingUtils.getInstance().getColor());
        }
        break;
      default:
        break;
    }
  }



  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBusUtils.unregister(this);
    unbinder.unbind();
  }

  private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    public MyAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public int getCount() {
      return 2;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
      if (convertView == null) {
        convertView = getLayoutInflater().inflate(R.layout.tab_top_tv, container, false);
      }
      TextView textView = (TextView) convertView;
      // The modulo keeps the index inside the title array even if more tabs than titles are
      // requested.
      textView.setText(makeTitles[position % makeTitles.length]);
      int padding = dipToPix(10);
      textView.setPadding(padding, 0, padding, 0);
      return convertView;
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager treat every page as changed when notified, so pages are
      // rebuilt rather than kept.
      return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
      // Returns the instances made in onCreateView, so the pager always gets the same fragment
      // objects.
      return makeFragments[position];
    }
  }

  /**
   * dip 转换成px
   */
  private int dipToPix(float dip) {
    // Scales by display density: 12 dip at density 3 gives 36 px.
    try {
      return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // If reading resources throws, the dip value is used unscaled as pixels, so 12 dip becomes 12
    // px.
    return (int) dip;
  }


}
