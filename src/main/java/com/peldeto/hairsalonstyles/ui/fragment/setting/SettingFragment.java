/*
 * Runs the settings screen. When the view is created it binds its rows and registers for EventBus
 * events. On lazy init it loads the row icons, shows the login state on the bottom button and
 * shows the current cache size. All six tappable rows go to onViewClicked, which clears the cache,
 * posts events, signs out or opens the terms, privacy and about pages through the parent
 * MainFragment. The button's red or green look is set both in onLazyInitView and in onUserEvent,
 * so the two must stay in step.
 */
package com.peldeto.hairsalonstyles.ui.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.event.UserEvent;
import com.peldeto.hairsalonstyles.instance.UserInfoInstance;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.utils.assets.AssetsInfo;
import com.peldeto.hairsalonstyles.utils.assets.AssetsManager;
import com.peldeto.hairsalonstyles.utils.other.CacheUtil;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;

public class SettingFragment extends BaseBackFragment {
    private static final String TAG = "SettingFragment";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Held so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.imgClearCache)
    ImageView imgClearCache;
    @BindView(R.id.re_clear_cache)
    RelativeLayout reClearCache;
    @BindView(R.id.tvClearCache)
    TextView tvClearCache;
    @BindView(R.id.imgSub)
    ImageView imgSub;
    @BindView(R.id.re_sub)
    RelativeLayout reSub;
    @BindView(R.id.imgUserCode)
    ImageView imgUserCode;
    @BindView(R.id.re_user_code)
    RelativeLayout reUserCode;
    @BindView(R.id.imgPrivacy)
    ImageView imgPrivacy;
    @BindView(R.id.re_privacy)
    RelativeLayout rePrivacy;
    @BindView(R.id.imgAboutUs)
    ImageView imgAboutUs;
    @BindView(R.id.re_about_us)
    RelativeLayout reAboutUs;
    ImageView imgBuy;
    @BindView(R.id.btnLogOut)
    Button btnLogOut;

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered right after binding and unregistered in onDestroyView, so onUserEvent is
        // subscribed roughly while the bound views exist.
        EventBusUtils.register(this);
        return attachToSwipeBack(view);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        // Icon names from AssetsInfo.IC_SETTINGS become asset paths through settingFiles before
        // they are handed to loadImageIc along with the views.
        loadImageIc(getContext(), imageViews(imgClearCache, imgBuy, imgSub, imgUserCode, imgPrivacy, imgAboutUs), settingFiles(AssetsInfo.IC_SETTINGS));

        // A logged-in user sees a red log-out button, anyone else a green login button;
        // onUserEvent switches between the same two states.
        if (UserInfoInstance.getInstance().isLogin) {
            btnLogOut.setBackgroundResource(R.drawable.fillet_2dp_red);
            btnLogOut.setText(R.string.stringLogOut);
        } else {
            btnLogOut.setBackgroundResource(R.drawable.fillet_2dp_green);
            btnLogOut.setText(R.string.stringLogin);
        }

        // Any failure while measuring the cache is only printed, and the label keeps its previous
        // text.
        try {
            tvClearCache.setText(CacheUtil.getTotalCacheSize(_mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.stringSettings);
    }

    /**
     * Maps each name through AssetsManager.getSettingIC, keeping length and order; an empty array
     * gives an empty array.
     */
    public String[] settingFiles(String[] files) {
        String[] fs = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            String img = files[i];
            fs[i] = AssetsManager.getSettingIC(img);
        }
        return fs;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onUserEvent(UserEvent event) {
        // Type 1001 gives the red log-out state and 1002 the green login state; any other type
        // leaves the button unchanged.
        switch (event.getType()){
            case 1001:
                btnLogOut.setBackgroundResource(R.drawable.fillet_2dp_red);
                btnLogOut.setText(R.string.stringLogOut);
                break;
            case 1002:
                btnLogOut.setBackgroundResource(R.drawable.fillet_2dp_green);
                btnLogOut.setText(R.string.stringLogin);
                break;
        }
    }

    @OnClick({R.id.re_clear_cache, R.id.re_sub, R.id.re_user_code, R.id.re_privacy, R.id.re_about_us, R.id.btnLogOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_clear_cache:
                CacheUtil.clearAllCache(_mActivity);
                EventBusUtils.postToast(1034, R.string.label_del_cache_success);
                try {
                    // Re-read after clearing so the label shows what is left rather than the old
                    // size.
                    tvClearCache.setText(CacheUtil.getTotalCacheSize(_mActivity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.re_sub:
                // Only posts the event; what happens next is up to its subscribers.
                EventBusUtils.post(new MainEvent(1010));
                break;
            case R.id.re_user_code:
                // These three go through the overridden start, so the pages open from the parent
                // fragment.
                start(TermsOfServiceFragment.newInstance());
                break;
            case R.id.re_privacy:
                start(PrivacyAgreementFragment.newInstance());
                break;
            case R.id.re_about_us:
                start(AboutUsFragment.newInstance());
                break;
            case R.id.btnLogOut:
                // Neither branch changes the button directly; its look changes only when a
                // UserEvent reaches onUserEvent.
                if (UserInfoInstance.getInstance().isLogin) {
                    UserInfoInstance.getInstance().onSignOut();
                } else {
                    EventBusUtils.postMain(1004);
                }
                break;
        }
    }

    /**
     * Opens pages as siblings through the parent MainFragment's startBrotherFragment; with any
     * other parent, or none, the call does nothing.
     */
    @Override
    public void start(ISupportFragment toFragment) {
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment instanceof MainFragment) {
            ((MainFragment)parentFragment).startBrotherFragment(toFragment);
        }
    }

}
