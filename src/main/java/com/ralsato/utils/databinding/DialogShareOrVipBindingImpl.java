/*
 * Concrete binding for dialog_share_or_vip. It maps five view ids into slots 1 to 5, keeps the
 * root ConstraintLayout in slot 0, and hands the views to the parent in its parameter order. No
 * variables are bound, so executeBindings only clears the dirty bit set by invalidateAll, and the
 * buttons get no listeners here.
 */
package com.ralsato.utils.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralsato.utils.R;

public class DialogShareOrVipBindingImpl extends DialogShareOrVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of these puts: title 1, tv_content 2, tv_content_high_light 3,
        // btn_vip 4, btn_share 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_content_high_light, 3);
        sViewsWithIds.put(R.id.btn_vip, 4);
        sViewsWithIds.put(R.id.btn_share, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogShareOrVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogShareOrVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parent's parameter order: btnShare gets bindings[5], btnVip [4],
        // title [1], tvContent [2] and tvContentHighLight [3].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then makes this binding retrievable from
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x1 before a rebind is scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id, with nothing stored.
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
            // Resets the dirty state under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): null
// flag mapping end
