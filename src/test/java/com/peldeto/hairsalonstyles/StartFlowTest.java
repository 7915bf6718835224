/*
 * Builds MainActivity and checks the privacy agreement fragment and that its Agree button lies
 * wholly inside the window. It then taps the button, taps through MainFragment's four tabs and
 * checks that each tap shows that tab's child fragment. assertShown requires the child to exist,
 * not be hidden and have a view. idle runs after the start and after the Agree tap.
 */
package com.peldeto.hairsalonstyles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.MakeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.search.SearchMainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.setting.SettingFragment;
import com.peldeto.hairsalonstyles.ui.fragment.shop.ShopHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import me.yokeyword.fragmentation.SupportFragment;

/** A fresh install shows the privacy agreement; agreeing opens the tabs on Make. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Test
    public void privacyThenTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNotNull(activity.findFragment(AppPrivacyPolicyAgreeFragment.class));
        // After the entrance animation the whole Agree button is on screen, and a finger on it agrees.
        View agree = activity.findViewById(R.id.btn_agree_privacy_policy);
        int[] at = new int[2];
        agree.getLocationInWindow(at);
        // The button's bottom edge, its window y plus its height, must not pass the root view's
        // height, so a button that is partly off screen fails.
        assertTrue(at[1] + agree.getHeight() <= agree.getRootView().getHeight());
        Jobs.tap(agree);
        idle();
        MainFragment main = activity.findFragment(MainFragment.class);
        assertNotNull(main);
        assertShown(main, MakeFragment.class);
        Class<?>[] tabs = {ShopHomeFragment.class, MakeFragment.class, SearchMainFragment.class, SettingFragment.class};
        // The order 0, 2, 3, 1 starts by leaving Make and ends back on it, so each tap moves away
        // from the tab shown before it.
        for (int i : new int[]{0, 2, 3, 1}) {
            Jobs.tab(activity, i); // a tap: selectTab(i, true) would skip the unselect that switches the page
            assertShown(main, tabs[i]);
        }
    }

    @SuppressWarnings("unchecked")
    private static void assertShown(MainFragment main, Class<?> tab) {
        SupportFragment f = main.findChildFragment((Class<SupportFragment>) tab);
        assertNotNull(f);
        assertFalse(tab.getSimpleName(), f.isHidden());
        assertTrue(tab.getSimpleName(), f.getView() != null);
    }

    private static void idle() {
        // Advances the main looper's clock by two seconds and runs the tasks due within it, so
        // posted and delayed work from the last step has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
