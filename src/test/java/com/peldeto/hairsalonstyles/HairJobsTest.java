package com.peldeto.hairsalonstyles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.bean.face.HairBean;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairCtlMainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlHomeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlOptionsFragment;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlStyleFragment;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;
import com.peldeto.hairsalonstyles.ui.fragment.make.HairPagerFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.MakeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Issue 11, jobs 1-2: the hair grid and a style placed on the detected face, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HairJobsTest {
    @Test
    public void gridSwitchesSexAndCategoryOpensPhotoDialog() throws Exception {
        MainActivity activity = agreed();
        HairPagerFragment pager = pager(activity);
        RecyclerView grid = activity.findViewById(R.id.mRecycler);
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(R.drawable.hairclass0, beans(grid).get(2).getmDrawable());
        activity.findViewById(R.id.mImgMan).performClick();
        idle(1);
        assertEquals(R.drawable.m_hairclass0, beans(grid).get(2).getmDrawable());
        activity.findViewById(R.id.mImgWoman).performClick();
        idle(1);
        assertEquals(R.drawable.hairclass0, beans(grid).get(2).getmDrawable());
        openCategory(grid);
        assertNotNull(pager.getFragmentManager().findFragmentByTag("HairPagerFragment"));
        assertTrue(pager.getFragmentManager().findFragmentByTag("HairPagerFragment") instanceof CustomDialog);
    }

    @Test
    public void styleIsPlacedOnDetectedFace() throws Exception {
        HairCtlHomeFragment home = hairControl();
        ContainerHair hair = home.getView().findViewById(R.id.mContainer);
        PointF centre = ((FaceBean) Jobs.field(hair, "faceBean")).getCenterPoint();
        Bitmap first = hair.mHair;
        RecyclerView styles = home.findChildFragment(HairCtlOptionsFragment.class).findChildFragment(HairCtlStyleFragment.class).getView().findViewById(R.id.mRecycler);
        styles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mRoot).performClick();
        Jobs.idle(1);
        assertTrue(hair.mHair != first && hair.mHair.getWidth() == 600);
        float[] anchor = {300, 295};
        hair.faceObject.getMatrix().mapPoints(anchor);
        assertEquals(centre.x + 10, anchor[0], 0.5f);
        assertEquals(centre.y, anchor[1], 0.5f);
    }

    /** From the start: a 600x800 photo picked in the album for the first category; hair control's container once the face is in. */
    private static HairCtlHomeFragment hairControl() throws Exception {
        Jobs.photo("face.jpg", 600, 800);
        MainActivity activity = Jobs.agreed();
        openCategory(activity.findViewById(R.id.mRecycler));
        ((CustomDialog) pager(activity).getFragmentManager().findFragmentByTag("HairPagerFragment")).getDialog().findViewById(R.id.liAlbum).performClick();
        Jobs.await(() -> activity.findFragment(HairCtlMainFragment.class) != null);
        HairCtlHomeFragment home = Jobs.notNull(activity.findFragment(HairCtlMainFragment.class).findChildFragment(HairCtlHomeFragment.class));
        Jobs.await(() -> home.getView() != null && ((ContainerHair) home.getView().findViewById(R.id.mContainer)).mGesture != null);
        return home;
    }

    private static HairPagerFragment pager(MainActivity activity) {
        MakeFragment make = activity.findFragment(MainFragment.class).findChildFragment(MakeFragment.class);
        HairPagerFragment pager = make.findChildFragment(HairPagerFragment.class);
        assertNotNull(pager);
        return pager;
    }

    private static void openCategory(RecyclerView grid) {
        grid.scrollToPosition(4);
        idle(1);
        RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(4);
        assertNotNull(row);
        row.itemView.findViewById(R.id.mRoot).performClick();
        idle(2);
    }

    @SuppressWarnings("unchecked")
    private static List<HairBean> beans(RecyclerView grid) throws Exception {
        Field f = grid.getAdapter().getClass().getDeclaredField("mList");
        f.setAccessible(true);
        return (List<HairBean>) f.get(grid.getAdapter());
    }

    private static MainActivity agreed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2);
        activity.findViewById(R.id.btn_agree_privacy_policy).performClick();
        idle(2);
        return activity;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
