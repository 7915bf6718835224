/*
 * Concrete binding for the upgrade layout: it maps the view tree into a 16-slot array once,
 * assigns the fields and tracks pending work in a bit mask. Bit 1 marks a change of the included
 * banner binding, bit 2 a new fragment and bit 4 a full invalidation. executeBindings clears the
 * mask and, when bit 2 or 4 was set, attaches one shared click listener to five views that
 * forwards to the fragment's onViewClicked; it then runs the banner's pending bindings. Every read
 * and write of the mask is synchronized on the instance.
 */
package com.peldeto.hairsalonstyles.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsato.utils.databinding.IncludeBannerVipBinding;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;

public class FragmentGoogleUpgradeVipBindingImpl extends FragmentGoogleUpgradeVipBinding {
    /**
     * Sixteen slots in total; the banner layout is included under the view in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    /**
     * Maps view ids to array slots for views without binding tags, e.g. tv_title1 to slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reused across rebinds so that a new fragment only swaps the target, not the listener object.
     */
    private OnClickListenerImpl mFragmentOnViewClickedAndroidViewViewOnClickListener;
    /**
     * Bit mask of pending work: 1 banner changed, 2 fragment changed, 4 full invalidation.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;

    static {
        // The include_banner_vip layout inside slot 1 lands in bindings[7].
        sIncludes.setIncludes(1, new String[]{"include_banner_vip"}, new int[]{7}, new int[]{R.layout.include_banner_vip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title1, 8);
        sViewsWithIds.put(R.id.tv_title2, 9);
        sViewsWithIds.put(R.id.rl_vip_item_recycler, 10);
        sViewsWithIds.put(R.id.vip_item_recycler, 11);
        sViewsWithIds.put(R.id.btn_pay_permanent, 12);
        sViewsWithIds.put(R.id.tv_sub_tag, 13);
        sViewsWithIds.put(R.id.v_parting, 14);
        sViewsWithIds.put(R.id.v_parting1, 15);
    }

    public FragmentGoogleUpgradeVipBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree and fills a 16-element array, tagged views in slots 0 to
        // 7 and id-mapped views in 8 to 15.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private FragmentGoogleUpgradeVipBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each slot is cast to its field, so slot numbers must match the tables above, e.g.
        // bindings[12] is btn_pay_permanent; 1 is the count of observed local fields, the banner.
        super(dataBindingComponent, view, 1, (ImageView) bindings[2], (Button) bindings[12], (Button) bindings[3], (IncludeBannerVipBinding) bindings[7], (RelativeLayout) bindings[10], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[14], (View) bindings[15], (RecyclerView) bindings[11]);
        this.mDirtyFlags = -1;
        // The tags that located these views during mapping are cleared once the views are in
        // fields.
        this.btnClose.setTag(null);
        this.btnSub.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvRestoreSub.setTag(null);
        this.tvSubscriptionInstructions.setTag(null);
        // Associates the root view with this binding so a later lookup from the view returns it.
        setRootTag(view);
        // Overwrites the -1 mask with 4 and schedules the first bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone forces the listener step in executeBindings; the banner is invalidated
            // as well.
            this.mDirtyFlags = 4;
        }
        this.layoutBannerVip.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when this mask is nonzero or when the banner still has work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutBannerVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int i, Object obj) {
        // Variable id 2 is the fragment, the same id notifyPropertyChanged uses; any other id
        // returns false to say it is not handled here.
        if (2 != i) {
            return false;
        }
        setFragment((SubscribeFragment) obj);
        return true;
    }

    public void setFragment(SubscribeFragment subscribeFragment) {
        this.mFragment = subscribeFragment;
        synchronized (this) {
            // Bit 2 records the fragment change so executeBindings rewires the listeners.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner binding gets the same lifecycle owner as this binding.
        this.layoutBannerVip.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the banner binding, the only one observed.
     */
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeLayoutBannerVip((IncludeBannerVipBinding) obj, i2);
    }

    /**
     * Only property id 0, a change of the whole object, marks bit 1; other property ids are
     * ignored.
     */
    private boolean onChangeLayoutBannerVip(IncludeBannerVipBinding includeBannerVipBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and cleared under the lock, so a change arriving during binding
            // sets bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SubscribeFragment subscribeFragment = this.mFragment;
        OnClickListenerImpl clickListener = null;
        // 6 is bits 2 and 4: after construction the mask is 4 and 4 & 6 = 4 runs this step, while
        // a banner-only change leaves 1 and 1 & 6 = 0 skips it.
        if ((dirtyFlags & 6) != 0 && subscribeFragment != null) {
            OnClickListenerImpl cachedListener = this.mFragmentOnViewClickedAndroidViewViewOnClickListener;
            // Created on first need and kept in the field.
            if (cachedListener == null) {
                cachedListener = new OnClickListenerImpl();
                this.mFragmentOnViewClickedAndroidViewViewOnClickListener = cachedListener;
            }
            // setValue returns null for a null fragment, which is excluded here, so clickListener
            // stays null.
            clickListener = cachedListener.setValue(subscribeFragment);
        }
        if ((dirtyFlags & 6) != 0) {
            // With no fragment, clickListener is null and these calls remove any earlier listener.
            this.btnClose.setOnClickListener(clickListener);
            this.btnSub.setOnClickListener(clickListener);
            this.tvPrivacyPolicy.setOnClickListener(clickListener);
            this.tvRestoreSub.setOnClickListener(clickListener);
            this.tvSubscriptionInstructions.setOnClickListener(clickListener);
        }
        // Runs after this binding's own work so the banner's pending bindings are executed in the
        // same pass.
        executeBindingsOn(this.layoutBannerVip);
    }

    /**
     * Click listener holding a fragment reference; one instance is shared by all five views.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SubscribeFragment value;

        /**
         * Returns null for a null fragment so the caller installs no listener.
         */
        public OnClickListenerImpl setValue(SubscribeFragment subscribeFragment) {
            this.value = subscribeFragment;
            if (subscribeFragment == null) {
                return null;
            }
            return this;
        }

        public void onClick(View view) {
            // Passes the clicked view through, so onViewClicked can tell the controls apart.
            this.value.onViewClicked(view);
        }
    }
}
