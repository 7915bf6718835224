/*
 * Concrete binding for dialog_super that turns a BaseController into click listeners. setCtl
 * stores the controller, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock, and if either is set it points four
 * reusable listener objects at the controller and installs them on the close icon, cancel, confirm
 * and bottom prompt views. A null controller leaves all four listeners null, so those views lose
 * their handlers. Each listener forwards its click view to one controller method.
 */
package com.ralsato.utils.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralsato.utils.BR;
import com.ralsato.utils.R;

public class DialogSuperBindingImpl extends DialogSuperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 11 go to views found only by id; slots 1 to 4 belong to the four clickable
        // views, which mapBindings locates by their tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_simple, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_content1, 7);
        sViewsWithIds.put(R.id.tv_content2, 8);
        sViewsWithIds.put(R.id.rv_textList, 9);
        sViewsWithIds.put(R.id.horizontal_dividing, 10);
        sViewsWithIds.put(R.id.vertical_dividing, 11);
    }
    // listeners
    private OnClickListenerImpl mCtlCancelAndroidViewViewOnClickListener;
    /**
     * These four are created on the first pass with a non-null controller and then reused; later
     * passes only change which controller they forward to.
     */
    private OnClickListenerImpl1 mCtlConfirmAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mCtlBottomPromptAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mCtlCloseAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSuperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 for the root, 1 to 4 for the tagged clickable views and 5 to 11 for the
        // mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogSuperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in parameter order, for example ivClose 1, tvCancel 2, tvConfirm 3, tvBottomPrompt
        // 4, tvSimple 5 and verticalDividing 11; the root is passed as LayoutConstraint.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ralsato.utils.weight.autofit.AutoFitTextView) bindings[4]
            , (com.ralsato.utils.weight.autofit.AutoFitTextView) bindings[2]
            , (com.ralsato.utils.weight.autofit.AutoFitTextView) bindings[3]
            , (com.ralsato.utils.weight.autofit.AutoFitTextView) bindings[7]
            , (com.ralsato.utils.weight.autofit.AutoFitTextView) bindings[8]
            , (com.ralsato.utils.weight.autofit.AutoFitTextView) bindings[5]
            , (com.ralsato.utils.weight.autofit.AutoFitTextView) bindings[6]
            , (android.view.View) bindings[11]
            );
        // Clears the tags on the root and the four tagged views after they are mapped, leaving
        // those tags free for other use.
        this.LayoutConstraint.setTag(null);
        this.ivClose.setTag(null);
        this.tvBottomPrompt.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh; it also drops a pending 0x1, which is harmless
                // because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // BR.ctl is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (BR.ctl == variableId) {
            setCtl((com.ralsato.utils.dialog.base.BaseController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCtl(@Nullable com.ralsato.utils.dialog.base.BaseController Ctl) {
        // Stores the field before marking it dirty, so the pass that follows reads the new
        // controller.
        this.mCtl = Ctl;
        synchronized(this) {
            // OR keeps any 0x2 already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change observers that ctl changed.
        notifyPropertyChanged(BR.ctl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and clears them under the lock, so a setCtl made during this pass sets
        // them again and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the controller once so the whole pass uses a single value.
        com.ralsato.utils.dialog.base.BaseController ctl = mCtl;
        OnClickListenerImpl ctlCancelListener = null;
        OnClickListenerImpl1 ctlConfirmListener = null;
        OnClickListenerImpl2 ctlBottomPromptListener = null;
        OnClickListenerImpl3 ctlCloseListener = null;

        // 0x3 covers both the ctl bit and the full-refresh bit: after setCtl the bits are 0x1,
        // giving 0x1 & 0x3 = 1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null controller the four locals stay null.
            if (ctl != null) {
                // Creates the listener only on first use; setValue returns the same object because
                // ctl is not null here.
                ctlCancelListener = ((mCtlCancelAndroidViewViewOnClickListener == null) ? (mCtlCancelAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCtlCancelAndroidViewViewOnClickListener).setValue(ctl);
                ctlConfirmListener = ((mCtlConfirmAndroidViewViewOnClickListener == null) ? (mCtlConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mCtlConfirmAndroidViewViewOnClickListener).setValue(ctl);
                ctlBottomPromptListener = ((mCtlBottomPromptAndroidViewViewOnClickListener == null) ? (mCtlBottomPromptAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mCtlBottomPromptAndroidViewViewOnClickListener).setValue(ctl);
                ctlCloseListener = ((mCtlCloseAndroidViewViewOnClickListener == null) ? (mCtlCloseAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mCtlCloseAndroidViewViewOnClickListener).setValue(ctl);
            }
        }
        // Runs on the same condition as the block above, so the views always receive the listeners
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null controller clears the listeners
            this.ivClose.setOnClickListener(ctlCloseListener);
            this.tvBottomPrompt.setOnClickListener(ctlBottomPromptListener);
            this.tvCancel.setOnClickListener(ctlCancelListener);
            this.tvConfirm.setOnClickListener(ctlConfirmListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The controller that clicks are forwarded to, replaced on each rebind.
         */
        private com.ralsato.utils.dialog.base.BaseController value;
        public OnClickListenerImpl setValue(com.ralsato.utils.dialog.base.BaseController value) {
            this.value = value;
            // Returning null for a null controller means a listener is never installed without a
            // target to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the controller's cancel method.
            value.cancel(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ralsato.utils.dialog.base.BaseController value;
        public OnClickListenerImpl1 setValue(com.ralsato.utils.dialog.base.BaseController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to confirm.
            value.confirm(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ralsato.utils.dialog.base.BaseController value;
        public OnClickListenerImpl2 setValue(com.ralsato.utils.dialog.base.BaseController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to bottomPrompt.
            value.bottomPrompt(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ralsato.utils.dialog.base.BaseController value;
        public OnClickListenerImpl3 setValue(com.ralsato.utils.dialog.base.BaseController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to close.
            value.close(arg0);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): ctl
//   flag 1 (0x2L): null
// flag mapping end
