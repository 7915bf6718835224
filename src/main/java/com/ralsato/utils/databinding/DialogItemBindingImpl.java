/*
 * Concrete binding for dialog_item. It locates the root ConstraintLayout and three views by id,
 * passes them to the parent constructor, and keeps a one-bit dirty state guarded by this object's
 * lock. Because no variables are bound, a binding pass only clears the dirty bits and never
 * touches a view; the dirty state still drives hasPendingBindings.
 */
package com.ralsato.utils.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralsato.utils.R;

public class DialogItemBindingImpl extends DialogItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array; slot 0 is left for the root, so the
        // ids take slots 1 to 3 and mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.split_line, 1);
        sViewsWithIds.put(R.id.tv_item_text, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.ralsato.utils.weight.autofit.AutoFitTextView) bindings[2]
            , (com.ralsato.utils.weight.autofit.AutoFitTextView) bindings[3]
            );
        // Slot 0 is the root; its tag is cleared after mapping, and setRootTag then stores this
        // binding on the root so it can be looked up from the view later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it replaces the all-ones starting
                // value; requestRebind schedules executeBindings, which sets it back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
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
            // Clearing under the same lock that invalidateAll takes means hasPendingBindings
            // reports false once this pass has run.
            mDirtyFlags = 0;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): null
// flag mapping end
