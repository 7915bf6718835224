/*
 * Robolectric tests that run against a local ContentServer serving catalogue art. Before each
 * test, every catalogue style gets a 600x800 PNG with a HAIR-coloured square, the JSON cache is
 * reset, a 600x800 photo is seeded and earlier saved shares are deleted. Each test then walks one
 * flow: wall cells on the last photo, try more and its share, share and save with a save limit,
 * today's free style, the real-time camera, or a subscriber's catalogue style. After each test the
 * server stops and the local catalogue copy, JSON cache and subscription state are cleared, so no
 * state carries into the next test.
 */
package com.peldeto.hairsalonstyles;

import static com.peldeto.hairsalonstyles.Jobs.await;
import static com.peldeto.hairsalonstyles.Jobs.field;
import static com.peldeto.hairsalonstyles.Jobs.idle;
import static com.peldeto.hairsalonstyles.Jobs.notNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.ShopSubscriber;
import com.peldeto.hairsalonstyles.adapter.moretry.HairCtlMoreTryAdapter;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.server.ContentServer;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairCtlMainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairRealTimeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlHomeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlHomeShare;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlTodayFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlTryMoreFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlTryMoreShare;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairTakePhotoFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.hairwall.HairStyleWallFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.hairwall.HairWallCtlFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.HairPagerFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.MakeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.shop.tab.TodayFreeFragment;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.HairRealView;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.ralsato.utils.detection.FaceBean;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Wall, try more, save and share, today's free style, real-time camera, catalogue styles from the content server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HairMoreJobsTest {
    /**
     * An opaque colour painted into the served art only, so a pixel equal to it shows that the
     * downloaded art is on screen.
     */
    private static final int HAIR = 0xFF5A3214;
    private ContentServer server;
    private File photo;

    /** The catalogue's images (600x800 hair art) on the local content server, the catalogue copy naming it. */
    @Before
    public void contentServer() throws Exception {
        File content = Files.createTempDirectory("content").toFile();
        server = ContentServer.start(content);
        // Jobs.catalogue gives the 6.json catalogue pointed at this server's URL; its HairStyle
        // array names the files to serve.
        JSONArray styles = Jobs.catalogue("6.json", server.url()).getJSONArray("HairStyle");
        BufferedImage art = new BufferedImage(600, 800, BufferedImage.TYPE_INT_ARGB);
        // The square covers x 150 to 449 and y 100 to 399, so (300,200) is hair and (10,10) stays
        // transparent.
        for (int x = 150; x < 450; x++) for (int y = 100; y < 400; y++) art.setRGB(x, y, HAIR);
        for (int i = 0; i < styles.length(); i++) {
            // Each style's big, small and mUrl names all get the same PNG, so any of them that the
            // app fetches decodes.
            for (String key : new String[]{"big", "small", "mUrl"}) ImageIO.write(art, "png", new File(content, styles.getJSONObject(i).getString(key)));
        }
        // Resetting the JSON singleton makes the app read the new catalogue rather than one cached
        // by an earlier test.
        HairJsonUtils.newInstance().recycle();
        photo = Jobs.photo("face.jpg", 600, 800);
        File[] saved = new File(DirConstants.DIR_SAVE_SHARE_HAIR).listFiles(); // APP_DIR is fixed at the first test's
        // listFiles returns null when the folder does not exist yet, which is treated as an empty
        // folder.
        for (File f : saved == null ? new File[0] : saved) f.delete();
    }

    @After
    public void stop() {
        idle(1); // lets ButterKnife's click debounce (static) re-enable before the next test
        server.stop();
        // The local copy of 6.json is deleted so the next test starts without it.
        new File(DirConstants.LOCAL_JSON_FILE_PATH, "6.json").delete();
        HairJsonUtils.newInstance().recycle();
        // Clears any subscription set by ShopSubscriber.subscribe.
        ShopSubscriber.clear();
    }

    @Test
    public void wallDrawsStylesOnLastPhotoEditorReplacesAll() throws Exception {
        // The first activity's run only serves to record the photo; a second activity is then
        // built to read it back.
        hairControl(Jobs.agreed()); // a photo picked once is the last photo: the next start's wall uses it
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        HairStyleWallFragment wall = notNull(pager(activity).findChildFragment(HairStyleWallFragment.class));
        // The wall must be opened with the recorded photo's path.
        assertEquals(photo.getPath(), wall.getArguments().getString(HairStyleWallFragment.IMG_PATH));
        RecyclerView cells = wall.getView().findViewById(R.id.hairStyleListView);
        await(() -> cellImage(cells, 0) != null && cellImage(cells, 1) != null);
        Bitmap face = (Bitmap) field(wall, "smallBmp");
        // Each cell must be drawn at the face thumbnail's width, must differ from the bare face,
        // and must differ from the other cell's style.
        assertEquals(face.getWidth(), cellImage(cells, 0).getWidth());
        assertFalse(cellImage(cells, 0).sameAs(face));
        assertFalse(cellImage(cells, 0).sameAs(cellImage(cells, 1)));
        // Tapping a cell and picking a photo opens the wall editor, whose container is ready once
        // it has both a gesture and hair.
        Jobs.tap(cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_hair));
        idle(1);
        Jobs.pickPhoto(activity);
        await(() -> activity.findFragment(HairWallCtlFragment.class) != null);
        HairWallCtlFragment editor = notNull(activity.findFragment(HairWallCtlFragment.class));
        ContainerHair hair = editor.getView().findViewById(R.id.mContainer);
        await(() -> hair.mGesture != null && hair.mHair != null);
        Jobs.tap(editor.getView().findViewById(R.id.mDone));
        idle(1);
        // Done offers a choice; the button labelled label_replace_all is pressed, and the editor
        // must close.
        tapText(activity, R.string.label_replace_all);
        await(() -> activity.findFragment(HairWallCtlFragment.class) == null);
        String big = (String) field(wall, "currentBig");
        // updateMap must gain an entry under the style currently open on the wall.
        assertNotNull(((java.util.Map<?, ?>) field(wall, "updateMap")).get(big));
        await(() -> cellImage(cells, 0) != null);
        // The redrawn cell must be as wide as the editor's small face.
        assertEquals(hair.mFaceSmall.getWidth(), cellImage(cells, 0).getWidth());
    }

    /**
     * Try more must hide the hair control, draw styled faces in its rows, and share through a
     * saved file. Tapping a row's page must bring back the hair control with that page's style.
     */
    @Test
    public void tryMoreGridAppliesStyleAndShares() throws Exception {
        MainActivity activity = Jobs.agreed();
        HairCtlHomeFragment home = hairControl(activity);
        Jobs.tap(home.getView().findViewById(R.id.mTryMore));
        idle(1);
        HairCtlTryMoreFragment more = notNull(activity.findFragment(HairCtlMainFragment.class).findChildFragment(HairCtlTryMoreFragment.class));
        assertTrue(home.isHidden() && !more.isHidden());
        RecyclerView rows = more.getView().findViewById(R.id.mRecycler);
        // Rows fill in asynchronously; cellDrawn stays false until the page's image is a
        // BitmapDrawable.
        await(() -> cellDrawn(rows, 0) && cellDrawn(rows, 1));
        Bitmap face = (Bitmap) field(more, "srcBmp");
        Bitmap cell = ((BitmapDrawable) ((ImageView) page(rows, 0).findViewById(R.id.item_src_img)).getDrawable()).getBitmap();
        assertEquals(face.getWidth(), cell.getWidth());
        assertFalse(cell.sameAs(face));
        Jobs.tap(more.getView().findViewById(R.id.mDone));
        idle(2);
        HairCtlTryMoreShare share = notNull(activity.findFragment(HairCtlTryMoreShare.class));
        // The share page is opened with the path of a file already written.
        assertTrue(new File(share.getArguments().getString("share_bitmap_path")).isFile());
        activity.onBackPressed();
        idle(2);
        java.util.List<?> row = (java.util.List<?>) ((HairCtlMoreTryAdapter) rows.getAdapter()).getData().get(0);
        // Each row is a list of styles, and the page shown is pageCenter modulo the row's size:
        // pageCenter 12 with 6 styles gives style 0.
        JsonBean.HairStyleBean style = (JsonBean.HairStyleBean) row.get((int) field(rows.getAdapter(), "pageCenter") % row.size());
        Jobs.tap(page(rows, 0));
        idle(2);
        assertTrue(!home.isHidden() && more.isHidden());
        // For a resource style, big holds a drawable id, which the hair control must now be
        // showing; for any other style 0 is expected.
        assertEquals(style.isRes() ? Integer.parseInt(style.getBig()) : 0, (int) field(home, "mBigDrawable"));
    }

    @Test
    public void shareFirstSavesToHairShareAndOpensShareSheet() throws Exception {
        MainActivity activity = Jobs.agreed();
        HairCtlHomeShare share = done(activity, hairControl(activity));
        for (int i = 0; i < 2; i++) { // the first Share saves, the second shares the saved file
            Jobs.tap(share.getView().findViewById(R.id.mShare));
            // peek waits without taking the intent, and get then takes it, so the second pass sees
            // only the second chooser.
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent chooser = notNull(shadowOf(activity).getNextStartedActivity());
            Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/*", sent.getType());
            assertEquals(activity.getString(R.string.app_name), sent.getStringExtra(Intent.EXTRA_TEXT));
            File[] saved = new File(DirConstants.DIR_SAVE_SHARE_HAIR).listFiles();
            // One file after both taps: the first tap saves, and the second shares the same file.
            assertEquals(1, saved.length);
            // The shared stream is compared by pixels with the saved file, not by path.
            try (java.io.InputStream in = activity.getContentResolver().openInputStream(notNull(sent.getParcelableExtra(Intent.EXTRA_STREAM)))) {
                assertTrue(BitmapFactory.decodeStream(in).sameAs(BitmapFactory.decodeFile(saved[0].getPath())));
            }
            idle(1);
        }
    }

    /**
     * Five saves from five share pages must each add one file, a repeated Save on the first page
     * must only toast, and a sixth save must add nothing and show the subscription prompt instead.
     */
    @Test
    public void fiveSavesThenSubscriptionPrompt() throws Exception {
        MainActivity activity = Jobs.agreed();
        HairCtlHomeFragment home = hairControl(activity);
        File saves = new File(DirConstants.DIR_SAVE_SHARE_HAIR);
        for (int i = 1; i <= 5; i++) {
            HairCtlHomeShare share = done(activity, home);
            Jobs.tap(share.getView().findViewById(R.id.mSave));
            // savePath is set once the save has finished; fieldOrNull keeps the poll going while
            // it cannot be read.
            await(() -> fieldOrNull(share, "savePath") != null);
            assertEquals(i, saves.list().length);
            // A second Save on the same page must give the save-again toast instead of another
            // file, which the next pass's count confirms.
            if (i == 1) {
                Jobs.tap(share.getView().findViewById(R.id.mSave));
                idle(1);
                assertEquals(activity.getString(R.string.label_save_again), ShadowToast.getTextOfLatestToast());
            }
            // Back returns to the hair control so that the next pass can press Done again.
            activity.onBackPressed();
            idle(2);
        }
        Jobs.tap(done(activity, home).getView().findViewById(R.id.mSave));
        idle(2);
        // The limit leaves the folder at five files.
        assertEquals(5, saves.list().length);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.share_vip_save_limit), ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * Today's free page must, through a photo pick, open a page with the day's catalogue style
     * placed like the hair control's, and Done then Save must write one file.
     */
    @Test
    public void todayFreeStyleFromGridOnFaceThenSaved() throws Exception {
        MainActivity activity = Jobs.agreed();
        RecyclerView grid = activity.findViewById(R.id.mRecycler);
        grid.scrollToPosition(3); // the grid shares the page with the wall
        idle(1);
        Jobs.tap(grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.mRoot));
        idle(2);
        TodayFreeFragment free = notNull(activity.findFragment(TodayFreeFragment.class));
        // showHair turns true once the free page has its style loaded.
        await(() -> Boolean.TRUE.equals(fieldOrNull(free, "showHair")));
        Jobs.tap(free.getView().findViewById(R.id.mTry));
        idle(1);
        Jobs.pickPhoto(activity);
        await(() -> activity.findFragment(HairCtlTodayFragment.class) != null);
        HairCtlTodayFragment today = notNull(activity.findFragment(HairCtlTodayFragment.class));
        ContainerHair hair = today.getView().findViewById(R.id.mContainer);
        await(() -> hair.mGesture != null);
        // The day's style for "1" names the downloaded big file, and its path is passed to the
        // page as HAIR_URI.
        String big = HairJsonUtils.newInstance().getRadomHairByToDay("1").getBig();
        assertEquals(new File(DirConstants.SAVE_HAIR_BIG_PATH, big).getPath(), today.getArguments().getString("HAIR_URI"));
        // The served square at (300,200) shows that the downloaded art is the one in use.
        assertEquals(HAIR, hair.mHair.getPixel(300, 200));
        PointF centre = ((FaceBean) field(hair, "faceBean")).getCenterPoint();
        float[] anchor = {300, 295};
        hair.faceObject.getMatrix().mapPoints(anchor);
        // The same 10 px offset from the eye midpoint as on the hair control.
        assertEquals(centre.x + 10, anchor[0], 0.5f);
        assertEquals(centre.y, anchor[1], 0.5f);
        Jobs.tap(today.getView().findViewById(R.id.mDone));
        idle(2);
        HairCtlHomeShare share = notNull(activity.findFragment(HairCtlHomeShare.class));
        Jobs.tap(share.getView().findViewById(R.id.mSave));
        await(() -> fieldOrNull(share, "savePath") != null);
        assertEquals(1, new File(DirConstants.DIR_SAVE_SHARE_HAIR).list().length);
    }

    /**
     * The camera page must list one tab per style name, and must place a tapped style's anchor on
     * the eyes. A shutter with hair must save a new file and delete the taken one; a shutter
     * without hair must open the hair control on the taken photo.
     */
    @Test
    public void realTimeCameraStyleShutterSaveOrHairControl() throws Exception {
        MainActivity activity = Jobs.agreed();
        // Camera permission is granted before the banner opens the camera page.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView grid = activity.findViewById(R.id.mRecycler);
        // The grid's first row holds the banner, and its private pager's first child is tapped.
        View banner = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_banner);
        Jobs.tap(((ViewPager) field(banner, "viewPager")).getChildAt(0));
        idle(2);
        HairRealTimeFragment real = notNull(activity.findFragment(HairRealTimeFragment.class));
        await(() -> fieldOrNull(real, "hairIndicatorViewPagerAdapter") != null);
        // screen always returns true, so each poll draws the window, and the test waits until eyes
        // have been found.
        await(() -> screen(activity) && real.eyeBean != null);
        ViewPager tabs = real.getView().findViewById(R.id.hairViewPager);
        assertEquals(activity.getResources().getStringArray(R.array.array_hair_styles).length, tabs.getAdapter().getCount());
        // The first tab's page is the RecyclerView of styles.
        RecyclerView styles = (RecyclerView) tabs.getChildAt(0);
        Jobs.tap(styles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mRoot));
        idle(1);
        HairRealView view = real.getView().findViewById(R.id.hairRealView);
        assertNotNull(field(view, "mHair"));
        // On this page the anchor lands on the eye midpoint itself, within 1 px, with no offset.
        float[] anchor = {300, 295};
        ((Gesture) field(view, "mGesture")).getmMatrix().mapPoints(anchor);
        PointF eyes = real.eyeBean.getCenterPoint();
        assertEquals(eyes.x, anchor[0], 1);
        assertEquals(eyes.y, anchor[1], 1);
        HairTakePhotoFragment taken = shutter(activity, real);
        String path = taken.getArguments().getString("IMG_PATH");
        await(() -> fieldOrNull(taken, "srcBmp") != null);
        Bitmap shot = BitmapFactory.decodeFile(path);
        // The file is copied to ARGB_8888 because sameAs is false for bitmaps of different
        // configs; the in-memory photo must still differ from the file.
        assertFalse(((Bitmap) field(taken, "srcBmp")).sameAs(shot.copy(Bitmap.Config.ARGB_8888, false)));
        // Listing APP_DIR before and after isolates the one file the save adds.
        java.util.List<String> before = java.util.Arrays.asList(new File(DirConstants.APP_DIR).list());
        Jobs.tap(taken.getView().findViewById(R.id.save));
        await(() -> !new File(path).exists());
        ArrayList<String> saved = new ArrayList<>(java.util.Arrays.asList(new File(DirConstants.APP_DIR).list()));
        saved.removeAll(before);
        assertEquals(1, saved.size());
        assertEquals(shot.getWidth(), BitmapFactory.decodeFile(new File(DirConstants.APP_DIR, saved.get(0)).getPath()).getWidth());
        // After btn_close_open_real is tapped, the next shutter opens a taken page that is
        // confirmed into the hair control.
        Jobs.tap(real.getView().findViewById(R.id.btn_close_open_real));
        idle(1);
        HairTakePhotoFragment plain = shutter(activity, real);
        await(() -> ((ImageView) plain.getView().findViewById(R.id.img)).getDrawable() instanceof BitmapDrawable);
        Jobs.tap(plain.getView().findViewById(R.id.confirm_user));
        idle(2);
        HairCtlMainFragment control = notNull(activity.findFragment(HairCtlMainFragment.class));
        // The hair control must be opened on the taken photo's path.
        assertEquals(plain.getArguments().getString("IMG_PATH"), field(control, "path"));
        HairCtlHomeFragment home = notNull(control.findChildFragment(HairCtlHomeFragment.class));
        ContainerHair hair = home.getView().findViewById(R.id.mContainer);
        await(() -> hair.mGesture != null); // a face found on the taken photo, a style placed on it
        Bitmap shown = notNull((Bitmap) field(hair, "srcBmp")); // the taken photo: dark hair over skin
        // The shown photo must keep the taken image's aspect ratio, within 0.01.
        assertEquals(shot.getWidth() / (float) shot.getHeight(), shown.getWidth() / (float) shown.getHeight(), 0.01f);
        // An eighth of the way down the middle column must be dark, and three quarters down must
        // have red above 200.
        assertTrue(Color.red(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 8)) < 100);
        assertTrue(Color.red(shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 3 / 4)) > 200);
        done(activity, home);
    }

    /**
     * A subscriber must see catalogue styles in each of categories 5 to 8, and a men's catalogue
     * style must be downloaded and shown with its served art and transparent margins.
     */
    @Test
    public void subscriberTriesCatalogueStyleFromContentServer() throws Exception {
        // Subscribes before the activity starts.
        ShopSubscriber.subscribe();
        MainActivity activity = Jobs.agreed();
        HairCtlHomeFragment home = hairControl(activity, 8); // Curly: categories 5-8 hold catalogue styles only
        ContainerHair hair = home.getView().findViewById(R.id.mContainer);
        RecyclerView styles = home.getView().findViewById(R.id.mRecycler);
        ListView categories = home.getView().findViewById(R.id.mCateGory);
        for (int c = 5; c <= 8; c++) {
            if (c > 5) { // the category list opens above the options, a finger picks the row (scrolled to), then closes it
                Jobs.tap(home.getView().findViewById(R.id.mFrame));
                View row;
                // The row's child index is its position minus the first visible position: category
                // 8 with position 3 first visible is child 4. The list is dragged up 100 px until
                // that row exists and is visible on screen.
                while ((row = categories.getChildAt(c - 1 - categories.getFirstVisiblePosition())) == null || !row.getGlobalVisibleRect(new Rect())) {
                    Jobs.drag(categories, 0, -100);
                }
                Jobs.tap(row.findViewById(R.id.mCategory));
                Jobs.tap(home.getView().findViewById(R.id.mFrame));
            }
            // The options header must show the category at list position c-1.
            assertEquals(categories.getAdapter().getItem(c - 1), ((TextView) home.getView().findViewById(R.id.mOptions).findViewById(R.id.mCategory)).getText().toString());
            assertFalse(((java.util.List<?>) field(styles.getAdapter(), "mList")).isEmpty());
        }
        Jobs.tap(home.getView().findViewById(R.id.mMan)); // the men's Braids
        idle(1);
        java.util.List<?> list = (java.util.List<?>) field(styles.getAdapter(), "mList");
        // The loop skips resource styles until it reaches the first catalogue style.
        int i = 0;
        while (((JsonBean.HairStyleBean) list.get(i)).isRes()) i++;
        String big = ((JsonBean.HairStyleBean) list.get(i)).getBig();
        styles.scrollToPosition(i);
        idle(1);
        Jobs.tap(styles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mRoot));
        // The tap downloads the big art to SAVE_HAIR_BIG_PATH; the test waits for the file and for
        // the served colour in the hair.
        await(() -> new File(DirConstants.SAVE_HAIR_BIG_PATH, big).isFile() && hair.mHair.getPixel(300, 200) == HAIR);
        assertEquals(HAIR, hair.mHair.getPixel(300, 200));
        // (10,10) lies outside the painted square.
        assertEquals(0, Color.alpha(hair.mHair.getPixel(10, 10)));
    }

    // ---- helpers ----

    private static HairPagerFragment pager(MainActivity activity) {
        // The hair pager sits under the main page and the Make tab; null comes back if either is
        // missing.
        return activity.findFragment(MainFragment.class).findChildFragment(MakeFragment.class).findChildFragment(HairPagerFragment.class);
    }

    /** Shutter, then the taken photo's page. */
    private static HairTakePhotoFragment shutter(MainActivity activity, HairRealTimeFragment real) throws Exception {
        // The earlier taken page is remembered, so that a second shutter waits for a new page
        // rather than returning the old one.
        Fragment old = activity.findFragment(HairTakePhotoFragment.class);
        Jobs.tap(real.getView().findViewById(R.id.pictures));
        await(() -> activity.findFragment(HairTakePhotoFragment.class) != null && activity.findFragment(HairTakePhotoFragment.class) != old);
        return notNull(activity.findFragment(HairTakePhotoFragment.class));
    }

    /**
     * The first match is tapped, followed by a second of looper time for the result to show.
     */
    private static void tapText(MainActivity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        Jobs.tap(found.get(0));
        idle(1);
    }

    /**
     * page reads a private field by reflection and throws while rows are still being laid out; any
     * exception counts as not drawn, so await keeps polling.
     */
    private static boolean cellDrawn(RecyclerView rows, int row) {
        try {
            View page = page(rows, row);
            return page != null && ((ImageView) page.findViewById(R.id.item_src_img)).getDrawable() instanceof BitmapDrawable;
        } catch (Exception e) {
            return false;
        }
    }


    /** Make tab, a hair category, the photo from the album: hair control with the style placed on the face. */
    private static HairCtlHomeFragment hairControl(MainActivity activity) throws Exception {
        // Row 4 is the category row the other tests open.
        return hairControl(activity, 4);
    }

    /**
     * tile is the grid's adapter position for the category, scrolled into view before its root is
     * tapped.
     */
    private static HairCtlHomeFragment hairControl(MainActivity activity, int tile) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.mRecycler);
        grid.scrollToPosition(tile);
        idle(1);
        Jobs.tap(grid.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.mRoot));
        idle(2);
        Jobs.pickPhoto(activity);
        await(() -> activity.findFragment(HairCtlMainFragment.class) != null);
        HairCtlHomeFragment home = notNull(activity.findFragment(HairCtlMainFragment.class).findChildFragment(HairCtlHomeFragment.class));
        // The gesture exists only once a face has been found and a style placed.
        await(() -> home.getView() != null && ((ContainerHair) home.getView().findViewById(R.id.mContainer)).mGesture != null);
        return home;
    }

    /**
     * Done opens the share page after two seconds of looper time; notNull fails if it did not
     * appear.
     */
    private static HairCtlHomeShare done(MainActivity activity, HairCtlHomeFragment home) {
        Jobs.tap(home.getView().findViewById(R.id.mDone));
        idle(2);
        return notNull(activity.findFragment(HairCtlHomeShare.class));
    }



    /**
     * Null while the holder is unbound or its image is not yet a BitmapDrawable, which the await
     * conditions rely on.
     */
    private static Bitmap cellImage(RecyclerView cells, int i) {
        RecyclerView.ViewHolder row = cells.findViewHolderForAdapterPosition(i);
        if (row == null) return null;
        ImageView v = row.itemView.findViewById(R.id.iv_hair);
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
    }

    /**
     * A ViewPager's children are not in page order, so each child's private LayoutParams position
     * is compared with the current item.
     */
    private static View page(RecyclerView rows, int row) throws Exception {
        RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(row);
        if (h == null) return null;
        ViewPager pager = h.itemView.findViewById(R.id.mViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if ((int) field(child.getLayoutParams(), "position") == pager.getCurrentItem()) return child;
        }
        return null;
    }

    /** The screen drawn once, as the display would (the camera overlay's graphics draw then). */
    private static boolean screen(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    /**
     * Turns any failure to read the field into null, so it can sit inside await conditions.
     */
    private static Object fieldOrNull(Object o, String name) {
        try {
            return field(o, name);
        } catch (Exception e) {
            return null;
        }
    }

}
