/*
 * Shows the filter panel as a horizontal strip in the phone editor. On back it posts
 * EditPhoneEvent 1006 and pops itself.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.adapter.PhoneFilterAdapter;
import com.peldeto.phoneshirtlibrary.adapter.datasource.TransfreBitmapStore;
import com.peldeto.phoneshirtlibrary.event.EditPhoneEvent;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 滤镜: previews of the filters on the image from TransfreBitmapStore. A tap on one posts the
 * filtered image as EditPhoneEvent 1004 (PhoneFilterAdapter).
 */
public class PhoneFilterFragment extends SupportFragment {

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Order is enter, exit, pop-enter, pop-exit, so opening and closing use the same pair.
        return new FragmentAnimator(R.anim.anim_fragmet_in,
                R.anim.anim_fragmet_out,
                R.anim.anim_fragmet_in,
                R.anim.anim_fragmet_out);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not applied.
        View view = inflater.inflate(R.layout.product_fragment_edit_phone_filter, null);
        RecyclerView filterList = view.findViewById(R.id.filterList);
        // Horizontal and not reversed, so the first filter sits at the left.
        filterList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // TransfreBitmapStore must already hold the image when the view is created.
        filterList.setAdapter(new PhoneFilterAdapter(getContext(), TransfreBitmapStore.getInstance().getBitmap()));
        return view;
    }

    @Override
    public boolean onBackPressedSupport() {
        // 1006 goes out on every back press from this panel.
        EventBusUtil.post(new EditPhoneEvent(1006));
        pop();
        // True tells Fragmentation the back press is handled, so it does not pop again itself.
        return true;
    }
}
