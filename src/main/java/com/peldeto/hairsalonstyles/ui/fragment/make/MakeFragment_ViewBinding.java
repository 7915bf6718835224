/*
 * Binds MakeFragment's tab indicator and view pager from the inflated root and loads its tab
 * titles from a string array resource. unbind clears the two view references again.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldeto.hairsalonstyles.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MakeFragment_ViewBinding  implements Unbinder {
    private MakeFragment target;


    public MakeFragment_ViewBinding(MakeFragment target, View source) {
        this.target = target;

        target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.moretab_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // The titles are plain resource data rather than a view, so unbind leaves makeTitles set.
        target.makeTitles=source.getContext().getResources().getStringArray(R.array.make_titles);
    }

    @Override
    public void unbind() {
        MakeFragment target = this.target;
        // target is set to null before the fields are cleared, so only the first unbind succeeds
        // and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollIndicatorView = null;
        target.mViewPager = null;
    }
}
