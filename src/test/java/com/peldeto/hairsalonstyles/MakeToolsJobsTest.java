package com.peldeto.hairsalonstyles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.MakeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.ProjectPagerFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.beauty.BeautyFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.cosmeticcontactlense.CosmeticFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HairInformation;
import com.peldeto.hairsalonstyles.ui.fragment.make.starface.ChooseChangeTypeFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.tryornaments.TryOrnamentsCtlFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Issue 12: the face and make-up tools of the Make tab's project grid (tiles 0-4), from MainActivity. */
@RunWith(RobolectricTestRunner.class)

public class MakeToolsJobsTest {
    @Test
    public void explore() throws Exception {
        Jobs.photo("face.jpg", 600, 800);
        MainActivity a = projects();
        Class<?>[] screens = {BeautyFragment.class, HairInformation.class, ChooseChangeTypeFragment.class, CosmeticFragment.class, TryOrnamentsCtlFragment.class};
        for (int i = 0; i < 5; i++) {
            tile(a, i);
            if (i != 2) album(a);
            Class<? extends Fragment> c = (Class) screens[i];
            Jobs.await(() -> a.getSupportFragmentManager().getFragments().size() > 0 && top(a) != null && c.isInstance(top(a)));
            System.out.println("TILE " + i + " -> " + top(a));
            Jobs.idle(3);
            a.onBackPressed();
            Jobs.idle(2);
            System.out.println("after back " + top(a));
        }
    }

    private static Fragment top(MainActivity a) {
        java.util.List<Fragment> l = a.getSupportFragmentManager().getFragments();
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Agreed start, Make tab, its second page (the project grid). */
    private static MainActivity projects() {
        MainActivity a = Jobs.agreed();
        Jobs.tab(a, 1);
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.moretab_indicator)).getChildAt(0);
        strip.getChildAt(1).performClick();
        Jobs.idle(2);
        return a;
    }

    private static ProjectPagerFragment grid(MainActivity a) {
        return a.findFragment(MainFragment.class).findChildFragment(MakeFragment.class).findChildFragment(ProjectPagerFragment.class);
    }

    private static void tile(MainActivity a, int position) {
        RecyclerView list = grid(a).getView().findViewById(R.id.mRecycler);
        list.scrollToPosition(position);
        Jobs.idle(1);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mDraweeRoot).performClick();
        Jobs.idle(1);
    }

    /** The photo dialog's album row: the newest photo in Pictures. */
    private static void album(MainActivity a) throws Exception {
        CustomDialog dialog = (CustomDialog) grid(a).getFragmentManager().findFragmentByTag("ProjectPagerFragment");
        dialog.getView().findViewById(R.id.liAlbum).performClick();
        Jobs.await(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
