/*
 * Robolectric tests with native graphics that drive MainActivity through the Jobs helpers. Each
 * test accepts the privacy prompt, then walks the Make tab's category grid and style wall or the
 * hair control page: placing a style on the detected face, gestures, solid, gradient and picked
 * colours, the dye brush, mask patterns, and the share preview. Most tests start from hairControl,
 * which seeds a 600x800 photo and returns once the container's gesture exists. Checks read pixels
 * from views drawn into fresh bitmaps, and sometimes private fields by reflection. The static last
 * lets the @After method take the activity and its whole fragment tree off the EventBus singleton.
 * The last three tests build FaceBean, Gesture, ContainerHair or HairColourView directly, with no
 * activity.
 */
package com.peldeto.hairsalonstyles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.bean.face.HairBean;
import com.peldeto.hairsalonstyles.controller.hair.colour.MaskTask;
import com.peldeto.hairsalonstyles.database.dao.ColorDao;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairColourFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlColorFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.MaskColorFragment;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.HairColourView;
import me.yokeyword.fragmentation.SupportFragment;
import com.peldeto.hairsalonstyles.ui.weight.colorselect.DisplayColor;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairCtlMainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlHomeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlHomeShare;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlOptionsFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlStyleFragment;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;
import com.peldeto.hairsalonstyles.ui.fragment.make.HairPagerFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.MakeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.hairwall.HairStyleWallFragment;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import androidx.fragment.app.Fragment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/** The hair grid and a style placed upright on the detected face, and its share preview, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HairJobsTest {
    /**
     * Set by each test that starts an activity, directly or through hairControl, so
     * unregisterPages can reach that activity's fragments; it is static because the static helpers
     * assign it too.
     */
    private static MainActivity last;

    /** The event bus outlives a test: a page left registered would take the next test's events. */
    @After
    public void unregisterPages() {
        // Walks the whole fragment tree, because nested pages can be bus subscribers as well as
        // top-level ones.
        if (last != null) unregister(last.getSupportFragmentManager().getFragments());
        // The activity is checked on its own because it is not in the fragment list.
        if (EventBus.getDefault().isRegistered(last)) EventBus.getDefault().unregister(last);
        // Cleared so a later test that builds no activity leaves nothing for this method to
        // unregister.
        last = null;
    }

    /**
     * Recurses through child fragment managers only for fragments that have a host, since
     * getChildFragmentManager throws on a fragment that is not attached.
     */
    private static void unregister(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (EventBus.getDefault().isRegistered(f)) EventBus.getDefault().unregister(f);
            if (f.getHost() != null) unregister(f.getChildFragmentManager().getFragments());
        }
    }

    /**
     * The wall's first cell must show the bundled model with the style centred on her eyes. The
     * grid must have 12 rows, Man and Woman must swap the category art and the wall's first style,
     * the VIP row must open the subscription page, and both a wall cell and category row 4 must
     * open the photo dialog.
     */
    @Test
    public void gridSwitchesSexAndCategoryOpensPhotoDialog() throws Exception {
        MainActivity activity = last = Jobs.agreed();
        HairPagerFragment pager = pager(activity);
        RecyclerView grid = activity.findViewById(R.id.mRecycler);
        HairStyleWallFragment wall = Jobs.notNull(pager.findChildFragment(HairStyleWallFragment.class));
        RecyclerView cells = wall.getView().findViewById(R.id.hairStyleListView);
        // A fresh install's wall: the bundled model wearing the style, her eye where the fixed face data puts it
        // (89,140 and 157,140).
        Jobs.await(() -> picture(cell(cells)) != null);
        // shown is the cell as drawn on screen, scaled to the view; model is the composed bitmap
        // at its own resolution, which the eye coordinates below refer to.
        Bitmap shown = drawn(cell(cells)), model = picture(cell(cells));
        // The centre of the drawn cell must be the model's skin, within the tolerance of near.
        assertTrue(near(MODEL, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
        // The pixel on her left eye must be dark (red under 60), and the point below the eyes'
        // midpoint at (123,200) must be skin.
        assertTrue(Color.red(model.getPixel(89, 140)) < 60 && near(MODEL, model.getPixel(123, 200)));
        int l = 0, r = model.getWidth() - 1; // the style's outer edges on her eye line, even about her eyes' midpoint
        while (Color.red(model.getPixel(l, 140)) > 100) l++;
        while (Color.red(model.getPixel(r, 140)) > 100) r--;
        // The two loops above stop at the first pixel from each side whose red is 100 or less,
        // which is the dark hair. Eyes at 89 and 157 give a midpoint of 123, so edges at l=40 and
        // r=206 average to 123 and pass; the test allows 3 px either way.
        assertEquals(123, (l + r) / 2f, 3);
        // The grid has 12 rows in all, including the banner, VIP and category rows the later taps
        // use.
        assertEquals(12, grid.getAdapter().getItemCount());
        // beans reads the adapter's private mList; row 2 starts with the women's art.
        assertEquals(R.drawable.hairclass0, beans(grid).get(2).getmDrawable());
        // Man swaps the grid's art to the men's set and reloads the wall, whose first style then
        // reports style "0".
        Jobs.tap(activity.findViewById(R.id.mImgMan));
        assertEquals(R.drawable.m_hairclass0, beans(grid).get(2).getmDrawable());
        assertEquals("0", ((BaseQuickAdapter<JsonBean.HairStyleBean, ?>) cells.getAdapter()).getData().get(0).getStyle());
        Jobs.tap(activity.findViewById(R.id.mImgWoman));
        assertEquals(R.drawable.hairclass0, beans(grid).get(2).getmDrawable());
        assertEquals("1", ((BaseQuickAdapter<JsonBean.HairStyleBean, ?>) cells.getAdapter()).getData().get(0).getStyle());
        // Row 2 is the VIP row, so the tap must push SubscribeFragment.
        Jobs.tap(row(grid, 2)); // VIP
        assertNotNull(activity.findFragment(SubscribeFragment.class));
        // Back pops the subscription page, and two seconds of looper time let the pop and its
        // animations finish before the wall is tapped.
        activity.onBackPressed();
        idle(2);
        // Tapping a wall cell must show the photo-source dialog; it is dismissed again so that the
        // grid row below can open its own dialog.
        Jobs.tap(cell(cells));
        CustomDialog fromWall = Jobs.notNull(Jobs.photoDialog(activity.getSupportFragmentManager()));
        fromWall.dismiss();
        idle(1);
        Jobs.tap(row(grid, 4));
        // Category row 4 opens a CustomDialog added under the tag "HairPagerFragment" in the
        // pager's fragment manager.
        assertTrue(pager.getFragmentManager().findFragmentByTag("HairPagerFragment") instanceof CustomDialog);
    }

    /**
     * After a second style is picked, the art must be 600 wide, and its anchor must sit 10 px
     * right of the eye midpoint and level with it. The hair must be drawn upright over the photo,
     * and Done must show the share page with the hair in its preview.
     */
    @Test
    public void styleIsPlacedOnDetectedFace() throws Exception {
        HairCtlHomeFragment home = hairControl();
        ContainerHair hair = home.getView().findViewById(R.id.mContainer);
        // The detected face is read from the container's private field by reflection.
        FaceBean face = (FaceBean) Jobs.field(hair, "faceBean");
        PointF centre = face.getCenterPoint();
        // Kept so that the replacement can be checked by identity: a new style must produce a new
        // bitmap object.
        Bitmap first = hair.mHair;
        RecyclerView styles = styles(home).findViewById(R.id.mRecycler);
        // Position 1 is the second style in the list.
        Jobs.tap(styles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mRoot));
        Jobs.idle(1);
        assertTrue(hair.mHair != first && hair.mHair.getWidth() == 600);
        // The anchor (300,295) in art pixels is mapped through the placed matrix into view
        // coordinates.
        float[] anchor = {300, 295};
        hair.faceObject.getMatrix().mapPoints(anchor);
        assertEquals(centre.x + 10, anchor[0], 0.5f);
        assertEquals(centre.y, anchor[1], 0.5f);
        // Upright on the photo: the crown above the eyes, the photo's skin as far below them.
        Bitmap shot = drawn(hair);
        // crown is the art's own colour at (300,150), 145 px above the anchor. d is 6/5 of the eye
        // distance, so eyes 100 px apart give d = 120 and test points 120 px above and below the
        // eye midpoint.
        int crown = hair.mHair.getPixel(300, 150), d = face.getEyeInstance() * 6 / 5;
        assertTrue(near(crown, shot.getPixel((int) centre.x, (int) centre.y - d)));
        assertTrue(near(SKIN, shot.getPixel((int) centre.x, (int) centre.y + d)));
        // The test photo's eyes are level, so no rotation is applied.
        assertEquals(0, face.getEyeDegrees());
        // Done: the share page's preview shows the photo with the hair on it.
        Jobs.tap(home.getView().findViewById(R.id.mDone));
        Jobs.idle(2);
        // The share page's preview view is drawn at its own size, not the container's.
        Bitmap preview = drawn(Jobs.notNull(last.findFragment(HairCtlHomeShare.class)).getView().findViewById(R.id.mTryMoreShowBmp));
        int x = preview.getWidth() / 2;
        assertTrue(near(SKIN, preview.getPixel(x, preview.getHeight() / 2)));
        // The preview may be scaled, so any pixel in the middle column that matches the crown
        // colour is enough.
        assertTrue(IntStream.range(0, preview.getHeight()).anyMatch(y -> near(crown, preview.getPixel(x, y))));
    }

    /**
     * A one-finger drag must move the art, a two-finger spread and turn must scale and rotate it,
     * mirror and random must replace the art, Cancel must undo all of it, and Done must keep a
     * drag.
     */
    @Test
    public void moveScaleRotateMirrorRandomThenCancelAndDone() throws Exception {
        HairCtlHomeFragment home = hairControl();
        ContainerHair hair = home.getView().findViewById(R.id.mContainer);
        View panel = home.getView().findViewById(R.id.mOperationHair);
        // The style page's mChange button opens the operation panel that the gestures need.
        Jobs.tap(styles(home).findViewById(R.id.mChange));
        Jobs.idle(1);
        assertEquals(View.VISIBLE, panel.getVisibility());
        Bitmap before = hair.mHair;
        // at is taken before any gesture, so Cancel is later checked against this placement.
        float[] at = placed(hair);
        // A drag from (100,100) to (120,130) must move both mapped points by exactly (20,30).
        touch(hair, MotionEvent.ACTION_DOWN, 100, 100);
        touch(hair, MotionEvent.ACTION_MOVE, 120, 130);
        touch(hair, MotionEvent.ACTION_UP, 120, 130);
        float[] moved = placed(hair);
        assertEquals(at[0] + 20, moved[0], 0.5f);
        assertEquals(at[1] + 30, moved[1], 0.5f);
        // The second pointer's down event carries pointer index 1 in the action's index bits. The
        // fingers start 100 px apart horizontally at (100,100) and (200,100), then move to
        // (150,50) and (150,250), 200 px apart vertically: twice the span, turned 90 degrees.
        touch(hair, MotionEvent.ACTION_DOWN, 100, 100);
        touch(hair, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(hair, MotionEvent.ACTION_MOVE, 150, 50, 150, 250);
        float[] turned = placed(hair);
        // Twice the span, turned a quarter: the art's width axis now points down, twice as long.
        assertEquals(0, turned[2] - turned[0], 0.5f);
        // The right-hand point was moved[2]-moved[0] to the right of the anchor; after the turn it
        // is straight below, at twice that distance.
        assertEquals(2 * (moved[2] - moved[0]), turned[3] - turned[1], 0.5f);
        // The mirror flips the 600-wide art horizontally, so column 100 ends up at 599-100 = 499.
        Jobs.tap(home.getView().findViewById(R.id.mSymmetry));
        assertTrue(hair.mSymmetry);
        assertEquals(before.getPixel(100, 300), hair.mHair.getPixel(499, 300));
        // Random must give a different art bitmap, which waits for one second of looper time.
        Jobs.tap(home.getView().findViewById(R.id.mRandom));
        Jobs.idle(1);
        assertTrue(hair.mHair != before);
        Jobs.tap(home.getView().findViewById(R.id.mOperationHairCancel));
        Jobs.idle(1);
        // Compared by pixels because Cancel may hand back an equal copy rather than the same
        // object; the placement must also return to at, within half a pixel.
        assertTrue(hair.mHair.sameAs(before));
        assertArrayEquals(at, placed(hair), 0.5f);
        assertTrue(panel.getVisibility() != View.VISIBLE);
        Jobs.tap(styles(home).findViewById(R.id.mChange));
        Jobs.idle(1);
        // A drag with no ACTION_UP followed by Done must still keep the 20 px move.
        touch(hair, MotionEvent.ACTION_DOWN, 100, 100);
        touch(hair, MotionEvent.ACTION_MOVE, 120, 130);
        Jobs.tap(home.getView().findViewById(R.id.mOperationHairDone));
        Jobs.idle(1);
        assertTrue(panel.getVisibility() != View.VISIBLE);
        assertEquals(at[0] + 20, placed(hair)[0], 0.5f);
    }

    /**
     * Tapping the first solid colour must tint the hair while keeping its shading, and a gradient
     * must replace the art. A colour picked on the map and confirmed must be stored first in the
     * DAO and shown in the list.
     */
    @Test
    public void solidGradientAndPickedColours() throws Exception {
        HairCtlHomeFragment home = hairControl();
        ContainerHair hair = home.getView().findViewById(R.id.mContainer);
        HairCtlColorFragment colours = colours(home);
        RecyclerView list = colours.getView().findViewById(R.id.mRecycler);
        // The DAO's order is the list's order; solid is the index of the first non-shader bean and
        // shade the first shader bean.
        List<ColorBean> beans = new ColorDao().queryAll();
        int solid = 0, shade = 0;
        while (beans.get(solid).isShader()) solid++;
        while (!beans.get(shade).isShader()) shade++;
        // The adapter holds one more item than the DAO list (see the count at the end), so bean i
        // sits at adapter position i+1.
        Jobs.tap(list.findViewHolderForAdapterPosition(solid + 1).itemView.findViewById(R.id.mRoot));
        Jobs.idle(1);
        // The bean stores its colour as a decimal int string.
        int c = Integer.parseInt(beans.get(solid).getmColor());
        // shaded avoids pixels clipped at 0 or 255, where a clamped channel would break the
        // equal-offset check.
        int p = shaded(hair.mHair);
        // The colour, lighter or darker by the same amount in each channel (the hair's shading).
        assertEquals(Color.red(p) - Color.red(c), Color.blue(p) - Color.blue(c));
        assertEquals(Color.green(p) - Color.green(c), Color.blue(p) - Color.blue(c));
        Bitmap solidHair = hair.mHair;
        // The gradient row may be off screen; scrolling first and idling lets the RecyclerView lay
        // out its holder.
        list.scrollToPosition(shade + 1);
        Jobs.idle(1);
        Jobs.tap(list.findViewHolderForAdapterPosition(shade + 1).itemView.findViewById(R.id.mRoot));
        // The gradient is applied asynchronously, so the test polls for a new bitmap.
        Jobs.await(() -> hair.mHair != solidHair);
        assertTrue(hair.mHair != solidHair);
        Jobs.tap(colours.getView().findViewById(R.id.ll_color));
        Jobs.idle(1);
        View picker = home.getView().findViewById(R.id.mColorSelectParent);
        assertEquals(View.VISIBLE, picker.getVisibility());
        View map = picker.findViewById(R.id.mColorMap);
        // The touch lands a third of the way across the map and halfway down, and the map is then
        // drawn once into a throwaway bitmap before the picked colour is read from the display
        // swatch.
        touch(map, MotionEvent.ACTION_DOWN, map.getWidth() / 3, map.getHeight() / 2);
        touch(map, MotionEvent.ACTION_UP, map.getWidth() / 3, map.getHeight() / 2);
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        int picked = ((DisplayColor) picker.findViewById(R.id.mDisplayColor)).getmColor();
        Jobs.tap(picker.findViewById(R.id.mColorDone));
        // Done on the picker asks for confirmation; tapText presses the Confirm button that was
        // shown last.
        tapText(home.getActivity(), home.getString(R.string.stringConfirm));
        Jobs.idle(1);
        List<ColorBean> after = new ColorDao().queryAll();
        // Exactly one bean is added, newest first; its colour is the picked int in decimal, and
        // the pick must not be Color.BLUE.
        assertEquals(beans.size() + 1, after.size());
        assertTrue(picked != Color.BLUE);
        assertEquals(String.valueOf(picked), after.get(0).getmColor());
        // The adapter still holds the DAO count plus one after the list is reloaded.
        assertEquals(after.size() + 1, list.getAdapter().getItemCount());
    }

    /**
     * A brush stroke must dye the hair and undo must clear it. The eraser must fade only the
     * stretch it covers, and Done must pass the dyed bitmap itself back to the container.
     */
    @Test
    public void dyeWithBrushEraserAndUndo() throws Exception {
        HairCtlHomeFragment home = hairControl();
        // ll_colour opens the dye page as a child of home's parent fragment, not of home itself.
        Jobs.tap(colours(home).getView().findViewById(R.id.ll_colour));
        HairColourFragment dye = Jobs.notNull(((SupportFragment) home.getParentFragment()).findChildFragment(HairColourFragment.class));
        // covers requires that the dye page fully hides the hair control page beneath it.
        covers(dye.getView(), home.getView());
        HairColourView view = dye.getView().findViewById(R.id.hairView);
        Bitmap src = view.getHairBmp();
        int w = view.getWidth();
        // A horizontal stroke from 20% to 80% of the view's width, at a quarter of its width down.
        swipe(view, w * 0.2f, w * 0.25f, w * 0.8f, w * 0.25f);
        assertTrue(dyed(src, view.getHairBmp()) > 0);
        // top_bar_last undoes the stroke, so every sampled pixel must match the source again.
        Jobs.tap(dye.getView().findViewById(R.id.top_bar_last));
        assertEquals(0, dyed(src, view.getHairBmp()));
        swipe(view, w * 0.2f, w * 0.25f, w * 0.8f, w * 0.25f);
        Jobs.idle(1);
        Bitmap painted = view.getHairBmp();
        Jobs.tap(dye.getView().findViewById(R.id.bar_eraser));
        // The eraser covers only 20% to 50% of the width, the first half of the painted stroke.
        swipe(view, w * 0.2f, w * 0.25f, w * 0.5f, w * 0.25f);
        Jobs.idle(1);
        // The dye fades where the eraser went and stays further along the stroke.
        int x = src.getWidth() * 35 / 100, y = src.getWidth() / 4;
        // x is 35% across the bitmap, inside the erased stretch, and 2x is 70%, inside paint the
        // eraser never reached; on a 400-wide bitmap these are x=140, 2x=280 and y=100.
        assertTrue(dyed(src, view.getHairBmp(), x, y) < dyed(src, painted, x, y));
        assertEquals(dyed(src, painted, 2 * x, y), dyed(src, view.getHairBmp(), 2 * x, y));
        Bitmap dyed = view.getHairBmp();
        Jobs.tap(dye.getView().findViewById(R.id.done));
        Jobs.idle(1);
        // Done must hand over the very bitmap the dye view holds, checked by identity.
        assertTrue(((ContainerHair) home.getView().findViewById(R.id.mContainer)).mHair == dyed);
    }

    /**
     * The mask page must patch the preview, block touches to the page beneath, list 16 patterns,
     * and on Apply with confirmation store a bean with the chosen pattern's position while passing
     * its preview bitmap to the container.
     */
    @Test
    public void maskColourPatternApplied() throws Exception {
        HairCtlHomeFragment home = hairControl();
        Jobs.tap(colours(home).getView().findViewById(R.id.ll_gradient));
        SupportFragment main = (SupportFragment) home.getParentFragment();
        // The mask page is added asynchronously after the tap, so its presence is polled.
        Jobs.await(() -> main.findChildFragment(MaskColorFragment.class) != null);
        MaskColorFragment mask = Jobs.notNull(main.findChildFragment(MaskColorFragment.class));
        ContainerHair preview = mask.getView().findViewById(R.id.hairView);
        Jobs.idle(1);
        // The page's private hair field is its art before any pattern, used to detect when the
        // first pattern has been applied.
        Bitmap plain = (Bitmap) Jobs.field(mask, "hair");
        Jobs.await(() -> preview.mHair != plain);
        Bitmap first = preview.mHair;
        covers(mask.getView(), home.getView());
        // A finger on the page where the hair control's Man lies beneath it reaches the page, not the hair control.
        TextView man = home.getView().findViewById(R.id.mMan);
        int manColour = man.getCurrentTextColor();
        Jobs.tap(man);
        // If the tap had reached Man beneath the mask page, its text colour would have changed.
        assertEquals(manColour, man.getCurrentTextColor());
        RecyclerView patterns = mask.getView().findViewById(R.id.shaderList);
        assertEquals(16, patterns.getAdapter().getItemCount());
        // Pattern 3 is chosen; its position is checked in the stored bean later.
        Jobs.tap(patterns.findViewHolderForAdapterPosition(3).itemView);
        Jobs.await(() -> preview.mHair != first);
        assertTrue(preview.mHair != first && !preview.mHair.sameAs(first));
        int before = new ColorDao().queryAll().size();
        Jobs.tap(mask.getView().findViewById(R.id.apply));
        tapText(home.getActivity(), home.getString(R.string.stringConfirm));
        Jobs.idle(1);
        List<ColorBean> after = new ColorDao().queryAll();
        assertEquals(before + 1, after.size());
        // The newest bean is first, and it records the pattern's list position.
        assertEquals(3, after.get(0).getShaderPosition());
        assertTrue(((ContainerHair) home.getView().findViewById(R.id.mContainer)).mHair == preview.mHair);
    }

    /**
     * Eyes at (100,200) and (160,280) are 60 across and 80 down, so they are 100 apart with their
     * midpoint at (130,240). The scale passed is 100/90, and the anchor (300,295) must land
     * exactly on the midpoint, with no offset.
     */
    @Test
    public void hairArtAnchorSitsBetweenTheEyesScaledAndTurnedWithThem() {
        FaceBean face = new FaceBean();
        face.setLeftEye(100f, 200f);
        face.setRightEye(160f, 280f);
        PointF c = face.getCenterPoint();
        Gesture g = new Gesture();
        // Eye distance 100 over 90 gives scale 1.111, and eye angle atan2(80,60) gives about 53.13
        // degrees.
        g.init(face.getEyeInstance() / 90f, c.x, c.y, face.getEyeDegrees(), 600, 800, 300, 295);
        float[] p = {300, 295, 390, 295};
        g.getmMatrix().mapPoints(p);
        assertArrayEquals(new float[]{130, 240}, new float[]{p[0], p[1]}, 0.01f);
        // The art's 90 px eye span becomes the eye distance (100), along the eye line from left to right eye.
        assertEquals(60, p[2] - p[0], 1f);
        assertEquals(80, p[3] - p[1], 1f);
    }

    /**
     * Recolouring must keep each pixel's offset from the art's average and keep transparency. A
     * second colour must start from the original art rather than the first tint, and a mirror must
     * survive a later recolour.
     */
    @Test
    public void colourKeepsShadingAndAlphaAndDoesNotCompound() {
        ContainerHair hair = new ContainerHair(RuntimeEnvironment.getApplication());
        Bitmap art = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
        art.setPixel(0, 0, Color.rgb(100, 100, 100));
        art.setPixel(1, 0, Color.rgb(140, 140, 140));
        art.setPixel(2, 0, Color.TRANSPARENT);
        hair.setmHair(art);
        // The first colour is overwritten by the next call; only the last one may show in the
        // result.
        hair.setmColor(Color.rgb(200, 30, 30));
        hair.setmColor(Color.rgb(50, 90, 130));
        // Average 120: each pixel is the colour moved by its own distance from it.
        assertEquals(Color.rgb(30, 70, 110), hair.mHair.getPixel(0, 0));
        assertEquals(Color.rgb(70, 110, 150), hair.mHair.getPixel(1, 0));
        assertEquals(0, Color.alpha(hair.mHair.getPixel(2, 0)));
        // A flip stays through a later recolour.
        hair.symmetry();
        // After the mirror the 3-wide art has its transparent pixel at column 0 and the darker
        // grey at column 2.
        hair.setmColor(Color.rgb(50, 90, 130));
        assertEquals(0, Color.alpha(hair.mHair.getPixel(0, 0)));
        assertEquals(Color.rgb(30, 70, 110), hair.mHair.getPixel(2, 0));
    }

    /**
     * A stack of five mask pushes keeps only four. Each previous() drops one, and the hair only
     * returns to the plain art when the stack is empty.
     */
    @Test
    public void maskUndoKeepsFourStepsThenFallsBackToTheHair() {
        HairColourView view = new HairColourView(RuntimeEnvironment.getApplication(), null);
        Bitmap art = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        art.eraseColor(Color.rgb(120, 90, 60));
        view.setHairBmp(art);
        MaskTask task = view.getMaskTask();
        for (int i = 0; i < 5; i++) {
            // Each mask comes from the view at the hair's size and is filled solid blue before
            // being pushed.
            Bitmap m = view.newMask();
            m.eraseColor(Color.rgb(0, 0, 255));
            task.push(m);
        }
        // Five pushes leave four: the oldest is dropped.
        assertEquals(4, task.taskSize());
        // setProcessHair applies the masks, so the hair must now differ from the art.
        view.setProcessHair();
        assertTrue(!view.getHairBmp().sameAs(art));
        task.previous();
        task.previous();
        task.previous();
        // Three steps back leave one mask, which still dyes the hair; the fourth empties the stack
        // and restores the art.
        assertEquals(1, task.taskSize());
        assertTrue(!view.getHairBmp().sameAs(art));
        task.previous();
        assertEquals(0, task.taskSize());
        assertTrue(view.getHairBmp().sameAs(art));
    }

    /** The bundled model's skin (assets/wall_model.jpg). */
    private static final int MODEL = Color.rgb(234, 197, 170);

    /** The photo's skin (Jobs.photo). */
    private static final int SKIN = Color.rgb(224, 172, 140);

    /** Colours a JPEG and scaling leave apart by a few steps per channel. */
    private static boolean near(int a, int b) {
        // The sum of the absolute channel differences must be under 12: (234,197,170) against
        // (230,200,172) gives 4+3+2 = 9 and passes.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 12;
    }

    /**
     * Renders the view at its current laid-out size into a new ARGB_8888 bitmap;
     * Bitmap.createBitmap throws if the view has zero width or height.
     */
    private static Bitmap drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /**
     * Taps the colour tab, then finds the colour page two levels down, inside the options page.
     */
    private static HairCtlColorFragment colours(HairCtlHomeFragment home) {
        Jobs.tap(home.getView().findViewById(R.id.mColor));
        return home.findChildFragment(HairCtlOptionsFragment.class).findChildFragment(HairCtlColorFragment.class);
    }

    /** Nothing of the page beneath shows through the page over it: the screen is the same with the page beneath hidden. */
    private static void covers(View page, View beneath) {
        // The root view is drawn twice, with the lower page visible and then hidden, and its
        // visibility is restored before the compare so later steps see it unchanged.
        Bitmap seen = drawn(page.getRootView());
        beneath.setVisibility(View.INVISIBLE);
        Bitmap bare = drawn(page.getRootView());
        beneath.setVisibility(View.VISIBLE);
        assertTrue(seen.sameAs(bare));
    }

    /**
     * A DOWN, ten evenly spaced MOVEs and an UP. From 100 to 400 the moves land at 130, 160 and so
     * on up to 400.
     */
    private static void swipe(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) touch(v, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }

    /** How far b's colours are from a's, summed over the pixels (or at one). */
    private static long dyed(Bitmap a, Bitmap b, int... at) {
        // Samples every second pixel in each direction. Given a point, it sets x and y to it on
        // the first pass and returns that one pixel's difference at once. Both bitmaps are read at
        // the same coordinates, so b must be at least as large as a.
        long n = 0;
        for (int y = 0; y < a.getHeight(); y += 2) for (int x = 0; x < a.getWidth(); x += 2) {
            if (at.length > 0) { x = at[0]; y = at[1]; }
            int p = a.getPixel(x, y), q = b.getPixel(x, y);
            n += Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q)) + Math.abs(Color.blue(p) - Color.blue(q));
            if (at.length > 0) return n;
        }
        return n;
    }

    private static View styles(HairCtlHomeFragment home) {
        return home.findChildFragment(HairCtlOptionsFragment.class).findChildFragment(HairCtlStyleFragment.class).getView();
    }

    /** Where the hair art's anchor (300,295) and its right-hand point (600,295) are drawn. */
    private static float[] placed(ContainerHair hair) {
        float[] p = {300, 295, 600, 295};
        hair.faceObject.getMatrix().mapPoints(p);
        return p;
    }

    /** An opaque pixel of the hair with no channel at 0 or 255. */
    private static int shaded(Bitmap b) {
        // Scans every fifth pixel row by row and returns the first fully opaque pixel whose
        // channels all lie strictly between 0 and 255.
        for (int y = 0; y < b.getHeight(); y += 5) for (int x = 0; x < b.getWidth(); x += 5) {
            int p = b.getPixel(x, y);
            if (Color.alpha(p) == 255 && Math.min(Color.red(p), Math.min(Color.green(p), Color.blue(p))) > 0 && Math.max(Color.red(p), Math.max(Color.green(p), Color.blue(p))) < 255) return p;
        }
        throw new AssertionError("no shaded pixel");
    }

    private static void touch(View v, int action, float... xy) {
        // Pointers get ids 0 to n-1 in argument order, so the first pair is pointer 0.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0, and precision is 1 in both axes. The event goes straight to
        // this view, so the coordinates are local to it rather than screen positions.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Taps the last shown view with this text (the alert stand-in's buttons). */
    private static void tapText(Activity activity, String text) {
        // Only the activity's own window is searched; if no view matches, found.get fails the
        // test.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        Jobs.tap(found.get(found.size() - 1));
    }

    /** From the start: a 600x800 photo picked in the album for the first category; hair control's container once the face is in. */
    private static HairCtlHomeFragment hairControl() throws Exception {
        // The photo is seeded before the activity starts, so that the album pick at category row 4
        // returns it.
        Jobs.photo("face.jpg", 600, 800);
        MainActivity activity = last = Jobs.agreed();
        openCategory(activity.findViewById(R.id.mRecycler));
        Jobs.tap(((CustomDialog) pager(activity).getFragmentManager().findFragmentByTag("HairPagerFragment")).getDialog().findViewById(R.id.liAlbum));
        // The hair control page is pushed asynchronously after the album pick.
        Jobs.await(() -> activity.findFragment(HairCtlMainFragment.class) != null);
        HairCtlHomeFragment home = Jobs.notNull(activity.findFragment(HairCtlMainFragment.class).findChildFragment(HairCtlHomeFragment.class));
        // A non-null gesture means a face was found and the style was placed, which every caller
        // relies on.
        Jobs.await(() -> home.getView() != null && ((ContainerHair) home.getView().findViewById(R.id.mContainer)).mGesture != null);
        return home;
    }

    /**
     * The pager sits two fragments down: main page, Make tab, hair pager.
     */
    private static HairPagerFragment pager(MainActivity activity) {
        MakeFragment make = activity.findFragment(MainFragment.class).findChildFragment(MakeFragment.class);
        HairPagerFragment pager = make.findChildFragment(HairPagerFragment.class);
        assertNotNull(pager);
        return pager;
    }

    /** The wall's first cell and the picture it shows (null until composed). */
    private static ImageView cell(RecyclerView cells) {
        // Requires the holder at position 0 to be laid out; otherwise
        // findViewHolderForAdapterPosition returns null and this throws.
        return cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_hair);
    }

    private static Bitmap picture(ImageView cell) {
        return cell.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) cell.getDrawable()).getBitmap() : null;
    }

    /** The grid's row at adapter position i, scrolled into view. */
    private static View row(RecyclerView grid, int i) {
        // Scrolls and idles first so that the RecyclerView has bound a holder for position i.
        grid.scrollToPosition(i);
        idle(1);
        return grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mRoot);
    }

    /**
     * Opens category row 4, the same row hairControl uses, and allows two seconds for its dialog
     * to appear.
     */
    private static void openCategory(RecyclerView grid) {
        grid.scrollToPosition(4);
        idle(1);
        RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(4);
        assertNotNull(row);
        Jobs.tap(row.itemView.findViewById(R.id.mRoot));
        idle(2);
    }

    @SuppressWarnings("unchecked")
    private static List<HairBean> beans(RecyclerView grid) throws Exception {
        // mList is read from whatever class the grid's adapter is, by reflection, because the test
        // needs the beans behind the rows.
        Field f = grid.getAdapter().getClass().getDeclaredField("mList");
        f.setAccessible(true);
        return (List<HairBean>) f.get(grid.getAdapter());
    }

    private static MainActivity agreed() {
        MainActivity activity = last = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        Jobs.tap(activity.findViewById(R.id.btn_agree_privacy_policy));
        idle(2);
        return activity;
    }

    /**
     * Advances the main looper's clock by the given seconds, running every task posted or delayed
     * within that time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
