/*
 * Binds the views of a HairStyleWallFragment layout to its fields and sends clicks on the woman,
 * man and back views to the fragment's onViewClicked. The constructor does every lookup. It keeps
 * those three clickable views so that unbind can detach their listeners. unbind clears the
 * fragment's fields and works only once.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.hairwall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;

public class HairStyleWallFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private HairStyleWallFragment target;

    /**
     * Holds the mWoman view only so that unbind can remove its click listener; the next two fields
     * do the same for mMan and back.
     */
    private View view7f0903f0;

    private View view7f090375;

    private View view7f09009d;

    /**
     * Each required lookup throws if the id is missing from source or if the view has the wrong
     * type. The string argument names the field and method for that error message.
     */
    public HairStyleWallFragment_ViewBinding(final HairStyleWallFragment target, View source) {
        this.target = target;

        View view;
        target.hairStyleListView = Utils.findRequiredViewAsType(source, R.id.hairStyleListView, "field 'hairStyleListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mWoman, "field 'tvWoman' and method 'onViewClicked'");
        target.tvWoman = Utils.castView(view, R.id.mWoman, "field 'tvWoman'", TextView.class);
        view7f0903f0 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mMan, "field 'tvMan' and method 'onViewClicked'");
        target.tvMan = Utils.castView(view, R.id.mMan, "field 'tvMan'", TextView.class);
        view7f090375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09009d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // sexLayout is bound as a plain View, so no cast check is made.
        target.sexLayout = Utils.findRequiredView(source, R.id.sexLayout, "field 'sexLayout'");
    }

    @Override
    public void unbind() {
        HairStyleWallFragment target = this.target;
        // A second unbind on the same binding fails here instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hairStyleListView = null;
        target.tvWoman = null;
        target.tvMan = null;
        target.header = null;
        target.back = null;
        target.title = null;
        target.sexLayout = null;

        // Listeners are detached through the kept view references, because the fragment's fields
        // were nulled above.
        view7f0903f0.setOnClickListener(null);
        view7f0903f0 = null;
        view7f090375.setOnClickListener(null);
        view7f090375 = null;
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
    }
}
