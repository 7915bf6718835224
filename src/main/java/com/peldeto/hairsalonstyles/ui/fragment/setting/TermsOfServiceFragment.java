/*
 * Shows the terms of service page: a titled toolbar inside a swipe-back view, with right-side
 * enter and exit animations. Back pops the page, and onDestroyView releases the toolbar binding.
 */
package com.peldeto.hairsalonstyles.ui.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class TermsOfServiceFragment extends BaseBackFragment {
    private static final String TAG = "TermsOfServiceFragment";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;

    public static TermsOfServiceFragment newInstance() {
        Bundle args = new Bundle();
        TermsOfServiceFragment fragment = new TermsOfServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_terms_of_service_fragment, container, false);
        // Binding first, because toolbar stays null until it runs.
        unbinder = ButterKnife.bind(this, view);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        initToolbar(toolbar);
        toolbar.setTitle(R.string.stringTermsOfService);
        return attachToSwipeBack(view);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // In Fragmentation's FragmentAnimator the third and fourth arguments are the pop
        // animations, so reusing the same pair makes going back move the same way as opening.
        return new FragmentAnimator(
                R.anim.anim_fragmet_right_in,
                R.anim.anim_fragmet_right_out,
                R.anim.anim_fragmet_right_in,
                R.anim.anim_fragmet_right_out);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as handled after the pop.
        pop();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this toolbar is null and must not be used until the view is created again.
        unbinder.unbind();
    }
}
