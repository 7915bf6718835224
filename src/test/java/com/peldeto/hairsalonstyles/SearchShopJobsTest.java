/*
 * Drives MainActivity's Search and Shop screens under Robolectric, using the Jobs helpers to tap,
 * drag, wait and read private fields. Before each test, a ContentServer starts on a fresh temp
 * folder, a catalogue copy names that server, and the folder gets a generated hair PNG for each
 * big, small and mUrl entry. After each test, the server stops, the copy is deleted, HairJsonUtils
 * is recycled and ShopSubscriber is cleared. Tests tap tiles, banner pages and cards, then assert
 * on the fragment found, on view visibility, on drawable types and on files under
 * SAVE_HAIR_BIG_PATH.
 */
package com.peldeto.hairsalonstyles;

import static com.peldeto.hairsalonstyles.Jobs.await;
import static com.peldeto.hairsalonstyles.Jobs.field;
import static com.peldeto.hairsalonstyles.Jobs.idle;
import static com.peldeto.hairsalonstyles.Jobs.notNull;
import static com.peldeto.hairsalonstyles.Jobs.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ShopSubscriber;
import com.peldeto.hairsalonstyles.server.ContentServer;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairCtlMainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlTodayFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.hairwall.HairStyleWallFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HairDetectionFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HeadFormsFragment;
import com.peldeto.hairsalonstyles.ui.fragment.search.category.HairCategoryFragment;
import com.peldeto.hairsalonstyles.ui.fragment.shop.tab.NewFragment;
import com.peldeto.hairsalonstyles.ui.fragment.shop.tab.TodayFreeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** The Search and Shop tabs, from MainActivity; catalogue images come from the local content server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SearchShopJobsTest {
    /**
     * Opaque ARGB colour for each generated PNG's hair rectangle; the top byte FF keeps it fully
     * opaque while the rest of the image stays transparent.
     */
    private static final int HAIR = 0xFF5A3214;
    /**
     * Folder the server serves; one test empties it so images cannot load, then refills it with
     * serveImages.
     */
    private File content;
    /**
     * HairStyle array of the catalogue copy; it names every served image file and is what newest()
     * scans.
     */
    private JSONArray styles;
    private ContentServer server;

    /** Set-up: a PNG per catalogue image in the server's folder, the catalogue copy in APP_DIR/.json naming the server. */
    @Before
    public void contentServer() throws Exception {
        // A new folder for each test, so images deleted or written by one test do not carry into
        // the next.
        content = Files.createTempDirectory("content").toFile();
        server = ContentServer.start(content);
        // Written before serveImages, because the image file names are read from this array.
        styles = Jobs.catalogue("6.json", server.url()).getJSONArray("HairStyle");
        serveImages();
        // Recycled after the new copy is written; catalogueImagesComeFromContentServer then
        // expects getRootUrl to equal this server's url.
        HairJsonUtils.newInstance().recycle();
    }

    @After
    public void stop() {
        server.stop();
        // Deletes the copy written in set-up from LOCAL_JSON_FILE_PATH.
        new File(DirConstants.LOCAL_JSON_FILE_PATH, "6.json").delete();
        HairJsonUtils.newInstance().recycle();
        // Undoes ShopSubscriber.subscribe, which one test calls before starting the activity.
        ShopSubscriber.clear();
    }

    /** Every category tile shows the app's own art and opens the page its name says. */
    @Test
    public void categoryTileOpensItsStyles() throws Exception {
        MainActivity activity = Jobs.agreed();
        // Tab index 2 holds the category lists mAll and mInformation.
        tab(activity, 2);
        RecyclerView all = activity.findViewById(R.id.mAll);
        // Waits for more than one child, since tilesLoaded alone returns true for an empty list.
        await(() -> all.getAdapter() != null && all.getChildCount() > 1 && tilesLoaded(all));
        assertTrue(tilesLoaded(all));
        // Starts at 1 because tile position i is matched to name class String.valueOf(i), so tile
        // 3 must list getTempletListByNameClass("3") styles; child 0 is not checked against a
        // class.
        for (int i = 1; i < all.getChildCount(); i++) {
            String name = ((TextView) all.getChildAt(i).findViewById(R.id.mTitle)).getText().toString();
            tile(activity, R.id.mAll, i);
            HairCategoryFragment category = notNull(activity.findFragment(HairCategoryFragment.class));
            assertEquals(name, ((androidx.appcompat.widget.Toolbar) category.getView().findViewById(R.id.toolbar)).getTitle().toString());
            RecyclerView styles = category.getView().findViewById(R.id.hairListView);
            assertEquals(HairJsonUtils.newInstance().getTempletListByNameClass(String.valueOf(i)).size(), styles.getAdapter().getItemCount());
            // Back, then idle, so the next pass finds mAll again in front.
            activity.onBackPressed();
            idle(2);
        }
        // Class "1" must be non-empty, so its check in the loop cannot pass as 0 equals 0.
        assertTrue(HairJsonUtils.newInstance().getTempletListByNameClass("1").size() > 0);
    }

    /**
     * True only when every child now laid out, child 0 included, has a BitmapDrawable in mBg.
     */
    private static boolean tilesLoaded(RecyclerView tiles) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (!(((ImageView) tiles.getChildAt(i).findViewById(R.id.mBg)).getDrawable() instanceof BitmapDrawable)) return false;
        }
        return true;
    }

    @Test
    public void consultationTileOpensHairTest() throws Exception {
        MainActivity activity = Jobs.agreed();
        tab(activity, 2);
        // First tile of mInformation must open HairDetectionFragment.
        tile(activity, R.id.mInformation, 0);
        assertNotNull(activity.findFragment(HairDetectionFragment.class));
    }

    @Test
    public void catalogueImagesComeFromContentServer() throws Exception {
        MainActivity activity = Jobs.agreed();
        // The root url comes from the catalogue copy written in set-up.
        assertEquals(server.url(), HairJsonUtils.newInstance().getRootUrl());
        RecyclerView styles = category(activity);
        assertTrue(image(styles, 0) && image(styles, 1));
    }

    @Test
    public void categoryFreeStyleOnPhotoPaidOnePrompts() throws Exception {
        // A 600x800 photo made before the activity starts, so pickPhoto can return it.
        File photo = Jobs.photo("face.jpg", 600, 800);
        MainActivity activity = Jobs.agreed();
        RecyclerView styles = category(activity);
        // Row 0 has no badge and row 1 has one; tapping row 1 must show the VIP prompt, while row
        // 0 goes on to the photo picker.
        assertNull(field(row(styles, 0).findViewById(R.id.iv_hair), "badge"));
        assertNotNull(field(row(styles, 1).findViewById(R.id.iv_hair), "badge"));
        Jobs.tap(row(styles, 1));
        idle(1);
        assertPrompt(activity);
        Jobs.tap(row(styles, 0));
        idle(1);
        Jobs.pickPhoto(activity);
        await(() -> activity.findFragment(HairCtlMainFragment.class) != null);
        assertEquals(photo.getPath(), field(notNull(activity.findFragment(HairCtlMainFragment.class)), "path"));
        // Picking a style for a photo leaves woman_f0.png in SAVE_HAIR_BIG_PATH.
        assertTrue(new File(DirConstants.SAVE_HAIR_BIG_PATH, "woman_f0.png").isFile());
    }

    @Test
    public void offlineCategoryShowsEmptyViewUntilRetryOnline() throws Exception {
        MainActivity activity = Jobs.agreed();
        ConnectivityManager network = activity.getApplication().getSystemService(ConnectivityManager.class);
        // Reports Wi-Fi as disconnected before the tile opens, so the category opens with the
        // empty layout.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        tab(activity, 2);
        tile(activity, R.id.mAll, 1);
        HairCategoryFragment category = notNull(activity.findFragment(HairCategoryFragment.class));
        View empty = category.getView().findViewById(R.id.emptyLayout);
        View list = category.getView().findViewById(R.id.hairListView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // A retry while still offline must leave the list hidden.
        Jobs.tap(empty);
        idle(2);
        assertEquals(View.GONE, list.getVisibility());
        // Connects again; the next tap on the empty layout must swap it for the list.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Jobs.tap(empty);
        idle(2);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void shopFreeNewSubscribe() {
        MainActivity activity = Jobs.agreed();
        tab(activity, 0);
        Jobs.tap(activity.findViewById(R.id.mFree));
        idle(2);
        assertNotNull(activity.findFragment(TodayFreeFragment.class));
        // Two calls on the same day must give the same style url for sex "1".
        String today = HairJsonUtils.newInstance().getRadomHairByToDay("1").getMUrl();
        assertEquals(today, HairJsonUtils.newInstance().getRadomHairByToDay("1").getMUrl());
        activity.onBackPressed();
        idle(2);
        Jobs.tap(activity.findViewById(R.id.mNew));
        idle(2);
        NewFragment news = activity.findFragment(NewFragment.class);
        assertNotNull(news);
        assertEquals(View.VISIBLE, news.getView().findViewById(R.id.iv_1).getVisibility());
        activity.onBackPressed();
        idle(2);
        Jobs.tap(activity.findViewById(R.id.mSubscribe));
        idle(2);
        assertNotNull(activity.findFragment(SubscribeFragment.class));
    }

    @Test
    public void shopBannerPagesOpenWallTestAndHeadForms() throws Exception {
        File photo = Jobs.photo("face.jpg", 600, 800);
        MainActivity activity = Jobs.agreed();
        tab(activity, 0);
        // Page 1 opens HairDetectionFragment and page 2 HeadFormsFragment; page 0 comes last
        // because it needs a picked photo and opens the wall.
        bannerPage(activity, 1);
        assertNotNull(activity.findFragment(HairDetectionFragment.class));
        activity.onBackPressed();
        idle(2);
        bannerPage(activity, 2);
        assertNotNull(activity.findFragment(HeadFormsFragment.class));
        activity.onBackPressed();
        idle(2);
        bannerPage(activity, 0);
        Jobs.pickPhoto(activity);
        await(() -> activity.findFragment(HairStyleWallFragment.class) != null);
        assertEquals(photo.getPath(), notNull(activity.findFragment(HairStyleWallFragment.class))
                .getArguments().getString(HairStyleWallFragment.IMG_PATH));
    }

    @Test
    public void newCardsSwipeTryPromptsNoThanksBack() throws Exception {
        MainActivity activity = Jobs.agreed();
        NewFragment news = news(activity);
        View[] cards = cards(news);
        // Images arrive as card backgrounds; the foreground drawable of each card stays null.
        await(() -> cards[0].getBackground() != null && cards[1].getBackground() != null && cards[2].getBackground() != null);
        for (View card : cards) assertNull(((ImageView) card).getDrawable());
        ImageView woman = news.getView().findViewById(R.id.mWoman), man = news.getView().findViewById(R.id.mMan);
        // The woman and man buttons start with different resource images, and tapping woman
        // changes its image.
        int womanOff = resId(woman);
        assertNotEquals(womanOff, resId(man));
        Jobs.tap(woman);
        assertNotEquals(womanOff, resId(woman));
        await(() -> cards[0].getBackground() != null && cards[1].getBackground() != null && cards[2].getBackground() != null);
        // After the woman tap, the iv_3 card is badged as locked.
        assertNotNull(field(cards[2], "badge"));
        // Swiping iv_3 away hides it and makes iv_2 the current card.
        swipe(news, cards[2]);
        assertEquals(View.INVISIBLE, cards[2].getVisibility());
        assertEquals(cards[1], field(news, "currentImgView"));
        Jobs.tap(news.getView().findViewById(R.id.mTry));
        idle(1);
        assertPrompt(activity);
        // No thanks must close NewFragment.
        Jobs.tap(news.getView().findViewById(R.id.mNoThank));
        idle(2);
        assertNull(activity.findFragment(NewFragment.class));
    }

    @Test
    public void subscriberTriesNewCardOnceItsImageIsLoaded() throws Exception {
        // Subscribed before the activity starts, so the iv_3 card carries no badge.
        ShopSubscriber.subscribe();
        File photo = Jobs.photo("face.jpg", 600, 800);
        // Empties the served folder, so Try fails with the label_load_uri toast until serveImages
        // refills it.
        for (File f : content.listFiles()) f.delete();
        MainActivity activity = Jobs.agreed();
        NewFragment news = news(activity);
        View[] cards = cards(news);
        assertNull(field(cards[2], "badge"));
        Jobs.tap(news.getView().findViewById(R.id.mTry));
        idle(1);
        assertEquals(activity.getString(R.string.label_load_uri), ShadowToast.getTextOfLatestToast());
        serveImages();
        Jobs.tap(news.getView().findViewById(R.id.mWoman));
        // fieldOrNull turns any exception from field into null, so the wait is simply false until
        // showHair reads true.
        await(() -> Boolean.TRUE.equals(fieldOrNull(news, "showHair")));
        Jobs.tap(news.getView().findViewById(R.id.mTry));
        idle(1);
        Jobs.pickPhoto(activity);
        await(() -> activity.findFragment(HairCtlTodayFragment.class) != null);
        HairCtlTodayFragment today = notNull(activity.findFragment(HairCtlTodayFragment.class));
        assertEquals(photo.getPath(), today.getArguments().getString("HairCtlHomeFragment_PATH"));
        // newest("1", 2) is the big name of the third newest sex "1" style; HAIR_URI must point at
        // that file, and the file must exist.
        File big = new File(DirConstants.SAVE_HAIR_BIG_PATH, newest("1", 2));
        assertEquals(big.getPath(), today.getArguments().getString("HAIR_URI"));
        assertTrue(big.isFile());
    }

    /** The big name of the i-th newest style of a sex in the catalogue (newest last in the file). */
    private String newest(String sex, int i) throws Exception {
        // Walks the array from its end, so names runs from newest to oldest; with sex "1" styles
        // at positions 2, 5 and 7, names holds 7, 5, 2 and i = 2 gives position 2's big name. It
        // throws if fewer than i + 1 styles match.
        ArrayList<String> names = new ArrayList<>();
        for (int k = styles.length() - 1; k >= 0; k--) {
            if (sex.equals(styles.getJSONObject(k).getString("style"))) names.add(styles.getJSONObject(k).getString("big"));
        }
        return names.get(i);
    }

    private void serveImages() throws Exception {
        // Three files per style, named by big, small and mUrl; a repeated name is just written
        // again.
        for (int i = 0; i < styles.length(); i++) {
            for (String key : new String[]{"big", "small", "mUrl"}) hair(new File(content, styles.getJSONObject(i).getString(key)));
        }
    }

    /** A 300x400 hair PNG: a dark brown cap on a transparent ground. */
    private static void hair(File file) throws IOException {
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_ARGB);
        // Fills x 40 to 259 and y 20 to 219, a 220x200 block; other pixels stay 0, which
        // TYPE_INT_ARGB treats as transparent.
        for (int x = 40; x < 260; x++) for (int y = 20; y < 220; y++) image.setRGB(x, y, HAIR);
        ImageIO.write(image, "png", file);
    }

    /** Search tab, category 1's tile; waits until both its styles show their images. */
    private static RecyclerView category(MainActivity activity) throws InterruptedException {
        tab(activity, 2);
        tile(activity, R.id.mAll, 1);
        RecyclerView styles = notNull(activity.findFragment(HairCategoryFragment.class)).getView().findViewById(R.id.hairListView);
        // Needs category 1 to hold at least two styles, or the wait never ends.
        await(() -> image(styles, 0) && image(styles, 1));
        return styles;
    }

    private static boolean image(RecyclerView styles, int i) {
        // A row not yet laid out gives null, which reads as not loaded instead of throwing.
        RecyclerView.ViewHolder row = styles.findViewHolderForAdapterPosition(i);
        return row != null && ((ImageView) row.itemView.findViewById(R.id.iv_hair)).getDrawable() instanceof BitmapDrawable;
    }

    private static int resId(ImageView button) {
        // The Robolectric shadow gives the resource id the drawable was created from, so a changed
        // id shows the button switched image.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException if the position is not laid out, so callers first wait for
        // rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static NewFragment news(MainActivity activity) {
        tab(activity, 0);
        Jobs.tap(activity.findViewById(R.id.mNew));
        idle(2);
        return notNull(activity.findFragment(NewFragment.class));
    }

    private static View[] cards(NewFragment news) {
        View v = news.getView();
        // Ordered iv_1, iv_2, iv_3; tests use cards[2] as the card in front.
        return new View[]{v.findViewById(R.id.iv_1), v.findViewById(R.id.iv_2), v.findViewById(R.id.iv_3)};
    }

    /** Drags the card 300 px to the right on the page and lets the burst run out. */
    private static void swipe(NewFragment news, View card) {
        // Events go to the card's grandparent, using the card's centre from getLeft and getTop.
        View page = (View) card.getParent().getParent();
        float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All four events share down time t and are 10 ms apart: down, moves of 150 and 300 px,
        // and up at 300 px, all with meta state 0.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 150, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + 300, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + 300, y, 0));
        idle(2);
    }

    private static void bannerPage(MainActivity activity, int i) {
        // Finds the page by its title from array_hair_analysis2; found.get(0) throws if no view in
        // the banner carries that text.
        String title = activity.getResources().getStringArray(R.array.array_hair_analysis2)[i];
        ArrayList<View> found = new ArrayList<>();
        View banner = activity.findViewById(R.id.banner);
        banner.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View page = (View) found.get(0).getParent();
        // Drags the banner left by 60% of its width until the page has a visible rect, at most
        // five times; then taps it even if it is still off screen.
        for (int swipes = 0; swipes < 5 && !page.getGlobalVisibleRect(new Rect()); swipes++) Jobs.drag(banner, -banner.getWidth() * 0.6f, 0);
        Jobs.tap(page);
        idle(2);
    }

    /** The VIP prompt (MainEvent 1016) on screen for a locked style; closes it. */
    private static void assertPrompt(MainActivity activity) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Checks the dialog text against share_vip_locked, then dismisses it and idles before the
        // test goes on.
        assertEquals(activity.getString(R.string.share_vip_locked), ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        prompt.dismiss();
        idle(1);
    }



    private static Object fieldOrNull(Object o, String name) {
        try {
            return field(o, name);
        } catch (Exception e) {
            return null;
        }
    }

    private static void tile(MainActivity activity, int list, int position) throws InterruptedException {
        // A one-element array lets the lambda store the list it finds, since a lambda cannot
        // assign a local variable.
        RecyclerView[] view = new RecyclerView[1];
        // Waits until the list exists, has an adapter and has more than position children.
        Jobs.await(() -> (view[0] = activity.findViewById(list)) != null && view[0].getAdapter() != null && view[0].getChildCount() > position);
        // The tap goes to the child's mRoot view, not to the row itself.
        Jobs.tap(view[0].getChildAt(position).findViewById(R.id.mRoot));
        idle(2);
    }
}
