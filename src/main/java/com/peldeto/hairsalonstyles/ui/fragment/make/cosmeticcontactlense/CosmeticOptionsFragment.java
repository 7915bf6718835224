/*
 * Hosts two CosmeticComicFragment children in R.id.mContainer and switches which one is visible
 * when ChoiceEvents arrive. On lazy init it either creates both children with arguments "0" and
 * "1", or it takes them back from the child fragment manager if they already exist. Subscribers
 * are registered in onViewCreated and unregistered in onDestroyView. Type 1024 shows the first
 * child and type 1025 shows the second.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cosmeticcontactlense;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

public class CosmeticOptionsFragment extends SupportFragment {
    private static final String TAG = CosmeticOptionsFragment.class.getSimpleName();

    private static final int FIRST = 0;
    private static final int SECOND = 1;

    /**
     * Slot FIRST and slot SECOND stay null until onLazyInitView fills them.
     */
    private CosmeticComicFragment[] mFragments = new CosmeticComicFragment[2];

    public static CosmeticOptionsFragment newInstance() {
        Bundle args = new Bundle();
        CosmeticOptionsFragment fragment = new CosmeticOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cosmetic_options_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusUtils.register(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // A child that already exists means the children were restored, so creating new ones would
        // put duplicates in the container.
        CosmeticComicFragment first = findChildFragment(CosmeticComicFragment.class);
        if (first == null) {
            mFragments[FIRST] = CosmeticComicFragment.newInstance("0");
            mFragments[SECOND] = CosmeticComicFragment.newInstance("1");

            // Loads both children into the container at once, shows the one at index FIRST and
            // hides the other.
            loadMultipleRootFragment(R.id.mContainer, FIRST, mFragments[FIRST], mFragments[SECOND]);
        } else {
            int i = FIRST;
            // Fills the slots in the order the manager lists its CosmeticComicFragment children.
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f instanceof CosmeticComicFragment) {
                    mFragments[i++] = (CosmeticComicFragment) f;
                }
            }
        }
    }

    @Subscribe
    public void showComic(ChoiceEvent event) {
        // Every ChoiceEvent reaches both subscribers, so each one returns early unless the type is
        // its own.
        if (event.getType() != 1024) {
            return;
        }
        showHideFragment(mFragments[FIRST], mFragments[SECOND]);
    }

    @Subscribe
    public void showOrdinary(ChoiceEvent event) {
        if (event.getType() != 1025) {
            return;
        }
        showHideFragment(mFragments[SECOND], mFragments[FIRST]);
    }

    /**
     * Must be called only after onLazyInitView, otherwise both slots are still null.
     */
    public void release() {
        mFragments[0].release();
        mFragments[1].release();
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        //注销EventBus
        EventBusUtils.unregister(this);
    }
}
