package com.peldeto.hairsalonstyles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.peldeto.hairsalonstyles.Jobs.agreed;
import static com.peldeto.hairsalonstyles.Jobs.idle;
import static com.peldeto.hairsalonstyles.Jobs.tab;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.CountingSubscriber;
import com.android.billingclient.api.ShopSubscriber;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.setting.AboutUsFragment;
import com.peldeto.hairsalonstyles.ui.fragment.setting.PrivacyAgreementFragment;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubDescriptionFragment;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;
import com.peldeto.hairsalonstyles.utils.RemoteConfig;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.other.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** The shell, the User centre, the subscription page and start-up work, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    @Test
    public void backOnceToastsTwiceFinishes() {
        MainActivity activity = agreed();
        activity.onBackPressed();
        // The first press only shows the press-again toast and leaves the activity running; the
        // second press right after it finishes the activity.
        idle(1);
        assertEquals(activity.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle(1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondStartGoesToTabs() {
        // The activity from agreed() is dropped. A second MainActivity built afterwards must open
        // MainFragment directly, with no agreement fragment, so the agreement outlives the first
        // activity.
        agreed();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        assertNull(second.findFragment(AppPrivacyPolicyAgreeFragment.class));
        assertNotNull(second.findFragment(MainFragment.class));
    }

    @Test
    public void clearCacheThenAbout() throws Exception {
        MainActivity activity = agreed();
        // A 4096-byte file in the cache dir makes the size label differ from "0K" before the tap,
        // so the later "0K" check shows that the clear ran.
        File junk = new File(activity.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        tab(activity, 3);
        TextView size = activity.findViewById(R.id.tvClearCache);
        assertFalse(size.getText().toString(), "0K".equals(size.getText().toString()));
        Jobs.tap(activity.findViewById(R.id.re_clear_cache));
        idle(1);
        // Clearing must delete the file, reset the label to "0K" and report success by toast.
        assertFalse(junk.exists());
        assertEquals("0K", size.getText().toString());
        assertEquals(activity.getString(R.string.label_del_cache_success), ShadowToast.getTextOfLatestToast());
        Jobs.tap(activity.findViewById(R.id.re_about_us));
        idle(2);
        AboutUsFragment about = activity.findFragment(AboutUsFragment.class);
        assertNotNull(about);
        assertEquals("V1.1.1", ((TextView) about.getView().findViewById(R.id.string_version)).getText().toString());
    }

    @Test
    public void subscribePageScrollsToRestoreInstructionsPrivacyThenClose() throws Exception {
        MainActivity activity = agreed();
        tab(activity, 3);
        Jobs.tap(activity.findViewById(R.id.re_sub));
        idle(2);
        SubscribeFragment sub = activity.findFragment(SubscribeFragment.class);
        assertNotNull(sub);
        View page = sub.getView();
        RecyclerView plans = page.findViewById(R.id.vip_item_recycler);
        assertEquals(0, plans.getAdapter().getItemCount());
        // The bottom row lies below the screen: a finger drags the page up to it.
        Jobs.drag(page.findViewById(R.id.btn_sub), 0, -300);
        ShopSubscriber.subscribe(); // the Play account owns the subscription: Restore finds it
        try {
            Jobs.tap(page.findViewById(R.id.tv_restore_sub));
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertEquals(activity.getString(R.string.label_purchase_sub_restore), toast.getText().toString());
        } finally {
            // Cleared in finally so that a failed assertion above does not leave the subscribed
            // account for later tests.
            ShopSubscriber.clear();
        }
        Jobs.tap(page.findViewById(R.id.tv_subscription_instructions));
        idle(2);
        assertTrue(activity.findFragment(SubDescriptionFragment.class).getView().isShown());
        // Back closes the instructions page so that the subscribe page, whose views page still
        // holds, is in front for the next tap.
        activity.onBackPressed();
        idle(2);
        Jobs.tap(page.findViewById(R.id.tv_privacy_policy));
        idle(2);
        assertTrue(activity.findFragment(PrivacyAgreementFragment.class).getView().isShown());
        activity.onBackPressed();
        idle(2);
        Jobs.tap(page.findViewById(R.id.btn_close));
        idle(2);
        assertNull(activity.findFragment(SubscribeFragment.class));
    }

    @Test
    public void startUpMakesDirsAndAsksBillingOnce() throws Exception {
        // Installed before agreed() so that the read count covers the whole start-up.
        CountingSubscriber.subscribe();
        try {
            agreed();
            for (String dir : new String[]{DirConstants.APP_DIR, DirConstants.LOCAL_JSON_FILE_PATH, DirConstants.SAVE_HAIR_SMALL_PATH,
                    DirConstants.SAVE_HAIR_BIG_PATH, DirConstants.SAVE_MAGIC_EYE_PATH, DirConstants.SAVE_ORNAMENT_PATH}) {
                assertTrue(dir, new File(dir).isDirectory());
            }
            // There must be exactly one billing read during start-up; a second read on any start
            // path makes this 2.
            assertEquals(1, CountingSubscriber.reads);
            assertTrue(new PrefHelper().isPayVip());
        } finally {
            ShopSubscriber.clear();
        }
    }

    @Test
    public void guideShowsOneNextThenTabs() {
        // The guide flag is committed before agreed() so that the start which follows reads it.
        new PrefHelper().setShowGuideFragment(true).commit();
        MainActivity activity = agreed();
        View guide = activity.findFragment(GuideFragment.class).getView();
        ArrayList<View> next = new ArrayList<>();
        // findViewsWithText matches "Next" as a case-insensitive substring of each view's text.
        // Views that are not shown are then removed, and exactly one visible Next must remain.
        guide.findViewsWithText(next, "Next", View.FIND_VIEWS_WITH_TEXT);
        next.removeIf(v -> !v.isShown());
        assertEquals(1, next.size());
        // The same button is tapped twice: the first tap must show the second guide image, and the
        // second must leave the guide for the tabs.
        Jobs.tap(next.get(0));
        idle(2);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.iv_guide_2).getVisibility());
        Jobs.tap(next.get(0));
        idle(2);
        assertNotNull(activity.findFragment(MainFragment.class));
    }

    @Test
    public void remoteConfigSetsGuideFlag() throws Exception {
        new PrefHelper().setShowGuideFragment(true).commit();
        // The static instance field is reset to null through reflection before RemoteConfig.inst()
        // is called, so the call starts with no stored instance.
        Field instance = RemoteConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RemoteConfig.inst(); // as InitApp does at start; the served show_guide_sub is false
        MainActivity activity = Jobs.agreed();
        // The flag committed as true above must end false, and the start must skip the guide and
        // open the tabs.
        assertFalse(new PrefHelper().isShowFunGuideFragment());
        assertNull(activity.findFragment(GuideFragment.class));
        assertNotNull(activity.findFragment(MainFragment.class));
    }
}
