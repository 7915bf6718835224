/*
 * Robolectric tests that drive MainActivity through the Make tab's project grid into the cup
 * editor, its share screen and the puzzle screen, then check the result through bitmaps, pixels,
 * saved files, opened fragments and private fields read by reflection. Each test first makes its
 * photos with Jobs.photo, then opens a tile through project(), which taps a tile and then one
 * button on that tile's sheet. editor() and puzzle() build on project() and wait until the
 * editor's bitmap or the puzzle's pieces exist. tab, item, tap, touch and drag stand in for a
 * finger, and each pumps the main looper with idle() so the UI settles before the next assertion.
 */
package com.peldeto.hairsalonstyles;

import static com.peldeto.hairsalonstyles.Jobs.await;
import static com.peldeto.hairsalonstyles.Jobs.field;
import static com.peldeto.hairsalonstyles.Jobs.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;


import com.peldeto.hairsalonstyles.ui.fragment.make.puzzle.PuzzleFragment;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.CropImageView;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.CupView;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.ImageViewTouch;
import com.peldeto.hairsalonstyles.ui.weight.cupdesign.ShareShowCupView;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.make.TextColorInfo;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.ChoosePhoneMaterialFragment;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.ChooseTShirtMaterialFragment;
import com.peldeto.phoneshirtlibrary.fragment.productFragments.OpenDesignFragment;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.puzzle.SquarePuzzleView;
import com.xiaopo.flying.sticker.TextSticker;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign.CupDesignFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.cupdesign.CupDesignShareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Cup design and puzzle (Make tab 1, tiles 5-7), from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CupPuzzleJobsTest {
    @Test
    public void cupEditorFilterAdjustRotateCropUndoDone() throws Exception {
        MainActivity activity = Jobs.agreed();
        // No photo has been made yet, so the camera button must leave the editor closed. The sheet
        // stays up and is dismissed by hand before a photo is made.
        project(activity, 5, R.id.mCamera);
        assertNull(activity.findFragment(CupDesignFragment.class));
        ShadowDialog.getLatestDialog().dismiss();
        // Checks the photo file holds at least 100 * 1024 = 102400 bytes.
        assertTrue(Jobs.photo("cup.jpg", 5000, 4000).length() >= 100 * 1024);
        CupDesignFragment cup = editor(activity);
        View v = cup.getView();
        Bitmap start = cup.getMainBitmap();
        // Neither slider is shown until its own tab is picked.
        assertTrue(!v.findViewById(R.id.mRotateSeekBar).isShown() && !v.findViewById(R.id.mEnhanceSeekBar).isShown());
        tab(v, 0);
        assertEquals("Filter", title(v));
        // Picks the seventh filter. The await then waits for the filtered bitmap the editor builds
        // before Done applies it.
        item(v, R.id.mFilterRecycler, 6);
        await(() -> fieldOf(cup.mCupDesign, "mFilterBmp") != null);
        done(v);
        assertNotSame(start, cup.getMainBitmap());
        Bitmap filtered = cup.getMainBitmap();
        tab(v, 1);
        assertEquals("Adjust", title(v));
        // Slides the bar from 80% to 20% of its width, which changes its progress through real
        // touch handling.
        drag(v.findViewById(R.id.mEnhanceSeekBar));
        // Waits for the enhanced bitmap to be rebuilt, which shows as a different instance from
        // the filtered one.
        await(() -> fieldOf(cup.mCupDesign.mCupDesignEnhance, "mEnhanceBmp") != filtered);
        assertNotNull(((ImageViewTouch) v.findViewById(R.id.mMainImage)).getDrawable());
        // Switches to saturation and then sets the progress directly before Done applies the
        // adjustment.
        tap(v, R.id.mSaturation);
        ((SeekBar) v.findViewById(R.id.mEnhanceSeekBar)).setProgress(30);
        done(v);
        assertNotSame(filtered, cup.getMainBitmap());
        tab(v, 3);
        assertEquals("Rotate", title(v));
        // A right rotation turns the 5000x4000 landscape photo upright. Mirroring on X keeps the
        // size, so once the edit is done the bitmap must be taller than it is wide.
        tap(v, R.id.mRightRotate);
        tap(v, R.id.mSymmetryX);
        done(v);
        await(() -> cup.getMainBitmap().getHeight() > cup.getMainBitmap().getWidth());
        // Width after the rotation, for example 4000 for a 4000x5000 bitmap. A square crop of that
        // keeps this width as its side.
        int w = cup.getMainBitmap().getWidth();
        tab(v, 2);
        assertEquals("Crop", title(v));
        // Position 1 of the crop list is the 1:1 ratio, as the ratio table in
        // cropRatiosSwapAndCupTypeCancel shows.
        item(v, R.id.mClippingRecycler, 1);
        done(v);
        await(() -> cup.getMainBitmap().getHeight() == cup.getMainBitmap().getWidth());
        // Undo goes back to the upright, uncropped bitmap, whose height is above its width w.
        tap(v, R.id.mRotateUodo);
        idle(1);
        assertTrue(cup.getMainBitmap().getHeight() > w);
        // Redo brings back the square crop, so its height equals the width w that was kept.
        tap(v, R.id.mRotateRedo);
        idle(1);
        assertEquals(w, cup.getMainBitmap().getHeight());
        tap(v, R.id.mDone);
        idle(2);
        assertNotNull(activity.findFragment(CupDesignShareFragment.class));
    }

    @Test
    public void cupPreviewStickerTextSave() throws Exception {
        Jobs.photo("cup.jpg", 5000, 4000);
        MainActivity activity = Jobs.agreed();
        CupDesignFragment cup = editor(activity);
        tap(cup.getView(), R.id.mDone);
        idle(2);
        CupDesignShareFragment share = activity.findFragment(CupDesignShareFragment.class);
        View v = share.getView();
        ShareShowCupView cupView = v.findViewById(R.id.mShareShowCupView);
        await(() -> cupView.getBmp() != null);
        View content = v.findViewById(R.id.mContent);
        // Kept so the test can show later that the text tab does not resize the content area.
        int height = content.getHeight();
        tab(v, 1);
        // The sticker tab adds its first sticker. The text added next is the second, which gives
        // the count of 2.
        item(v, R.id.mRecyclerSticker, 0);
        tab(v, 2);
        tap(v, R.id.mTextAdd);
        idle(1);
        ((EditText) v.findViewById(R.id.mEdit)).setText("Mum");
        tap(v, R.id.mComplete);
        idle(1);
        item(v, R.id.mRecyclerTextColor, 2);
        item(v, R.id.mRecyclerTextFontStyle, 1);
        tap(v, R.id.mTextSizePlus);
        idle(1);
        assertEquals(2, cupView.getStickerCount());
        TextSticker text = (TextSticker) cupView.getCurrentSticker();
        assertEquals("Mum", text.getText());
        // The text paint must carry the third colour of the palette that the colour list shows.
        assertEquals((int) TextColorInfo.getTextColors().get(2), ((Paint) field(text, "paint")).getColor());
        File dir = new File(DirConstants.DIR_SAVE_SHARE_CUP);
        // Picks the text tab again, then compares the content height with the one kept before any
        // editing.
        tab(v, 2);
        assertEquals(height, content.getHeight());
        // The fourth tab saves the design. The await waits for the toast that follows the save.
        tab(v, 3);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the first entry in the share-cup folder is read, so the test expects the file this
        // save wrote to be listed first.
        assertTrue(dir.list()[0].endsWith("_cup.jpg"));
        Bitmap saved = BitmapFactory.decodeFile(new File(dir, dir.list()[0]).getPath());
        // The point 3 px above the cup view's bottom edge, in the view's own coordinates. The
        // saved image is read at the same coordinates, so it must be at least this tall.
        int bottom = (int) (cupView.getY() + cupView.getHeight() - 3);
        assertTrue(bottom < saved.getHeight());
        // Near the bottom centre of the cup, the green channel must be within 20 of 172. At the
        // left edge, halfway down, the red channel must be above 200.
        assertEquals(172, Color.green(saved.getPixel((int) (cupView.getX() + cupView.getWidth() / 2), bottom)), 20);
        assertTrue(Color.red(saved.getPixel(1, saved.getHeight() / 2)) > 200);
        View down = v.findViewById(R.id.mCupDownParent);
        int[] at = new int[2], origin = new int[2];
        down.getLocationInWindow(at);
        content.getLocationInWindow(origin);
        // Centre of mCupDownParent relative to mContent, found from the two window positions. The
        // saved image is sampled at this point.
        int x = at[0] - origin[0] + down.getWidth() / 2, y = at[1] - origin[1] + down.getHeight() / 2;
        // Draws only the content background and mShow into a bitmap, so this reference comes from
        // those two layers alone.
        Bitmap alone = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(alone);
        content.getBackground().draw(canvas);
        v.findViewById(R.id.mShow).draw(canvas);
        int scene = alone.getPixel(x, y), px = saved.getPixel(x, y);
        // At that point, the channel sums of the saved image and the two-layer scene must agree
        // within 30.
        assertEquals(Color.red(scene) + Color.green(scene) + Color.blue(scene), Color.red(px) + Color.green(px) + Color.blue(px), 30);
        assertEquals(activity.getString(R.string.stringSaveDone), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void puzzleFromFourPhotos() throws Exception {
        for (int i = 0; i < 4; i++) Jobs.photo("p" + i + ".jpg", 5000, 4000);
        MainActivity activity = Jobs.agreed();
        // Tile 5 with four photos. puzzle() waits for four pieces and for more than one layout on
        // offer.
        PuzzleFragment puzzle = puzzle(activity, 5, 4);
        View v = puzzle.getView();
        SquarePuzzleView view = v.findViewById(R.id.mSquarePuzzleView);
        // With no piece selected, rotate only shows the Snackbar that asks the user to choose one.
        tap(v, R.id.mRotate);
        idle(1);
        assertEquals(activity.getString(R.string.stringToastChocie),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        item(v, R.id.mRecyclerPuzzle, 1);
        idle(1);
        assertEquals(4, pieces(view).size());
        // A down and up at the centre of piece 0 selects it, so the tools below act on that piece.
        touch(view, pieces(view).get(0));
        // A copy, so the later comparison still holds even if getMatrix returns the piece's own
        // instance.
        Matrix before = new Matrix(pieces(view).get(0).getMatrix());
        tap(v, R.id.mRotate);
        tap(v, R.id.mFlipHorizontal);
        tap(v, R.id.mFlipVertical);
        idle(1);
        assertTrue(!before.equals(pieces(view).get(0).getMatrix()));
        // A portrait 4000x5000 photo, dated a minute ahead so it is the newest file. After
        // Replace, piece 0 must hold a bitmap that is taller than it is wide.
        Jobs.photo("new.jpg", 4000, 5000).setLastModified(System.currentTimeMillis() + 60000);
        tap(v, R.id.mReplace);
        idle(2);
        assertTrue(pieces(view).get(0).getBitmap().getHeight() > pieces(view).get(0).getBitmap().getWidth());
        tap(v, R.id.mBorder);
        drag(v.findViewById(R.id.mDegreeSeekBar));
        // Dragging the degree bar turns on the border lines and moves the line size away from 4.
        assertTrue(view.isNeedDrawLine() && view.getLineSize() != 4);
        tap(v, R.id.mCorner);
        drag(v.findViewById(R.id.mDegreeSeekBar));
        assertTrue(view.getPieceRadian() > 0);
        View tools = (View) v.findViewById(R.id.mAlbumBorder).getParent();
        ((View) tools.getParent()).scrollTo(tools.getWidth(), 0); // the tool strip scrolled to its end
        tap(v, R.id.mAlbumBorder);
        RectF area = pieces(view).get(0).getArea().getAreaRect();
        // Colour at the centre of piece 0 before any frame is drawn. The frame must leave it
        // unchanged while the corner pixel (1,1) takes the frame's colour.
        int plain = draw(view).getPixel((int) area.centerX(), (int) area.centerY());
        item(v, R.id.mRecyclerAlbumBorder, 0);
        Bitmap framed = draw(view);
        assertEquals(plain, framed.getPixel((int) area.centerX(), (int) area.centerY()));
        assertEquals(Color.rgb(191, 97, 216), framed.getPixel(1, 1));
        assertNotNull(field(view, "mAlbumBorderBmp"));
        tap(v, R.id.mClearBorder);
        assertNull(field(view, "mAlbumBorderBmp"));
        tap(v, R.id.mAlbumBg);
        item(v, R.id.mRecyclerBg, 0);
        assertNotNull(view.getBackground());
        tap(v, R.id.mClearBg);
        assertNull(view.getBackground());
        // Make hands the puzzle to the cup editor, whose bitmap must be as wide as the puzzle
        // view.
        make(puzzle);
        CupDesignFragment cup = activity.findFragment(CupDesignFragment.class);
        await(() -> cup.getMainBitmap() != null);
        assertEquals(view.getWidth(), cup.getMainBitmap().getWidth());
    }

    @Test
    public void puzzleToPhoneCaseAndTShirt() throws Exception {
        for (int i = 0; i < 2; i++) Jobs.photo("p" + i + ".jpg", 5000, 4000);
        MainActivity activity = Jobs.agreed();
        // Tile 6 turns the puzzle into a phone-case design. Its uri must point to a file that is
        // not empty.
        make(puzzle(activity, 6, 2));
        OpenDesignFragment phone = activity.findFragment(OpenDesignFragment.class);
        assertTrue(new File(((Uri) field(phone, "uri")).getPath()).length() > 0);
        assertNotNull(phone.findChildFragment(ChoosePhoneMaterialFragment.class));
        // Back closes the phone design so tile 7 can be opened from the grid again.
        activity.onBackPressed();
        idle(2);
        make(puzzle(activity, 7, 2));
        OpenDesignFragment shirt = activity.findFragment(OpenDesignFragment.class);
        assertNotNull(shirt.findChildFragment(ChooseTShirtMaterialFragment.class));
    }

    @Test
    public void cropRatiosSwapAndCupTypeCancel() throws Exception {
        Jobs.photo("cup.jpg", 5000, 4000);
        MainActivity activity = Jobs.agreed();
        CupDesignFragment cup = editor(activity);
        View v = cup.getView();
        CropImageView crop = v.findViewById(R.id.mCropImage);
        tab(v, 2);
        // Expected width-to-height ratio for crop list positions 1 to 4, checked within 0.02.
        float[] ratios = {1f, 4f / 3, 3f / 2, 16f / 9};
        for (int i = 0; i < ratios.length; i++) {
            item(v, R.id.mClippingRecycler, i + 1);
            assertEquals(ratios[i], crop.getCropRect().width() / crop.getCropRect().height(), 0.02f);
            // The switch turns the crop rectangle to the inverse ratio, for example 4/3 becomes
            // 3/4. A second tap restores it before the next ratio is tried.
            tap(v, R.id.mClippingSwitch);
            assertEquals(1 / ratios[i], crop.getCropRect().width() / crop.getCropRect().height(), 0.02f);
            tap(v, R.id.mClippingSwitch);
        }
        // Cancel leaves the crop tab without applying a crop.
        tap(v, R.id.mCancel);
        CupView cupView = v.findViewById(R.id.mCupView);
        Bitmap mask = cupView.getmCupBmp();
        tab(v, 4);
        assertEquals("Cup type", title(v));
        item(v, R.id.mTypeRecycler, 2);
        // Picking cup type 2 swaps in another cup bitmap. Cancel must then restore the same
        // instance and leave typeIndex at 0.
        assertNotSame(mask, cupView.getmCupBmp());
        tap(v, R.id.mCancel);
        assertSame(mask, cupView.getmCupBmp());
        assertEquals(0, Jobs.field(cup, "typeIndex"));
    }

    @Test
    public void puzzleLayoutsForCountWithUndecodablePhoto() throws Exception {
        for (int i = 0; i < 2; i++) Jobs.photo("p" + i + ".jpg", 5000, 4000);
        // Overwrites a 10x10 photo with 204800 bytes that are not an image. That gives three
        // files, of which only two decode.
        try (FileOutputStream out = new FileOutputStream(new File(Jobs.photo("broken.jpg", 10, 10).getPath()))) {
            out.write(new byte[200 * 1024]);
        }
        MainActivity activity = Jobs.agreed();
        // puzzle() waits for 2 pieces, one for each photo that decodes.
        PuzzleFragment puzzle = puzzle(activity, 5, 2);
        View v = puzzle.getView();
        RecyclerView layouts = v.findViewById(R.id.mRecyclerPuzzle);
        @SuppressWarnings("unchecked")
        List<PuzzleLayout> shown = (List<PuzzleLayout>) field(layouts.getAdapter(), "mLayouts");
        // Every layout on offer has 3 areas, one for each file found, including the one that does
        // not decode.
        for (PuzzleLayout layout : shown) assertEquals(3, layout.getAreaCount());
        item(v, R.id.mRecyclerPuzzle, 1);
        // Even with a 3-area layout chosen, only the 2 decodable photos become pieces.
        assertEquals(2, pieces((PuzzleView) v.findViewById(R.id.mSquarePuzzleView)).size());
    }

    private static Bitmap draw(View view) {
        // Renders the view at its current size into a new ARGB_8888 bitmap, so single pixels can
        // be read.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    private static String title(View editor) {
        return ((TextView) editor.findViewById(R.id.mTitle)).getText().toString();
    }

    /** A finger's tap at the control's place on screen. */
    private static void tap(View root, int id) {
        Jobs.tap(root.findViewById(id));
    }

    private static void done(View editor) {
        // Lets pending work finish before tapping mMakeDone and again afterwards, so the applied
        // bitmap is in place when the caller reads it.
        idle(1);
        tap(editor, R.id.mMakeDone);
        idle(1);
    }

    private static CupDesignFragment editor(MainActivity activity) throws Exception {
        // Tile 5 with the album button opens the cup editor on the newest photo. The editor must
        // exist, and its main bitmap must be loaded before it is returned.
        project(activity, 5, R.id.mAlbum);
        CupDesignFragment cup = activity.findFragment(CupDesignFragment.class);
        assertNotNull(cup);
        await(() -> cup.getMainBitmap() != null);
        idle(1);
        return cup;
    }

    /** Make tab, second page (the project grid), tile i, then a button of its photo sheet. */
    private static void project(MainActivity activity, int i, int button) {
        // Scrolls first so that the view holder at position i exists.
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        RecyclerView grid = Jobs.projects(activity);
        grid.scrollToPosition(i);
        idle(1);
        Jobs.tap(grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mDraweeRoot));
        // The tile opens a dialog, and button is tapped on that dialog.
        Jobs.tap(ShadowDialog.getLatestDialog().findViewById(button));
        idle(2);
    }

    private static void tab(View root, int i) {
        // Taps the i-th child of the bottom navigation bar's item container, so i counts tabs from
        // the left starting at 0.
        Jobs.tap(((ViewGroup) root.findViewById(R.id.mBottomNavigationBar).findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container))
                .getChildAt(i));
    }

    private static void item(View root, int list, int i) {
        RecyclerView view = root.findViewById(list);
        view.scrollToPosition(i);
        idle(1);
        View row = view.findViewHolderForAdapterPosition(i).itemView;
        View image = row.findViewById(R.id.mImageView);
        // Rows whose mImageView has its own click listener are tapped there, and any other row is
        // tapped as a whole.
        Jobs.tap(image != null && image.hasOnClickListeners() ? image : row);
    }

    private static Object fieldOf(Object o, String name) {
        // Turns the checked reflection exceptions into AssertionError, so the call can sit inside
        // an await lambda.
        try {
            return field(o, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static PuzzleFragment puzzle(MainActivity activity, int tile, int count) throws Exception {
        project(activity, tile, R.id.mPuzzle);
        PuzzleFragment puzzle = activity.findFragment(PuzzleFragment.class);
        SquarePuzzleView view = puzzle.getView().findViewById(R.id.mSquarePuzzleView);
        RecyclerView layouts = puzzle.getView().findViewById(R.id.mRecyclerPuzzle);
        // Waits for both the expected number of pieces and more than one layout, because the two
        // may become ready at different times.
        await(() -> pieces(view).size() == count && layouts.getAdapter().getItemCount() > 1);
        return puzzle;
    }

    private static void make(PuzzleFragment puzzle) {
        // Make sits on the fragment's toolbar. The two idle passes let the next screen open before
        // the caller looks it up.
        Jobs.tap(puzzle.getView().findViewById(R.id.toolbar).findViewById(R.id.mMake));
        idle(2);
    }

    @SuppressWarnings("unchecked")
    private static List<PuzzlePiece> pieces(PuzzleView view) {
        // Reads the puzzle view's own pieces list by reflection, so the caller sees its live
        // contents.
        return (List<PuzzlePiece>) fieldOf(view, "pieces");
    }

    private static void touch(View view, PuzzlePiece piece) {
        RectF r = piece.getArea().getAreaRect();
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the centre of the piece's area, with no move in between.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        idle(1);
    }

    private static void drag(View bar) {
        long t = SystemClock.uptimeMillis();
        // The vertical middle of the bar, so every event stays within its height while x moves
        // from 80% to 20% of its width.
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.8f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() * 0.2f, y, 0));
        idle(1);
    }
}
