/*
 * Concrete binding for dialog_load. The constructor finds the root ConstraintLayout, the spinner
 * and the label by id, stores the root, and registers itself on the root view. With no variables
 * bound, each binding pass just resets the dirty flag, so the views keep whatever state callers
 * give them directly.
 */
package com.ralsato.utils.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralsato.utils.R;

public class DialogLoadBindingImpl extends DialogLoadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // spin_kit takes slot 1 and load_tag slot 2; slot 0 is the root, which is why mapBindings
        // is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spin_kit, 1);
        sViewsWithIds.put(R.id.load_tag, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogLoadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLoadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order: loadTag is
        // bindings[2] and spinKit is bindings[1], matching the id map above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first scheduled pass runs and hasPendingBindings
        // is true until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the dirty state; there is nothing to copy into the views.
            mDirtyFlags = 0;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): null
// flag mapping end
