package com.peldeto.hairsalonstyles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HairDetectionFragment;
import com.peldeto.hairsalonstyles.ui.fragment.search.category.HairCategoryFragment;
import com.peldeto.hairsalonstyles.ui.fragment.shop.tab.NewFragment;
import com.peldeto.hairsalonstyles.ui.fragment.shop.tab.TodayFreeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Issue 14: the Search and Shop tabs, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SearchShopJobsTest {
    @Test
    public void categoryTileOpensItsStyles() {
        MainActivity activity = agreed();
        tab(activity, 2);
        tile(activity, R.id.mAll, 1);
        HairCategoryFragment category = activity.findFragment(HairCategoryFragment.class);
        assertNotNull(category);
        assertEquals(activity.getResources().getStringArray(R.array.array_hair_styles)[0],
                ((androidx.appcompat.widget.Toolbar) category.getView().findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView styles = category.getView().findViewById(R.id.hairListView);
        int expected = HairJsonUtils.newInstance().getTempletListByNameClass("1").size();
        assertTrue(expected > 0);
        assertEquals(expected, styles.getAdapter().getItemCount());
    }

    @Test
    public void consultationTileOpensHairTest() {
        MainActivity activity = agreed();
        tab(activity, 2);
        tile(activity, R.id.mInformation, 0);
        assertNotNull(activity.findFragment(HairDetectionFragment.class));
    }

    @Test
    public void shopFreeNewSubscribe() {
        MainActivity activity = agreed();
        tab(activity, 0);
        activity.findViewById(R.id.mFree).performClick();
        idle(2);
        assertNotNull(activity.findFragment(TodayFreeFragment.class));
        String today = HairJsonUtils.newInstance().getRadomHairByToDay("1").getMUrl();
        assertEquals(today, HairJsonUtils.newInstance().getRadomHairByToDay("1").getMUrl());
        activity.onBackPressed();
        idle(2);
        activity.findViewById(R.id.mNew).performClick();
        idle(2);
        NewFragment news = activity.findFragment(NewFragment.class);
        assertNotNull(news);
        assertEquals(View.VISIBLE, news.getView().findViewById(R.id.iv_1).getVisibility());
        activity.onBackPressed();
        idle(2);
        activity.findViewById(R.id.mSubscribe).performClick();
        idle(2);
        assertNotNull(activity.findFragment(SubscribeFragment.class));
    }

    private static void tile(MainActivity activity, int list, int position) {
        RecyclerView view = null;
        for (int i = 0; i < 100; i++) {
            view = activity.findViewById(list);
            if (view != null && view.getAdapter() != null && view.getChildCount() > position) break;
            idle(1);
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        view.getChildAt(position).findViewById(R.id.mRoot).performClick();
        idle(2);
    }

    private static MainActivity agreed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        activity.findViewById(R.id.btn_agree_privacy_policy).performClick();
        idle(2);
        return activity;
    }

    private static void tab(MainActivity activity, int i) {
        ((ViewGroup) activity.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container))
                .getChildAt(i).performClick();
        idle(2);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
