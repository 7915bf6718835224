/*
 * Shows a screen with a back button and a header that slides in and out from the right, and pops
 * itself off the fragment stack when back is tapped. View references and the click wiring come
 * from UesrAgreementFragment_ViewBinding.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.R2;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class UesrAgreementFragment extends SupportFragment {

    /**
     * The annotations use R2 ids because annotation values must be compile-time constants, and R
     * ids in a library module are not.
     */
    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.header)
    RelativeLayout header;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // The same pair of animations is used for push and pop, in enter, exit, popEnter, popExit
        // order.
        return new FragmentAnimator(R.anim.anim_fragmet_right_in, R.anim.anim_fragmet_right_out, R.anim.anim_fragmet_right_in, R.anim.anim_fragmet_right_out);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check lets teardown pass when no Unbinder was stored.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R2.id.back)
    public void onViewClicked() {
        pop();
    }
}
