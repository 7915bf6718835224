/*
 * Data-binding class for the fragment_google_upgrade_vip layout. It holds final references to the
 * layout's views, including a nested binding for the included banner layout, and one bindable
 * variable, the SubscribeFragment. The static inflate and bind factories all resolve through
 * ViewDataBinding, the short forms passing the default component. A concrete subclass supplies
 * setFragment and the work of pushing the fragment into the views.
 */
package com.peldeto.hairsalonstyles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsato.utils.databinding.IncludeBannerVipBinding;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;

public abstract class FragmentGoogleUpgradeVipBinding extends ViewDataBinding {
    public final ImageView btnClose;
    public final Button btnPayPermanent;
    public final Button btnSub;
    @Bindable
    protected SubscribeFragment mFragment;
    /**
     * Binding of the included banner layout, kept as its own binding object rather than plain
     * views.
     */
    public final IncludeBannerVipBinding layoutBannerVip;
    public final RelativeLayout rlVipItemRecycler;
    public final TextView tvPrivacyPolicy;
    public final TextView tvRestoreSub;
    public final TextView tvSubTag;
    public final TextView tvSubscriptionInstructions;
    public final TextView tvTitle1;
    public final TextView tvTitle2;
    public final View vParting;
    public final View vParting1;
    public final RecyclerView vipItemRecycler;

    /**
     * The third argument is the number of locally observed fields passed to ViewDataBinding; the
     * concrete class passes 1, for the banner binding.
     */
    protected FragmentGoogleUpgradeVipBinding(Object obj, View view, int i, ImageView btnClose, Button btnPayPermanent, Button btnSub, IncludeBannerVipBinding layoutBannerVip, RelativeLayout rlVipItemRecycler, TextView tvPrivacyPolicy, TextView tvRestoreSub, TextView tvSubTag, TextView tvSubscriptionInstructions, TextView tvTitle1, TextView tvTitle2, View vParting, View vParting1, RecyclerView vipItemRecycler) {
        super(obj, view, i);
        this.btnClose = btnClose;
        this.btnPayPermanent = btnPayPermanent;
        this.btnSub = btnSub;
        this.layoutBannerVip = layoutBannerVip;
        // Registers the banner as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutBannerVip);
        this.rlVipItemRecycler = rlVipItemRecycler;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRestoreSub = tvRestoreSub;
        this.tvSubTag = tvSubTag;
        this.tvSubscriptionInstructions = tvSubscriptionInstructions;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.vParting = vParting;
        this.vParting1 = vParting1;
        this.vipItemRecycler = vipItemRecycler;
    }

    public SubscribeFragment getFragment() {
        return this.mFragment;
    }

    /**
     * Implemented by the concrete class, which stores the fragment and schedules a rebind.
     */
    public abstract void setFragment(SubscribeFragment fragment);

    /**
     * z is the attach-to-parent flag handed to the inflater with viewGroup.
     */
    public static FragmentGoogleUpgradeVipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGoogleUpgradeVipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates the layout by resource id and casts the result; the cast holds only for this
        // layout's binding.
        return (FragmentGoogleUpgradeVipBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_google_upgrade_vip, viewGroup, z, obj);
    }

    public static FragmentGoogleUpgradeVipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGoogleUpgradeVipBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching.
        return (FragmentGoogleUpgradeVipBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_google_upgrade_vip, null, false, obj);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentGoogleUpgradeVipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGoogleUpgradeVipBinding bind(View view, Object obj) {
        return (FragmentGoogleUpgradeVipBinding) bind(obj, view, R.layout.fragment_google_upgrade_vip);
    }
}
