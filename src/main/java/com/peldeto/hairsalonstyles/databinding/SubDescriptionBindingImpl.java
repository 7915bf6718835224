/*
 * Concrete binding for the sub_description layout. It maps a three-slot view array and assigns the
 * header and back image from slots 1 and 2. With no variables and no observed fields, its one
 * dirty bit only tracks whether a bind pass is due, and executeBindings just clears it.
 */
package com.peldeto.hairsalonstyles.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldeto.hairsalonstyles.R;

public class SubDescriptionBindingImpl extends SubDescriptionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root layout; the two id-mapped views take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.sub_instruction_back, 2);
    }

    public SubDescriptionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills three slots from the view tree using the id map above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SubDescriptionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[1], (ImageView) bindings[2]);
        // -1 is replaced by 1 in invalidateAll right after.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so a later lookup from the view finds it.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is the only pending state this binding tracks.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int i, Object obj) {
        return true;
    }

    /**
     * No field is observed, so no change marks anything dirty.
     */
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    protected void executeBindings() {
        // Nothing needs binding, so the pass only clears the mask and hasPendingBindings then
        // returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
