/*
 * Binds the back button and header of UesrAgreementFragment, and routes clicks on back to the
 * fragment's no-argument onViewClicked(). unbind() undoes both and throws if it is called twice.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldeto.phoneshirtlibrary.R;

public class UesrAgreementFragment_ViewBinding implements Unbinder {
    private UesrAgreementFragment target;

    private View backButtonView;

    public UesrAgreementFragment_ViewBinding(UesrAgreementFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming field 'back' if the layout lacks R.id.back, or, in
        // the cast below, if that view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked View is dropped because the target's handler takes no argument.
                target.onViewClicked();
            }
        });
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UesrAgreementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.header = null;

        // Removing the listener releases the target that the listener captured, which nulling the
        // target field alone does not do.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
