/*
 * Runs the Make tab's face and make-up tools end to end under Robolectric. Each test starts with
 * projects(), which clears static leftovers and the save folders, writes a fresh 600x800 photo and
 * reaches the project grid. open() then taps a tile, picks a row in the photo dialog and waits for
 * the tool's screen. The tests act only through touch events dispatched to views or toolbar menu
 * actions, and they check outcomes by reading private fields with get(). Work that finishes off
 * the main thread is waited for with Jobs.await, so each step polls for the bitmap, list or view
 * the previous step produces before it touches the next control.
 */
package com.peldeto.hairsalonstyles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.bean.face.CosmeticJsonBean;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.dialog.SaveShareDialog;
import com.peldeto.hairsalonstyles.server.ContentServer;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlHomeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlHomeShare;
import com.peldeto.hairsalonstyles.ui.fragment.make.MakeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.ProjectPagerFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.beauty.BeautyFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.cosmeticcontactlense.CosmeticFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HairDetectionFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HairDetectionResultFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HairFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HairInformation;
import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HairRecommendCtlFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.starface.ChooseChangeTypeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.starface.StarFaceFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.starface.StarHairFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.starface.StarHairShowFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.tryornaments.TryOrnamentsCtlFragment;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceView;
import com.peldeto.hairsalonstyles.ui.weight.make.BeautyView;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.constants.FileConstants;
import com.peldeto.hairsalonstyles.utils.json.MagicEyeJsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/** The face and make-up tools of the Make tab's project grid (tiles 0-4), from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MakeToolsJobsTest {
    /**
     * NATIVE graphics mode makes drawn bitmaps hold real pixels, which the lens colour checks read
     * back.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void beautyEditorsSmoothWhitenAndSave() throws Exception {
        // Tile 0 opens the beauty screen, whose editors for eyes, hair and ornaments live in the
        // private fragments array.
        MainActivity a = projects();
        BeautyFragment beauty = open(a, 0, BeautyFragment.class);
        SupportFragment[] editors = (SupportFragment[]) Jobs.field(beauty, "fragments");
        // The array slots and their views fill in asynchronously; slot 2 and the view of slot 0
        // are needed before the first editor button is tapped.
        Jobs.await(() -> editors[2] != null && editors[2].getView() != null && editors[0].getView() != null);
        BeautyView view = beauty.getView().findViewById(R.id.mBeauty);

        click(beauty, R.id.btn_beauty_magic_Eye);
        // srcBmp appearing means the eye editor has its photo, so its layout is final. Equal frame
        // strings ("x,y WxH") mean the editor lies exactly over the main BeautyView, so edits made
        // in one land at the same pixels in the other.
        Jobs.await(() -> get(editors[0], "srcBmp") != null);
        assertEquals(frame(view), frame(editors[0].getView().findViewById(R.id.eyeView)));
        click(editors[0], R.id.mDone);
        // Done hands one lens object per eye back to the main view, hence two.
        assertEquals(2, view.getEyeObjList().size());
        // An empty Point is a zero crop offset, because the whole view is rendered rather than a
        // saved crop.
        assertLensesOnEyes(render(view), view, new Point());
        assertTrue(editors[0].isHidden());

        click(beauty, R.id.btn_beauty_hair);
        // Both the hair editor's home child and its container's mHair arrive later than the click,
        // and the frame comparison below reads that container.
        Jobs.await(() -> editors[1].findChildFragment(HairCtlHomeFragment.class) != null
                && get(editors[1].findChildFragment(HairCtlHomeFragment.class).getView().findViewById(R.id.mContainer), "mHair") != null);
        assertEquals(frame(view), frame(editors[1].findChildFragment(HairCtlHomeFragment.class).getView().findViewById(R.id.mContainer)));
        click(editors[1].findChildFragment(HairCtlHomeFragment.class), R.id.mDone);
        // The first hair object handed back to the main view must carry a bitmap.
        assertNotNull(get(((List<?>) get(view, "hairObjList")).get(0), "bmp"));
        assertTrue(editors[1].isHidden());

        click(beauty, R.id.btn_beauty_ornament);
        assertEquals(frame(view), frame(editors[2].getView().findViewById(R.id.ornamentView)));
        click(editors[2], R.id.mDone);
        assertEquals(1, ((List<?>) Jobs.field(view, "ornamentObjList")).size());

        click(beauty, R.id.btn_beauty_white);
        // The old face bitmap is kept by reference: smoothing builds a new bitmap object, so a
        // change of identity proves the effect ran.
        Bitmap face = view.getFaceBmp();
        slide(beauty.getView().findViewById(R.id.mSeekBar), 0.5f);
        Jobs.await(() -> view.getFaceBmp() != face);
        assertNotEquals(face, view.getFaceBmp());
        slide(beauty.getView().findViewById(R.id.whiteSeekBar), 0.5f);
        // slide() drags from the track's start to its middle, so the brightness should come out
        // near 0.5; the tolerance of 0.05 absorbs the rounding of the seek bar's steps.
        Jobs.await(() -> view.getBrightNum() > 0);
        assertEquals(0.5f, view.getBrightNum(), 0.05f);

        // saveShare() returns the first file in the makeups folder, which projects() emptied, so
        // it is this run's save.
        File saved = saveShare(a, beauty);
        assertTrue(saved.getPath(), saved.getParent().equals(DirConstants.DIR_SAVE_SHARE_MAKEUPS) && saved.getName().endsWith("_makeups.jpg"));
    }

    /**
     * Tile 1 opens the questionnaire, which leads to the recommendation screen where a style and a
     * colour are applied to the photo.
     */
    @Test
    public void hairRecommendChoicesStyleToSharePage() throws Exception {
        MainActivity a = projects();
        HairInformation info = open(a, 1, HairInformation.class);
        click(info, R.id.mFace03);
        click(info, R.id.mHair03);
        click(info, R.id.mHairFat02);
        click(info, R.id.imgMan);
        click(info, R.id.mDone);
        HairRecommendCtlFragment ctl = Jobs.notNull(a.findFragment(HairRecommendCtlFragment.class));
        // Choosing mHair03 shows array entry 2 and mHairFat02 entry 1, so these ids count from 1
        // while the string arrays count from 0.
        assertEquals(a.getResources().getStringArray(R.array.array_hair)[2], ((TextView) ctl.getView().findViewById(R.id.mHair)).getText());
        assertEquals(a.getResources().getStringArray(R.array.array_hair_fat)[1], ((TextView) ctl.getView().findViewById(R.id.mHairFat)).getText());
        // Tapping imgMan stores sex as the string "0", not as a number.
        assertEquals("0", get(ctl, "mSex"));
        View container = ctl.getView().findViewById(R.id.mContainer);
        // The style list is only tapped after the photo (srcBmp) is loaded, so the chosen style
        // has a face to go on.
        Jobs.await(() -> get(container, "srcBmp") != null);
        RecyclerView styles = ctl.getView().findViewById(R.id.mOptions).findViewById(R.id.mRecycler);
        Jobs.await(() -> styles.getChildCount() > 0);
        Jobs.tap(styles.getChildAt(0).findViewById(R.id.mRoot));
        Jobs.await(() -> get(container, "mHair") != null);
        // Kept by reference: picking a colour must replace mHair with a new object, checked by
        // identity below.
        Object styled = get(container, "mHair");
        click(ctl, R.id.mColor);
        RecyclerView colours = ctl.findChildFragment(com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HairRecommendCtlOptionsFragment.class)
                .findChildFragment(com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlColorFragment.class).getView().findViewById(R.id.mRecycler);
        // At least three colour items must be laid out, because the one at index 2 is tapped.
        Jobs.await(() -> colours.getChildCount() > 2);
        Jobs.tap(colours.getChildAt(2).findViewById(R.id.mRoot));
        Jobs.await(() -> get(container, "mHair") != styled);
        assertNotEquals(styled, get(container, "mHair"));
        click(ctl, R.id.mDone);
        // Done on the recommendation screen leads to the share page.
        assertNotNull(a.findFragment(HairCtlHomeShare.class));
    }

    /**
     * Tile 2 needs no photo dialog, so the photo is picked from this screen's own buttons.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void starFaceOnStarPhotoAndStarHairToResult() throws Exception {
        MainActivity a = projects();
        ChooseChangeTypeFragment choose = open(a, 2, ChooseChangeTypeFragment.class);
        click(choose, R.id.btnChangeFace);
        row(dialogOf(choose), R.id.liAlbum);
        StarFaceFragment star = awaitScreen(a, StarFaceFragment.class);
        RecyclerView stars = star.getView().findViewById(R.id.mRecycler);
        // Both the second star item and the star's model bitmap must be ready, because the tap
        // below composes the two.
        Jobs.await(() -> stars.getChildCount() > 1 && get(star, "modelBmp") != null);
        Jobs.tap(stars.getChildAt(1).findViewById(R.id.mFace));
        Jobs.await(() -> get(star, "mCurrentStarFace") != null);
        Jobs.idle(2);
        // The same star is tapped a second time, and only after that is the control panel expected
        // to be visible.
        Jobs.tap(stars.getChildAt(1).findViewById(R.id.mFace));
        Jobs.idle(2);
        View control = star.getView().findViewById(R.id.mControl);
        assertEquals(View.VISIBLE, control.getVisibility());
        View faceView = star.getView().findViewById(R.id.mStarFace);
        // The face cut from the photo sits upright on the star's eyes: its dark top above them, skin below.
        Bitmap shot = render(faceView);
        // faceBean gives the star's eyes in the face view's own coordinates, which match the
        // rendered shot pixel for pixel.
        FaceBean starEyes = (FaceBean) get(faceView, "faceBean");
        PointF mid = starEyes.getCenterPoint();
        int span = starEyes.getEyeInstance();
        // The photo's top quarter is dark, so a point 1.2 eye spans above the eye midpoint must be
        // dark and a point one span below must be skin. Example: midpoint (300, 400) and span 50
        // test (300, 340) and (300, 450).
        assertColour(Color.rgb(60, 40, 30), shot.getPixel((int) mid.x, (int) (mid.y - 1.2f * span)));
        assertColour(Color.rgb(224, 172, 140), shot.getPixel((int) mid.x, (int) mid.y + span));
        // Kept by reference: moving the brightness bar must rebuild modelBitmap as a new object.
        Object model = get(faceView, "modelBitmap");
        ((SeekBar) star.getView().findViewById(R.id.mSeekBarBrightness)).setProgress(180);
        assertNotEquals(model, get(faceView, "modelBitmap"));
        ((Toolbar) star.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mDone, 0);
        // Done opens the result screen. Save/share there shows the login-unavailable toast rather
        // than a save.
        StarHairShowFragment show = awaitScreen(a, StarHairShowFragment.class);
        ((Toolbar) show.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mSaveShare, 0);
        Jobs.idle(1);
        assertTrue(ShadowToast.showedToast(a.getString(R.string.login_unavailable)));

        // Two back presses leave the result and star screens and return to the choice screen,
        // whose hair button is tapped next.
        a.onBackPressed();
        Jobs.idle(2);
        a.onBackPressed();
        Jobs.idle(2);
        click(choose, R.id.btnChangeHair);
        row(dialogOf(choose), R.id.liAlbum);
        StarHairFragment hair = awaitScreen(a, StarHairFragment.class);
        View hairView = hair.getView().findViewById(R.id.mContainerHair);
        Jobs.await(() -> get(hairView, "mHair") != null);
        ((Toolbar) hair.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mDone, 0);
        // The hair path must reach the same result screen as the face path.
        assertNotNull(awaitScreen(a, StarHairShowFragment.class));
    }

    /**
     * Tile 3 via the last-photo row: lens choice, opacity, moving a lens, saving and publishing.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void lensesOnBothEyesOpacityEraseSavePublish() throws Exception {
        MainActivity a = projects();
        CosmeticFragment lens = open(a, 3, R.id.liLastPhoto, CosmeticFragment.class); // a fresh install: the bundled model
        assertEquals("file:///android_asset/wall_model.jpg", get(lens, "mPath"));
        View eyes = lens.getView().findViewById(R.id.eyeView);
        // eyeLeft appears once face detection has placed the lenses, and only then are the lens
        // fields readable.
        Jobs.await(() -> get(eyes, "eyeLeft") != null);
        assertNotNull(get(eyes, "srcBmp"));
        BaseFaceObject left = (BaseFaceObject) get(eyes, "eyeLeft");
        // The default lens bitmap is kept so that tapping the first catalogue entry (its lower
        // half, mBottom) can be seen to replace it on both eyes with one shared bitmap.
        Bitmap a1 = (Bitmap) get(left, "bmp");
        RecyclerView comics = lens.getView().findViewById(R.id.mOptionsFrameLayout).findViewById(R.id.mRecycler);
        Jobs.await(() -> comics.getChildCount() > 0);
        Jobs.tap(comics.getChildAt(0).findViewById(R.id.mBottom));
        Jobs.idle(1);
        assertNotEquals(a1, get(left, "bmp"));
        assertEquals(get(left, "bmp"), get(get(eyes, "eyeRight"), "bmp"));

        ((SeekBar) lens.getView().findViewById(R.id.mVerticalSeekBar)).setProgress(100);
        // The alpha expected for opacity 100 is tied to the code's mapping from the bar to alpha;
        // a change to that mapping changes this number.
        assertEquals(154, get(left, "alpha"));
        // The view is drawn once before it is touched, so its objects have their places.
        render(eyes);
        Object right = get(eyes, "eyeRight");
        // Copied, because the lens's own PointF may be updated in place by the drag, and the
        // expected x must come from the position before it.
        PointF cp = new PointF(((PointF) get(right, "cp")).x, ((PointF) get(right, "cp")).y);
        drag(eyes, cp.x, cp.y, cp.x + 20, cp.y + 10);
        // A tolerance of 1 px absorbs float-to-pixel rounding of the 20 px move.
        assertEquals(cp.x + 20, ((PointF) get(right, "cp")).x, 1);

        click(lens, R.id.bar_tool_eyesave);
        File dir = new File(DirConstants.DIR_SAVE_SHARE_MAGIC_EYE);
        // Exactly one file is expected, because projects() emptied the folder.
        Jobs.await(() -> dir.list() != null && dir.list().length == 1);
        assertTrue(dir.listFiles()[0].getName().endsWith("_eye.jpg"));
        Bitmap saved = BitmapFactory.decodeFile(dir.listFiles()[0].getPath()), model = (Bitmap) get(eyes, "srcBmp");
        // The second entry of matrixByBitmapACanvas is read as the crop's top-left corner. It is
        // subtracted from the eye positions to find them in the saved picture, which is smaller
        // than the view.
        assertLensesOnEyes(saved, (BaseFaceView) eyes, (Point) ((List<?>) get(eyes, "matrixByBitmapACanvas")).get(1));
        // The saved picture's edges are the model's own edges, with no dark line where the crop left the photo.
        for (int side = 0; side < 4; side++) assertColour(edge(model, side), edge(saved, side));
        // Publishing shows the login-unavailable toast, and the folder count stays at 1, so
        // publishing writes nothing.
        click(lens, R.id.bar_tool_eyepulish);
        assertTrue(ShadowToast.showedToast(a.getString(R.string.login_unavailable)));
        assertEquals(1, dir.list().length);
    }

    /** A free catalogue lens (not bundled): its image fetched from the local content server, then on both eyes. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void freeCatalogueLensFromContentServerOnBothEyes() throws Exception {
        // A temporary folder served over HTTP by ContentServer; the catalogue override written by
        // Jobs.catalogue points its root URLs at this server.
        File content = java.nio.file.Files.createTempDirectory("content").toFile();
        ContentServer server = ContentServer.start(content);
        org.json.JSONArray lenses = Jobs.catalogue("7.json", server.url()).getJSONArray("MagicEye");
        // A 120x120 image filled with LENS, so a single sampled pixel tells whether the lens came
        // from this server.
        java.awt.image.BufferedImage art = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) art.setRGB(x, y, LENS);
        // The code asks for rooturl + small without ".png" (MagicEyeJsonUtils.getMagicBean).
        for (int i = 0; i < lenses.length(); i++) javax.imageio.ImageIO.write(art, "png", new File(content, lenses.getJSONObject(i).getString("small").replace(".png", "")));
        // The catalogue is read once into a static singleton. Clearing it makes the next read use
        // the override, and the finally block clears it again so that later tests do not see this
        // server's URL.
        resetMagicEye();
        try {
            MainActivity a = projects();
            CosmeticFragment lens = open(a, 3, CosmeticFragment.class);
            View eyes = lens.getView().findViewById(R.id.eyeView);
            Jobs.await(() -> get(eyes, "eyeLeft") != null);
            RecyclerView comics = lens.getView().findViewById(R.id.mOptionsFrameLayout).findViewById(R.id.mRecycler);
            Jobs.await(() -> comics.getAdapter() != null && comics.getChildCount() > 0);
            List<?> items = (List<?>) get(comics.getAdapter(), "mList");
            int free = 0;
            // Skips entries that are bundled (isRes) or paid (pay "1") to find the first one that
            // must be fetched. If no entry qualifies, items.get runs past the end and throws.
            for (CosmeticJsonBean.MagicEyeBean b; (b = (CosmeticJsonBean.MagicEyeBean) items.get(free)).isRes() || "1".equals(b.getPay()); ) free++;
            // Any cached copy is deleted, so the tap has to download the image, and the test can
            // then check that the download was written back to this cache path.
            File cached = new File(DirConstants.SAVE_MAGIC_EYE_PATH, ((CosmeticJsonBean.MagicEyeBean) items.get(free)).getSmall());
            cached.delete();
            // Each grid row holds two entries, top and bottom, so entry i sits in row i / 2 and is
            // on top when i is even. Example: entry 5 is row 2, mBottom.
            comics.scrollToPosition(free / 2);
            Jobs.idle(1);
            Jobs.tap(comics.findViewHolderForAdapterPosition(free / 2).itemView.findViewById(free % 2 == 0 ? R.id.mTop : R.id.mBottom));
            // Pixel (30, 30) lies well inside the 120 px art, so it is LENS only if the downloaded
            // image is on the eye.
            Jobs.await(() -> ((Bitmap) get(get(eyes, "eyeLeft"), "bmp")).getPixel(30, 30) == LENS);
            assertEquals(LENS, ((Bitmap) get(get(eyes, "eyeLeft"), "bmp")).getPixel(30, 30));
            assertEquals(get(get(eyes, "eyeLeft"), "bmp"), get(get(eyes, "eyeRight"), "bmp"));
            Jobs.await(cached::isFile);
            assertTrue(cached.isFile());
        } finally {
            // Cleanup runs even when an assertion fails: it stops the server, removes the override
            // catalogue and drops the singleton that points at it.
            server.stop();
            new File(FileConstants.LOCAL_COSMETIC_JSON_NAME).delete();
            resetMagicEye();
        }
    }

    /**
     * Tile 4: an ornament is added, moved, removed through its tool icon and a confirm dialog, and
     * then the picture is saved.
     */
    @Test
    public void ornamentsPlacedMovedRemovedAndSaved() throws Exception {
        MainActivity a = projects();
        TryOrnamentsCtlFragment f = open(a, 4, TryOrnamentsCtlFragment.class);
        BaseFaceView view = f.getView().findViewById(R.id.ornamentView);
        // The ornament screen starts with one object.
        assertEquals(1, view.getBaseObjectList().size());
        View sw = f.getView().findViewById(R.id.mSwitch);
        // A drag that starts and ends at the same point acts as a touch at three quarters of the
        // switch's width, given straight to the switch.
        drag(sw, sw.getWidth() * 0.75f, sw.getHeight() / 2f, sw.getWidth() * 0.75f, sw.getHeight() / 2f);
        RecyclerView list = f.getView().findViewById(R.id.mRecycler);
        Jobs.tap(list.getChildAt(1).findViewById(R.id.mParent));
        Jobs.idle(1);
        // Tapping the second list item adds a second object.
        assertEquals(2, view.getBaseObjectList().size());

        BaseFaceObject added = view.getBaseObjectList().get(1);
        // Drawing places the object's tool icons, which the touch handling below needs.
        render(view);
        PointF cp = new PointF(((PointF) get(added, "cp")).x, ((PointF) get(added, "cp")).y);
        drag(view, cp.x, cp.y, cp.x + 40, cp.y + 30);
        // The object's y must follow the 30 px move within 1 px.
        assertEquals(cp.y + 30, ((PointF) get(added, "cp")).y, 1);
        render(view);
        // The drawable bounds of the fourth tool control are only set after drawing, which is why
        // the view was rendered again just before.
        android.graphics.Rect close = ((android.graphics.drawable.Drawable) get(((List<?>) get(added, "toolCtlList")).get(3), "drawable")).getBounds();
        drag(view, close.centerX(), close.centerY(), close.centerX(), close.centerY());
        // Pressing that control raises a confirm dialog; its confirm button is found by its text.
        clickText(a, a.getString(R.string.label_dialog_confirm));
        assertEquals(1, view.getBaseObjectList().size());

        click(f, R.id.bar_tool_save);
        File dir = new File(DirConstants.DIR_SAVE_SHARE_ORNAMENT);
        // Exactly one ornament file is expected, because projects() emptied the folder.
        Jobs.await(() -> dir.list() != null && dir.list().length == 1);
        assertTrue(dir.listFiles()[0].getName().endsWith("_ornament.jpg"));
    }

    /** The hair test: answers lead through the 10 questions to result pages A-E (E has its own page). */
    @Test
    public void hairTestAnswersLeadToResultsAtoE() throws Exception {
        MainActivity a = projects();
        HairInformation info = open(a, 1, HairInformation.class);
        // One answer string per expected result, indexed 0 to 4. The strings differ in length (5,
        // 5, 4, 3, 5), so each must match the number of questions its path asks.
        String[] answers = {"NNNYN", "YYYYY", "NNNN", "NNY", "NNNYY"};
        for (int result = 0; result < 5; result++) {
            click(info, R.id.mHairCareful);
            android.widget.ListView rows = a.findFragment(HairFragment.class).getView().findViewById(R.id.mListView);
            // Picking the first row of the hair list starts the yes/no questions.
            rows.performItemClick(rows.getChildAt(0), 0, 0);
            Jobs.idle(2);
            for (char c : answers[result].toCharArray()) {
                click(a.findFragment(HairDetectionFragment.class), c == 'Y' ? R.id.mBtnYes : R.id.mBtnNo);
            }
            Jobs.idle(1);
            HairDetectionResultFragment page = a.findFragment(HairDetectionResultFragment.class);
            // The result pager must open on the page whose index equals the expected result.
            assertEquals(result, ((androidx.viewpager.widget.ViewPager) page.getView().findViewById(R.id.mViewPager)).getCurrentItem());
            // mListViews holds one page per result; its second child carries the title "Result n".
            ViewGroup shown = (ViewGroup) ((List<?>) get(page, "mListViews")).get(result);
            assertEquals("Result " + (result + 1), ((TextView) shown.getChildAt(1)).getText());
            // Two back presses return to the questionnaire screen, whose mHairCareful button
            // starts the next round.
            a.onBackPressed();
            Jobs.idle(2);
            a.onBackPressed();
            Jobs.idle(2);
        }
    }

    /** Lens eraser: each stroke is one state on both eyes; undo goes back one, never past the lens itself. */
    @Test
    public void lensEraserUndo() throws Exception {
        MainActivity a = projects();
        CosmeticFragment lens = open(a, 3, CosmeticFragment.class);
        View eyes = lens.getView().findViewById(R.id.eyeView);
        Jobs.await(() -> get(eyes, "eyeLeft") != null);
        // Switches the lens screen to the eraser tool.
        click(lens, R.id.bar_tool_xiangpi);
        render(eyes);
        List<?> left = (List<?>) get(get(eyes, "eyeLeft"), "eyeList");
        PointF cp = (PointF) get(get(eyes, "eyeLeft"), "cp");
        // One 60 px horizontal stroke, 200 px below the left lens centre.
        drag(eyes, cp.x - 30, cp.y + 200, cp.x + 30, cp.y + 200);
        left = (List<?>) get(get(eyes, "eyeLeft"), "eyeList");
        // eyeList keeps one state per stroke on top of the lens itself, so a single stroke gives 2
        // on each eye.
        assertEquals(2, left.size());
        assertEquals(2, ((List<?>) get(get(eyes, "eyeRight"), "eyeList")).size());
        click(lens, R.id.mSizeReset);
        // Undo removes the stroke's state from the left eye.
        assertEquals(1, ((List<?>) get(get(eyes, "eyeLeft"), "eyeList")).size());
        click(lens, R.id.mSizeReset);
        // The right eye is also back at one state, and undo never goes below the lens itself.
        assertEquals(1, ((List<?>) get(get(eyes, "eyeRight"), "eyeList")).size());
    }

    /** Five free saves per tool: the next one asks to share or subscribe and saves nothing (beauty, lenses, ornaments). */
    @Test
    public void sixthSaveAsksToShareOrSubscribe() throws Exception {
        // Saves are counted per tool in preferences.
        MainActivity a = projects();
        // Each counter is bumped five times and committed before any tool opens, so the next save
        // on every tool is the sixth.
        new com.peldeto.hairsalonstyles.utils.other.PrefHelper().setSaveBeautyNum().setSaveBeautyNum().setSaveBeautyNum()
                .setSaveBeautyNum().setSaveBeautyNum().setSaveMagicNum().setSaveMagicNum().setSaveMagicNum().setSaveMagicNum()
                .setSaveMagicNum().setSaveOrnamentNum().setSaveOrnamentNum().setSaveOrnamentNum().setSaveOrnamentNum().setSaveOrnamentNum().commit();
        BeautyFragment beauty = open(a, 0, BeautyFragment.class);
        Jobs.await(() -> ((SupportFragment[]) get(beauty, "fragments"))[2] != null);
        ((Toolbar) beauty.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mSaveShare, 0);
        Jobs.idle(1);
        // The first row of the save/share dialog is the save.
        Jobs.tap(((RecyclerView) dialog(beauty, SaveShareDialog.class).getView()).findViewHolderForAdapterPosition(0).itemView);
        assertShareOrVip(a, R.string.share_vip_save_limit);
        a.onBackPressed();
        Jobs.idle(2);
        // After the beauty screen is closed, the lens tool is opened and must show the same limit.
        CosmeticFragment lens = open(a, 3, CosmeticFragment.class);
        Jobs.await(() -> get(lens.getView().findViewById(R.id.eyeView), "eyeLeft") != null);
        click(lens, R.id.bar_tool_eyesave);
        assertShareOrVip(a, R.string.share_vip_save_limit);
        a.onBackPressed();
        Jobs.idle(2);
        TryOrnamentsCtlFragment ornaments = open(a, 4, TryOrnamentsCtlFragment.class);
        click(ornaments, R.id.bar_tool_save);
        assertShareOrVip(a, R.string.share_vip_save_limit);
        Jobs.idle(3);
        // None of the three save folders may hold a file. A folder that was never created lists as
        // null, which also counts as empty.
        for (String dir : new String[]{DirConstants.DIR_SAVE_SHARE_MAKEUPS, DirConstants.DIR_SAVE_SHARE_MAGIC_EYE, DirConstants.DIR_SAVE_SHARE_ORNAMENT}) {
            String[] saved = new File(dir).list();
            assertTrue(dir, saved == null || saved.length == 0);
        }
    }

    /** Paid catalogue lenses and ornaments stay locked without a purchase: tapping one asks to share or subscribe. */
    @Test
    public void paidLensAndOrnamentAreGated() throws Exception {
        // Paid items must not be applied before the share-or-subscribe prompt.
        MainActivity a = projects();
        CosmeticFragment lens = open(a, 3, CosmeticFragment.class);
        View eyes = lens.getView().findViewById(R.id.eyeView);
        Jobs.await(() -> get(eyes, "eyeLeft") != null);
        Object before = get(get(eyes, "eyeLeft"), "bmp");
        RecyclerView comics = lens.getView().findViewById(R.id.mOptionsFrameLayout).findViewById(R.id.mRecycler);
        Jobs.await(() -> comics.getAdapter() != null && comics.getChildCount() > 0);
        List<?> items = (List<?>) get(comics.getAdapter(), "mList");
        int paid = 0;
        while (!"1".equals(((com.peldeto.hairsalonstyles.bean.face.CosmeticJsonBean.MagicEyeBean) items.get(paid)).getPay())) paid++;
        comics.scrollToPosition(paid / 2);
        Jobs.idle(1);
        // Uses the same mapping of two entries per row as above.
        Jobs.tap(comics.findViewHolderForAdapterPosition(paid / 2).itemView.findViewById(paid % 2 == 0 ? R.id.mTop : R.id.mBottom));
        Jobs.idle(1);
        assertShareOrVip(a, R.string.share_vip_locked);
        // The eye keeps the bitmap it had before, by identity.
        assertEquals(before, get(get(eyes, "eyeLeft"), "bmp"));
        a.onBackPressed();
        Jobs.idle(2);
        TryOrnamentsCtlFragment ornaments = open(a, 4, TryOrnamentsCtlFragment.class);
        RecyclerView list = ornaments.getView().findViewById(R.id.mRecycler);
        List<?> all = (List<?>) get(list.getAdapter(), "mList");
        int locked = 0;
        while (!"1".equals(((com.peldeto.hairsalonstyles.bean.json.OrnamentJsonBean.OrnamentsBean) all.get(locked)).getPay())) locked++;
        list.scrollToPosition(locked);
        Jobs.idle(1);
        Jobs.tap(list.findViewHolderForAdapterPosition(locked).itemView.findViewById(R.id.mParent));
        Jobs.idle(1);
        assertShareOrVip(a, R.string.share_vip_locked);
        // The locked ornament was not added, so the starting object is still the only one.
        assertEquals(1, ((BaseFaceView) ornaments.getView().findViewById(R.id.ornamentView)).getBaseObjectList().size());
    }

    // ---- helpers ----

    private static final int LENS = 0xFF1E78C8;

    /** Drops the catalogue singleton so the next use reads the catalogue afresh. */
    private static void resetMagicEye() throws Exception {
        // Sets the static jsonUtils field to null through reflection.
        java.lang.reflect.Field f = MagicEyeJsonUtils.class.getDeclaredField("jsonUtils");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Wraps the checked exceptions of reflection in an AssertionError, so get() can be used inside
     * the lambdas given to Jobs.await, whose BooleanSupplier cannot throw checked exceptions.
     */
    private static Object get(Object o, String name) {
        try {
            return Jobs.field(o, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts from the toolbar's save/share menu item, which is fired directly rather than tapped.
     */
    private static File saveShare(MainActivity a, SupportFragment f) throws Exception {
        Toolbar toolbar = f.getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.mSaveShare, 0);
        Jobs.idle(1);
        SaveShareDialog dialog = null;
        // If several SaveShareDialog fragments are present, the last one in the manager's list is
        // used.
        for (Fragment d : f.getFragmentManager().getFragments()) if (d instanceof SaveShareDialog) dialog = (SaveShareDialog) d;
        RecyclerView rows = (RecyclerView) Jobs.notNull(dialog).getView();
        Jobs.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        File dir = new File(DirConstants.DIR_SAVE_SHARE_MAKEUPS);
        // Waits for any file and returns the first one listed, which is only this save because
        // projects() emptied the folder.
        Jobs.await(() -> dir.list() != null && dir.list().length > 0);
        return dir.listFiles()[0];
    }


    /**
     * Polls until the screen fragment exists and has a view, then lets the main looper run two
     * more simulated seconds before returning it.
     */
    private static <T extends SupportFragment> T awaitScreen(MainActivity a, Class<T> screen) throws Exception {
        Jobs.await(() -> a.findFragment(screen) != null && a.findFragment(screen).getView() != null);
        Jobs.idle(2);
        return Jobs.notNull(a.findFragment(screen));
    }

    /**
     * Searches only the fragment's own manager, not child managers as Jobs.photoDialog does.
     */
    private static CustomDialog dialogOf(Fragment f) {
        for (Fragment d : f.getFragmentManager().getFragments()) if (d instanceof CustomDialog) return (CustomDialog) d;
        throw new AssertionError("no photo dialog");
    }

    /** Taps the view showing text in the activity's window (the alert stand-in's buttons). */
    private static void clickText(MainActivity a, String text) {
        // Searches the whole decor view, so it finds dialog buttons shown in the activity's
        // window.
        View v = find(a.getWindow().getDecorView(), text);
        Jobs.tap(Jobs.notNull(v));
        Jobs.idle(1);
    }

    /**
     * A depth-first search that matches only text views with a click listener, so a plain label
     * with the same text is passed over. Returns null when nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /**
     * The newest dialog must be showing with the expected message. It is dismissed afterwards so
     * that it does not take the next taps.
     */
    private static void assertShareOrVip(MainActivity a, int text) {
        Jobs.idle(1);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        assertEquals(a.getString(text), ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        d.dismiss();
    }

    /**
     * Throws instead of returning null, so a missing dialog fails with its class name.
     */
    private static <T extends Fragment> T dialog(Fragment f, Class<T> type) {
        for (Fragment d : f.getFragmentManager().getFragments()) if (type.isInstance(d)) return type.cast(d);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Draws v once (tool icons get their places when drawn) and gives the picture. */
    private static Bitmap render(View v) {
        // createBitmap throws on a zero width or height, so v must already be laid out.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Position in the window and size. */
    private static String frame(View v) {
        // Compared as a string, so a mismatch shows both positions and sizes in the failure
        // message.
        int[] p = new int[2];
        v.getLocationInWindow(p);
        return p[0] + "," + p[1] + " " + v.getWidth() + "x" + v.getHeight();
    }

    /** Lens art, not the photo's own colour, 15 px right of each of the photo's eyes (on the 60 px lens's ring) in v's picture shot, cut at trim. */
    private static void assertLensesOnEyes(Bitmap shot, BaseFaceView v, Point trim) {
        // The face's eye points are in view coordinates. The inverse of faceMatrix maps each point
        // back into srcBmp, so the photo's own colour there can be compared with the shot.
        FaceBean face = (FaceBean) get(v, "faceBean");
        Matrix toPhoto = new Matrix();
        ((Matrix) get(v, "faceMatrix")).invert(toPhoto);
        for (PointF eye : new PointF[]{face.getLeftEyeNotNull(), face.getRightEyeNotNull()}) {
            float[] p = {eye.x + 15, eye.y};
            toPhoto.mapPoints(p);
            // The shot is sampled at the eye point minus trim; the photo is sampled at the mapped
            // point.
            int s = shot.getPixel((int) eye.x + 15 - trim.x, (int) eye.y - trim.y), c = ((Bitmap) get(v, "srcBmp")).getPixel((int) p[0], (int) p[1]);
            // The sum of channel differences must exceed 40. Example: photo (224, 172, 140) and
            // shot (200, 160, 150) give 24 + 12 + 10 = 46, which passes.
            int d = Math.abs(Color.red(s) - Color.red(c)) + Math.abs(Color.green(s) - Color.green(c))
                    + Math.abs(Color.blue(s) - Color.blue(c));
            assertTrue("photo's colour at eye " + eye + ": " + Integer.toHexString(s), d > 40);
        }
    }

    /** Mean colour of a bitmap's first column (side 0), last column (1), first row (2) or last row (3). */
    private static int edge(Bitmap b, int side) {
        // Sides 0 and 1 walk the height, sides 2 and 3 the width. Channel sums are ints, so 800
        // pixels total at most 204000, far below overflow. A bitmap with zero size would divide by
        // zero.
        int n = side < 2 ? b.getHeight() : b.getWidth(), r = 0, g = 0, bl = 0;
        for (int i = 0; i < n; i++) {
            int c = side < 2 ? b.getPixel(side == 0 ? 0 : b.getWidth() - 1, i) : b.getPixel(i, side == 2 ? 0 : b.getHeight() - 1);
            r += Color.red(c);
            g += Color.green(c);
            bl += Color.blue(c);
        }
        // Integer division truncates the mean of each channel.
        return Color.rgb(r / n, g / n, bl / n);
    }

    private static void assertColour(int expected, int actual) {
        // Passes when the summed channel difference is under 40. Example: expected (60, 40, 30)
        // and actual (70, 45, 38) give 10 + 5 + 8 = 23.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(expected) + " expected, was " + Integer.toHexString(actual), d < 40);
    }

    /** A finger put down at (x0,y0) of v, moved to (x1,y1) and lifted. */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        // Unlike Jobs.drag, the events go to v itself in v's own coordinates, so views beneath or
        // on top are bypassed.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Four moves at the quarter points, 10 ms apart, with the finger lifted at 50 ms.
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y1, 0));
        Jobs.idle(1);
    }

    /** The seek bar's thumb dragged to the fraction f of its track. */
    private static void slide(SeekBar bar, float f) {
        // x is measured along the track inside the padding. Example: width 500 and padding 20 on
        // each side give, for f = 0.5, x = 20 + 0.5 * 460 = 250.
        float y = bar.getHeight() / 2f, x = bar.getPaddingLeft() + f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        drag(bar, bar.getPaddingLeft(), y, x, y);
    }

    /**
     * Idles one more second after the tap's own idle, so screens or dialogs opened by the click
     * can appear.
     */
    private static void click(Fragment f, int id) {
        Jobs.tap(f.getView().findViewById(id));
        Jobs.idle(1);
    }

    /** Agreed start, Make tab, its second page (the project grid). */
    private static MainActivity projects() throws Exception {
        // Static state outlives a test's sandbox: pooled canvases and the save folders of the first test.
        java.lang.reflect.Field pool = com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils.class.getDeclaredField("sCanvasList");
        // Clears the static canvas pool of CanvasUtils.
        pool.setAccessible(true);
        ((List<?>) pool.get(null)).clear();
        // Removes files left by earlier tests, so the checks that count exactly one file, or none,
        // see only this test's saves.
        for (String dir : new String[]{DirConstants.DIR_SAVE_SHARE_MAKEUPS, DirConstants.DIR_SAVE_SHARE_MAGIC_EYE, DirConstants.DIR_SAVE_SHARE_ORNAMENT}) {
            File[] files = new File(dir).listFiles();
            for (File f : files == null ? new File[0] : files) f.delete();
        }
        // Written before the app starts, so it is the newest photo the album row can pick.
        Jobs.photo("face.jpg", 600, 800);
        MainActivity a = Jobs.agreed();
        // Tapping the Make tab's second strip tab shows the project grid that open() uses.
        Jobs.projects(a);
        return a;
    }

    /**
     * The grid lives under the main fragment, then the Make fragment; every lookup here would
     * throw if either were missing.
     */
    private static ProjectPagerFragment grid(MainActivity a) {
        return a.findFragment(MainFragment.class).findChildFragment(MakeFragment.class).findChildFragment(ProjectPagerFragment.class);
    }

    /** Taps a tile; tiles other than 2 ask for a photo: the album row picks the newest one. */
    private static <T extends SupportFragment> T open(MainActivity a, int tile, Class<T> screen) throws Exception {
        return open(a, tile, R.id.liAlbum, screen);
    }

    /** As above, the photo dialog's row (album or last photo) tapped. */
    private static <T extends SupportFragment> T open(MainActivity a, int tile, int row, Class<T> screen) throws Exception {
        // Scrolls first, because findViewHolderForAdapterPosition returns null for a tile that is
        // not laid out.
        RecyclerView list = grid(a).getView().findViewById(R.id.mRecycler);
        list.scrollToPosition(tile);
        Jobs.idle(1);
        Jobs.tap(list.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.mDraweeRoot));
        Jobs.idle(1);
        // The photo dialog is found by the tag "ProjectPagerFragment" in the grid's fragment
        // manager.
        if (tile != 2) row((CustomDialog) grid(a).getFragmentManager().findFragmentByTag("ProjectPagerFragment"), row);
        return awaitScreen(a, screen);
    }

    /**
     * Waits until the dialog is gone or hidden, so it does not cover the screen that opens next.
     */
    private static void row(CustomDialog dialog, int row) throws Exception {
        Jobs.tap(dialog.getView().findViewById(row));
        Jobs.await(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
