/*
 * Shows the cosmetic_ordinary_fragment layout and adds no state, event handling or behavior of its
 * own. newInstance attaches an empty arguments bundle, and lazy init only runs the base class's
 * work.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cosmeticcontactlense;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.peldeto.hairsalonstyles.R;

import me.yokeyword.fragmentation.SupportFragment;

public class CosmeticOrdinaryFragment extends SupportFragment {
    public static final String TAG = CosmeticComicFragment.class.getSimpleName();

    public static CosmeticOrdinaryFragment newInstance() {
        Bundle args = new Bundle();
        CosmeticOrdinaryFragment fragment = new CosmeticOrdinaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cosmetic_ordinary_fragment, container, false);
    }

    /**
     * Adds nothing beyond the base class, so the layout stays as it was inflated.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }
}
