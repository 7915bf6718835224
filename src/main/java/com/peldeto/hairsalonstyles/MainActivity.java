/*
 * Chooses the first-run page, hosts the fragments and reacts to EventBus events on the main
 * thread. onCreate loads one root page based on PrefHelper flags: the privacy agreement first,
 * then the function guide, then MainFragment. onNext clears the flag of the page just finished and
 * swaps that page for the next one. The activity registers for events in onCreate and unregisters
 * in onDestroy, which also cancels the delayed subscription prompt that onCreate may post.
 */
package com.peldeto.hairsalonstyles;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import com.peldeto.hairsalonstyles.dialog.ChooseShareDialog;
import com.peldeto.hairsalonstyles.dialog.RateDialog;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.event.PurchaseEvent;
import com.peldeto.hairsalonstyles.event.ToastEvent;
import com.peldeto.hairsalonstyles.services.CosmeticDownloadService;
import com.peldeto.hairsalonstyles.services.HairDownloadService;
import com.peldeto.hairsalonstyles.services.OrnamentDownloadService;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.subscribe.SubscribeFragment;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.IntentHelper;
import com.peldeto.hairsalonstyles.utils.other.PrefHelper;
import com.peldeto.hairsalonstyles.utils.share.ShareUtil;
import com.ralsato.utils.databinding.DialogShareOrVipBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * The one activity: hosts the first-run pages and then MainFragment, and answers the events that
 * only it can (loading view, rate, subscription, share, the share-or-VIP prompt and toasts).
 */
public class MainActivity extends SupportActivity implements OnNextCallback {
    /**
     * Made visible by SHOW_LOAD_VIEW and hidden (GONE) by HIDE_LOAD_VIEW in onMainEvent.
     */
    View loadView;
    ViewStub spreadAppLayoutStub;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Carries the delayed PostMainRunnable; onDestroy clears every pending callback so it cannot
     * run after the activity is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding comes after setContentView because ButterKnife looks up views in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        EventBusUtils.register(this);
        PrefHelper prefHelper = new PrefHelper().enterApp();
        // A root page is loaded only when no MainFragment is found, so a second MainFragment is
        // not stacked on top of one already there.
        if (findFragment(MainFragment.class) == null) {
            SupportFragment first;
            // Priority order: with both flags on, the privacy page is shown, and onNext then leads
            // to the guide.
            if (prefHelper.isShowPrivacyPolicyAgreeFragment()) {
                first = AppPrivacyPolicyAgreeFragment.newInstance(this);
            } else if (prefHelper.isShowFunGuideFragment()) {
                first = GuideFragment.newInstance(this);
            } else {
                first = MainFragment.newInstance();
            }
            loadRootFragment(R.id.fl_container, first);
        }
        // All three download services are started on every onCreate, whichever page is shown
        // first.
        startService(new Intent(this, HairDownloadService.class));
        startService(new Intent(this, CosmeticDownloadService.class));
        startService(new Intent(this, OrnamentDownloadService.class));
        // The flag is cleared and committed before the runnable is posted, so the subscription
        // guide is offered once, about 1000 ms after creation; VIP users never see it.
        if (prefHelper.isShowGuideSubFragment() && !prefHelper.isPayVip()) {
            prefHelper.NotShowGuideSubAgreeFragment().commit();
            handler.postDelayed(new PostMainRunnable(this), 1000);
        }
    }

    /** The next first-run step: the privacy page leads to the guide (when set), then the tabs. */
    @Override
    public void onNext(SupportFragment fragment) {
        // Reads fresh preferences without calling enterApp.
        PrefHelper prefHelper = new PrefHelper();
        // Finishing the privacy page clears its flag and goes to the guide while the guide flag is
        // still set; otherwise it falls through to MainFragment.
        if (fragment instanceof AppPrivacyPolicyAgreeFragment) {
            prefHelper.NotShowPrivacyPolicyAgreeFragment().commit();
            if (prefHelper.isShowFunGuideFragment()) {
                fragment.startWithPop(GuideFragment.newInstance(this));
                return;
            }
        } else {
            // Any other page, in practice the guide, clears the guide flag.
            prefHelper.NotShowFunGuideAgreeFragment().commit();
        }
        // startWithPop pops the finished page, so Back does not return to it.
        fragment.startWithPop(MainFragment.newInstance());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MainEvent event) {
        // Event types without a case here are ignored.
        switch (event.getType()) {
            case MainEvent.SHOW_LOAD_VIEW:
                loadView.setVisibility(View.VISIBLE);
                break;
            case MainEvent.HIDE_LOAD_VIEW:
                loadView.setVisibility(View.GONE);
                break;
            case MainEvent.SHOW_RATE_DIALOG:
                new RateDialog().show(getSupportFragmentManager(), "RateDialog");
                break;
            case MainEvent.SHOW_LOGIN_FRAGMENT:
                // Sign-in has no service in this build: the user is told and stays signed out.
                Toast.makeText(this, R.string.login_unavailable, Toast.LENGTH_SHORT).show();
                break;
            // Both codes open the same subscription page.
            case MainEvent.SHOW_BUYING_SUB_FRAGMENT:
            case MainEvent.SHOW_SUB_FRAGMENT:
                start(SubscribeFragment.newInstance());
                break;
            case MainEvent.SHARE_QQ_WX:
                // vals[0] carries the ChooseShareDialog share type selected in the sheet.
                share(event.getVals()[0]);
                break;
            case MainEvent.SHOW_SHARE_VIP_DIALOG:
                showShareOrVip(event.getVals());
                break;
        }
    }

    /** A billing answer (a purchase went through) refreshes the pages that show locks. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseEvent(PurchaseEvent event) {
        // Only PURCHASE_SUCCESS is forwarded. The REFRESH event this posts also arrives here, but
        // it fails the check, so no loop forms.
        if (event.getType() == PurchaseEvent.PURCHASE_SUCCESS) {
            EventBusUtils.postPurchase(PurchaseEvent.REFRESH);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToastEvent(ToastEvent event) {
        Object hint = event.getObject();
        // An Integer is read as a string resource id; anything else goes through String.valueOf,
        // so a null object shows the text "null".
        String text = hint instanceof Integer ? getString((Integer) hint) : String.valueOf(hint);
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Shares the app's store link to the app the sheet's row names. */
    private void share(int chooseShareType) {
        // WX and PYQ both map to Weixin; any other code, including an unknown one, falls back to
        // Facebook.
        int shareType;
        String packageName;
        switch (chooseShareType) {
            case ChooseShareDialog.ShareType.SHARE_QQ:
                shareType = ShareUtil.ShareType.SHARE_TYPE_QQ;
                packageName = ShareUtil.SharePackage.SHARE_QQ_PACKAGES;
                break;
            case ChooseShareDialog.ShareType.SHARE_QQZONE:
                shareType = ShareUtil.ShareType.SHARE_TYPE_QZONE;
                packageName = ShareUtil.SharePackage.SHARE_QZONE_PACKAGES;
                break;
            case ChooseShareDialog.ShareType.SHARE_WX:
            case ChooseShareDialog.ShareType.SHARE_PYQ:
                shareType = ShareUtil.ShareType.SHARE_TYPE_WEIXIN;
                packageName = ShareUtil.SharePackage.SHARE_WEIXIN_PACKAGES;
                break;
            default:
                shareType = ShareUtil.ShareType.SHARE_TYPE_FACEBOOK;
                packageName = ShareUtil.SharePackage.SHARE_FACEBOOK_PACKAGES;
        }
        // No pass is granted for a share: the VIP and save-limit checks stay in force.
        if (!ShareUtil.share(this, shareType, ShareUtil.ShareType.SHARE_MSGTYPE_TEXT, packageName,
                IntentHelper.getPlayStoreURL(this))) {
            // Shown when ShareUtil.share returns false.
            EventBusUtils.postToast(1031, R.string.label_share_app_not_installed);
        }
    }

    /** vals: [0] 1002 a locked item or 1001 the save limit, [1] the ChooseShareDialog.Type. */
    private void showShareOrVip(Integer[] vals) {
        DialogShareOrVipBinding binding = DialogShareOrVipBinding.inflate(getLayoutInflater());
        binding.title.setText(R.string.app_name);
        // Only 1001 selects the save-limit text; every other value shows the locked-item text.
        binding.tvContent.setText(getString(vals[0] == 1001 ? R.string.share_vip_save_limit : R.string.share_vip_locked));
        // show() returns the dialog that both button listeners dismiss before acting.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(binding.getRoot()).show();
        binding.btnShare.setOnClickListener(v -> {
            dialog.dismiss();
            // vals[1] is passed to the share sheet unchanged.
            new ChooseShareDialog(this, vals[1], null).show();
        });
        binding.btnVip.setOnClickListener(v -> {
            dialog.dismiss();
            start(SubscribeFragment.newInstance());
        });
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are cleared and events are unregistered before the views are unbound,
        // so no late callback touches unbound views.
        handler.removeCallbacksAndMessages(null);
        EventBusUtils.unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
