/*
 * Wraps a billing client for four auto-renewing subscription products. The constructor opens the
 * connection. Once setup succeeds, onBillingSetupFinished refreshes the stored VIP flag, queries
 * the product details into display beans sorted by price, and runs any action queued while
 * disconnected. purchase() turns an action code into a PurchaseAction and either runs it now or
 * parks it in pendingAction and reconnects. Purchase results come back through the builder's
 * listener, which acknowledges the first purchase, re-checks owned subscriptions into PrefHelper,
 * notifies the listeners and posts a PurchaseEvent; the static bean lists and isInitIapSuccess are
 * shared by every instance.
 */
package com.peldeto.hairsalonstyles.ui.fragment.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralsato.utils.PurchaseUtil;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.event.PurchaseEvent;
import com.peldeto.hairsalonstyles.utils.other.PrefHelper;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements BillingClientStateListener so the same instance can be handed to startConnection,
 * both from the constructor and again from purchase() when a reconnect is needed.
 */
public class InAppPurchase implements PurchaseUtil.PurchaseType, BillingClientStateListener {

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * These mirror the billing client's response codes, so showError can switch on the raw integer
     * taken from any BillingResult; OK and SERVICE_TIMEOUT have no case there and fall to the
     * default message.
     */
    public static final int SERVICE_DISCONNECTED = -1;//service连接断开
    public static final int USER_CANCELED = 1;//用户取消购买
    public static final int SERVICE_UNAVAILABLE = 2;//网络异常
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;//还没有购买商品
    public static final int FEATURE_NOT_SUPPORTED = -2;
    public static final int SERVICE_TIMEOUT = -3;
    public static final int OK = 0;

    /**
     * Built once in the constructor and used for every query, acknowledgement and billing flow;
     * isPurchasedSubscribe calls it synchronously, so it must exist before that method runs.
     */
    BillingClient billingClient;
    private int currentActionType;
    /**
     * Filled once by the static block below, so every instance queries the same four subscription
     * ids in onBillingSetupFinished.
     */
    private static final ArrayList<String> productIds = new ArrayList<>();
    /**
     * Each id contains "all_features", which is the substring subscribeEnabled tests before
     * counting an owned purchase as an active subscription.
     */
    private static final String IN_APP_SUBSCRIPTION_WEEKLY = "hairsalonstyles.v1.weekly.all_features";
    private static final String IN_APP_SUBSCRIPTION_MONTHLY = "hairsalonstyles.v1.monthly.all_features";
    private static final String IN_APP_SUBSCRIPTION_HALFYEAR = "hairsalonstyles.v1.half_year.all_features";
    private static final String IN_APP_SUBSCRIPTION_YEARLY = "hairsalonstyles.v1.yearly.all_features";

    static {
        productIds.add(IN_APP_SUBSCRIPTION_WEEKLY);
        productIds.add(IN_APP_SUBSCRIPTION_MONTHLY);
        productIds.add(IN_APP_SUBSCRIPTION_HALFYEAR);
        productIds.add(IN_APP_SUBSCRIPTION_YEARLY);
    }

    /**
     * Optional raw-result hook; on failure paths it is given the BillingResult with a null
     * purchase list.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Optional UI callbacks; every call site checks for null, but events that fire before a
     * listener is set are not replayed to it later.
     */
    private PurchaseListener purchaseListener;

    /**
     * Action codes accepted by purchase(); the four subscribe codes equal the product_type values
     * from getProductTypeById (2 to 5), so a bean's type can serve as its action code.
     */
    public static final int ACTION_RESTORE = 1;
    public static final int ACTION_SUBSCRIBE_WEEKLY = 2;
    public static final int ACTION_SUBSCRIBE_MONTHLY = 3;
    public static final int ACTION_SUBSCRIBE_HALF_YEAR = 4;
    public static final int ACTION_SUBSCRIBE_YEARLY = 5;
    /**
     * Store-backed beans, replaced on each successful details query and ordered cheapest first;
     * null until the first such query succeeds.
     */
    public static List<SubBean> priceSubDetails;
    /**
     * Holds at most one action queued while the client was not ready; a second purchase() before
     * setup finishes replaces it, and only a successful setup runs and clears it.
     */
    private PurchaseAction pendingAction = null;
    /**
     * Static, so shared by all instances; it is set true after a successful setup or purchase and
     * nothing in this class sets it back to false.
     */
    public static boolean isInitIapSuccess = false;

    /**
     * initSuccess/initError report the setup result, onPurchaseList delivers the sorted beans, and
     * onRestorePurchase fires only when a restore finds an active subscription.
     */
    public interface PurchaseListener {
        void initSuccess();

        void onPurchaseList(List<SubBean> subBeans);

        void onRestorePurchase();

        void onPurchaseSuccess();

        void onPurchaseError();

        void initError();
    }

    public void setPurchasesListener(PurchaseListener purchasesListener) {
        this.purchaseListener = purchasesListener;
    }

    public void setPurchasesUpdatedListener(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Setup completes asynchronously in onBillingSetupFinished, so a listener set after that
     * callback has run misses initSuccess and onPurchaseList.
     */
    public InAppPurchase(Context ctx) {

        billingClient = BillingClient
                .newBuilder(ctx)
                .setListener((billingResult, purchases) -> {
                    // Runs for each billing flow result. The raw hook is told first; success then
                    // needs an OK code and at least one purchase, so an OK code with an empty or
                    // null list takes the error branch.
                    LogUtils.e("setListener----:"+billingResult.getResponseCode()+"  "+billingResult.getDebugMessage());
                    if (purchasesUpdatedListener!=null){
                        purchasesUpdatedListener.onPurchasesUpdated(billingResult,purchases);
                    }
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && purchases != null
                            && purchases.size() > 0) {
                        isInitIapSuccess = true;
                        // Only the first purchase is acknowledged here. The VIP flag is then
                        // recomputed from all owned subscriptions rather than from this one
                        // purchase, so a purchase still pending is neither acknowledged nor
                        // counted toward the flag.
                        handlePurchase(purchases.get(0));
                        new PrefHelper().setPayVip(isPurchasedSubscribe());

                        if (purchaseListener!=null){
                            purchaseListener.onPurchaseSuccess();
                        }
                        // Posts a PurchaseEvent through EventBusUtil, so subscribers that hold no
                        // PurchaseListener also hear of the purchase.
                        EventBusUtil.post(new PurchaseEvent(1, null));
                    } else {
                        // On this path the raw hook gets a second call, now with a null list,
                        // after the call above that passed the original list.
                        if (purchasesUpdatedListener!=null ){
                            purchasesUpdatedListener.onPurchasesUpdated(billingResult,null);
                        }
                        if (purchaseListener!=null){
                            purchaseListener.onPurchaseError();
                        }
                        // A user cancel arrives as code 1 and shows the USER_CANCELED message; an
                        // OK code with no purchases has no case and shows the default message.
                        showError(billingResult.getResponseCode());
                    }
                })
                .enablePendingPurchases()
                .build();
        // Passing this instance as the state listener routes the setup result into
        // onBillingSetupFinished.
        billingClient.startConnection(this);
        // The default beans do not depend on the connection, so fallback prices exist even if
        // setup fails.
        setDefaultSubBean();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        LogUtils.e("onBillingSetupFinished----:"+billingResult.getResponseCode()+"  "+billingResult.getDebugMessage());
        // On success initSuccess is sent before the flag refresh and the details query, so a
        // listener always sees it ahead of onPurchaseList.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchaseListener!=null){
                purchaseListener.initSuccess();
            }
            isInitIapSuccess = true;
            // Refreshes the stored VIP flag from subscriptions already owned; isNeedTip false
            // keeps the restore callback quiet during setup.
            onPurchaseHistoryRestored(false);

            final SkuDetailsParams.Builder paramsInApp = SkuDetailsParams.newBuilder();
            paramsInApp.setSkusList(productIds).setType(BillingClient.SkuType.SUBS);
            billingClient.querySkuDetailsAsync(paramsInApp.build(), (billingResult1, skuSubDetails) -> {
                try {
                    LogUtils.e("test_","-----------------");
                    log("拉取结果： :ResponseCode-> "+billingResult1.getResponseCode() + " :DebugMessage-> "+billingResult1.getDebugMessage());
                    if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (skuSubDetails != null) {
                        {
                            // Keeps the store's list so PurchaseSubscribe can launch flows from it
                            // without another query; the field is assigned before sorting, and the
                            // sort reorders that same list in place.
                            InAppPurchase.this.skuSubDetails = skuSubDetails;//所有订阅商品
                            // Ascending by price in micros: at the default prices, weekly
                            // (2,490,000) minus monthly (5,490,000) gives -3,000,000, so weekly
                            // comes first.
                            Collections.sort(skuSubDetails, (detail1, detail2) -> (int) (detail1.getPriceAmountMicros() - detail2.getPriceAmountMicros()));

                            // set sub price and other info
                            priceSubDetails = new ArrayList<>();
                            for (SkuDetails skuDetail : skuSubDetails) {
                                LogUtils.e("test_",skuDetail,skuDetail.getFreeTrialPeriod());
                                SubBean bean = new SubBean();
                                bean.setProduct_id(skuDetail.getSku());
                                // Type, titles and tags come from the local lookups keyed by sku,
                                // while the price is the store's localized string; a sku the
                                // lookups don't know gets type 0 and empty strings.
                                bean.setProduct_type(getProductTypeById(skuDetail.getSku()));
                                bean.setSub_price(skuDetail.getPrice());
                                bean.setSub_title(getSubTitleById(bean.getProduct_id()));
                                bean.setSub_title1(getSubTitle1ById(bean.getProduct_id()));
                                bean.setPrice_tag(getPriceTagById(bean.getSub_price(), bean.getProduct_id()));
                                bean.setPrice_tag1(getPriceTag1ById(bean.getSub_price(), bean.getProduct_id()));
                                bean.setFree_tag(getFreeTagById(bean.getProduct_id()));
                                // setFree is true for every bean; the trial period from the store
                                // is only logged above.
                                bean.setFree(true);
                                priceSubDetails.add(bean);
                            }
                            if (purchaseListener!=null){
                                purchaseListener.onPurchaseList(priceSubDetails);
                            }
                            log(priceSubDetails.toString());
                        }
                        }
                    } else {
                        // A non-OK details answer only shows a toast; priceSubDetails keeps its
                        // earlier value, possibly null, and getSubPriceDs then returns null.
                        showError(billingResult1.getResponseCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // This runs right after the details query is started, not after it answers, so a
            // queued PurchaseSubscribe can find skuSubDetails still null and then makes its own
            // single-sku query.
            if (pendingAction != null) {
                pendingAction.execute(billingClient);
                pendingAction = null;
            }
        } else {
            // Setup failed: pendingAction stays queued and is retried only when a later purchase()
            // reconnects, and isInitIapSuccess is left unchanged.
            if (purchaseListener!=null){
                purchaseListener.initError();
            }
            if (purchasesUpdatedListener!=null){
                purchasesUpdatedListener.onPurchasesUpdated(billingResult,null);
            }
            showError(billingResult.getResponseCode());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    /**
     * Null until the first successful details query; PurchaseSubscribe checks it to choose between
     * launching at once and querying its single sku.
     */
    List<SkuDetails> skuSubDetails;

    public void log(String msg) {
        LogUtils.e("billing_", msg);
    }

    /**
     * Only logs the acknowledgement result; no retry and no user message follow a failed
     * acknowledgement.
     */
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            log("onAcknowledgePurchaseResponse==> "+billingResult.getResponseCode()+"  "+billingResult.getDebugMessage());
        }
    };

    /**
     * Acknowledges only a purchase in PURCHASED state that is not yet acknowledged; pending or
     * already acknowledged purchases are left alone, and null is ignored.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase == null) return;
        log("是否确认过账单-》》 " + purchase.isAcknowledged() + "------" + purchase.getOriginalJson());
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
        }
    }

    /**
     * A billing step that can wait in pendingAction. The activity is held weakly so a queued
     * action does not keep a closed screen alive, which means getActivity may return null once it
     * has been collected.
     */
    public abstract static class PurchaseAction {
        private final WeakReference<Activity> activityWeakReference;

        PurchaseAction(Activity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        public Activity getActivity() {
            return activityWeakReference.get();
        }

        public abstract void execute(BillingClient client);
    }

    /**
     * Example: ACTION_SUBSCRIBE_MONTHLY (3) builds a PurchaseSubscribe for the monthly id. Codes
     * outside 1 to 5 return before anything is built or queued.
     */
    public void purchase(final Activity activity, int actionType, float amount) {
        currentActionType = actionType;
        PurchaseAction action;
        switch (actionType) {
            case ACTION_RESTORE:
                action = new PurchaseRestore(activity);
                break;
            case ACTION_SUBSCRIBE_WEEKLY:
                action = new PurchaseSubscribe(activity, IN_APP_SUBSCRIPTION_WEEKLY);
                break;
            case ACTION_SUBSCRIBE_MONTHLY:
                action = new PurchaseSubscribe(activity, IN_APP_SUBSCRIPTION_MONTHLY);
                break;
            case ACTION_SUBSCRIBE_HALF_YEAR:
                action = new PurchaseSubscribe(activity, IN_APP_SUBSCRIPTION_HALFYEAR);
                break;
            case ACTION_SUBSCRIBE_YEARLY:
                action = new PurchaseSubscribe(activity, IN_APP_SUBSCRIPTION_YEARLY);
                break;
            default:
                return;
        }
        // When not ready, the action replaces any earlier pending one, and a new connection
        // attempt reports back through onBillingSetupFinished, which runs it on success.
        if (billingClient.isReady()) {
            action.execute(billingClient);
        } else {
            pendingAction = action;
            billingClient.startConnection(this);
        }
    }

    @Override
    public void purchase(final Activity activity, int actionType, final PurchaseUtil.PurchaseCallback callback, Object... args) {
    }

    /**
     * Restore makes no store query of its own: it recomputes the VIP flag from owned subscriptions
     * with isNeedTip true, so onRestorePurchase fires only if one is found and nothing is reported
     * when none is.
     */
    private class PurchaseRestore extends PurchaseAction {

        PurchaseRestore(Activity activity) {
            super(activity);
        }

        @Override
        public void execute(BillingClient client) {
            if (client == null) return;
            log("开始拉取历史记录");
            InAppPurchase.this.onPurchaseHistoryRestored(true);
        }
    }


    private class PurchaseSubscribe extends PurchaseAction {

        private final String productId;

        PurchaseSubscribe(Activity activity, String productId) {
            super(activity);
            this.productId = productId;
        }

        @Override
        public void execute(final BillingClient client) {
            // If the activity has already been collected, nothing is launched and no callback
            // fires.
            final Activity activity = getActivity();
            if (activity != null) {

                if (skuSubDetails != null || productId == null) {
                    // Launches the flow for the cached entry whose sku matches; if none matches,
                    // the loop ends with no launch and no report.
                    for (SkuDetails skuDetails : skuSubDetails) {
                        if (TextUtils.equals(skuDetails.getSku(), productId)) {
                            client.launchBillingFlow(activity, BillingFlowParams
                                    .newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build());
                            break;
                        }
                    }
                } else {

                    // Without cached details only this one sku is queried, and the first result is
                    // launched; an OK answer with an empty list ends silently.
                    List<String> skuList = new ArrayList<>();
                    skuList.add(productId);

                    SkuDetailsParams.Builder billingParams = SkuDetailsParams.newBuilder();
                    billingParams.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                    client.querySkuDetailsAsync(billingParams.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult1, List<SkuDetails> list) {
                                    if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        if (list != null && !list.isEmpty()) {
                                            SkuDetails skuDetails = list.get(0);
                                            client.launchBillingFlow(activity, BillingFlowParams
                                                    .newBuilder()
                                                    .setSkuDetails(skuDetails)
                                                    .build());
                                        }
                                    } else {
                                        // A failed single-sku query reaches the raw hook with a
                                        // null list and shows the matching toast; purchaseListener
                                        // is not told.
                                        if (purchasesUpdatedListener!=null){
                                            purchasesUpdatedListener.onPurchasesUpdated(billingResult1,null);
                                        }
                                        InAppPurchase.this.showError(billingResult1.getResponseCode());
                                    }
                                }
                            });
                }
            }
        }

    }

    /**
     * Stores the current subscription state even when it is false, so a lapsed subscription clears
     * the saved flag; isNeedTip only decides whether the restore callback may fire, and the flag
     * is then read back from PrefHelper.
     */
    public void onPurchaseHistoryRestored(boolean isNeedTip) {
        PrefHelper prefHelper = new PrefHelper();
        prefHelper.setPayVip(isPurchasedSubscribe());
        if (isNeedTip && prefHelper.isPayVip()) {
            if (purchaseListener!=null){
                purchaseListener.onRestorePurchase();
            }
        }
    }

    /**
     * Synchronous query of owned subscriptions: a non-OK code or a null or empty list gives false,
     * otherwise subscribeEnabled decides.
     */
    public boolean isPurchasedSubscribe() {
        Purchase.PurchasesResult queryPurchases = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        log("查询订阅会员----：" + queryPurchases.getResponseCode());
        log("查询订阅----：" + queryPurchases.getPurchasesList() + "---" + queryPurchases.getBillingResult().getDebugMessage());
        if (queryPurchases.getResponseCode() == BillingClient.BillingResponseCode.OK && queryPurchases.getPurchasesList() != null
                && queryPurchases.getPurchasesList().size() > 0) {
            return subscribeEnabled(queryPurchases.getPurchasesList());
        }
        return false;
    }

    /**
     * True as soon as any purchase is PURCHASED and its sku contains "all_features"; a pending
     * weekly purchase gives false, a purchased yearly one true.
     */
    private boolean subscribeEnabled(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getSku().contains("all_features")) {
                return true;
            }
        }
        return false;
    }

    private boolean featureEnabled(List<String> skus) {
        for (String sku : skus) {
            if (sku.contains("all_features")) {
                return true;
            }
        }
        return false;
    }

    public void release() {
    }

    /**
     * Maps a response code to a string resource and shows it as a short toast; codes with no case,
     * such as OK or SERVICE_TIMEOUT, show label_purchase_error_f3.
     */
    public void showError(int resultCode) {
        int resError;
        switch (resultCode) {
            case FEATURE_NOT_SUPPORTED:
                resError = R.string.label_purchase_error_f2;
                break;
            case SERVICE_DISCONNECTED:
                resError = R.string.label_purchase_error_f1;
                break;
            case USER_CANCELED:
                resError = R.string.label_purchase_error_1;
                break;
            case SERVICE_UNAVAILABLE:
                resError = R.string.label_purchase_error_2;
                break;
            case BILLING_UNAVAILABLE:
                resError = R.string.label_purchase_error_3;
                break;
            case ITEM_UNAVAILABLE:
                resError = R.string.label_purchase_error_4;
                break;
            case DEVELOPER_ERROR:
                resError = R.string.label_purchase_error_5;
                break;
            case ERROR:
                resError = R.string.label_purchase_error_6;
                break;
            case ITEM_ALREADY_OWNED:
                resError = R.string.label_purchase_error_7;
                break;
            case ITEM_NOT_OWNED:
                resError = R.string.label_purchase_error_8;
                break;
            default:
                resError = R.string.label_purchase_error_f3;
                break;

        }
        ToastUtils.showShort(resError);
    }

    @Override
    public void onDestroy() {

    }
//================================价格信息=====================================//


    public static List<SubBean> defaultSubBean;

    /**
     * Returns null instead of an empty list while no store prices are loaded, so callers can test
     * for null and fall back to defaultSubBean.
     */
    public static List<SubBean> getSubPriceDs() {
        return priceSubDetails != null && priceSubDetails.size() > 0 ? priceSubDetails : null;
    }

    /**
     * Built once per process: a non-empty static list makes every later construction return early.
     * The order weekly, monthly, half year, yearly also ascends by default price (2.49, 5.49,
     * 11.99, 17.99).
     */
    public void setDefaultSubBean() {
        if (defaultSubBean != null && defaultSubBean.size() > 0) {
            return;
        }
        defaultSubBean = new ArrayList<>();
        SubBean subBean1 = new SubBean();
        SubBean subBean2 = new SubBean();
        SubBean subBean3 = new SubBean();
        SubBean subBean4 = new SubBean();

        setSub(subBean1, IN_APP_SUBSCRIPTION_WEEKLY);
        setSub(subBean2, IN_APP_SUBSCRIPTION_MONTHLY);
        setSub(subBean3, IN_APP_SUBSCRIPTION_HALFYEAR);
        setSub(subBean4, IN_APP_SUBSCRIPTION_YEARLY);

        defaultSubBean.add(subBean1);
        defaultSubBean.add(subBean2);
        defaultSubBean.add(subBean3);
        defaultSubBean.add(subBean4);
    }

    /**
     * Fills a bean the way the store path does but with the fixed price string; the price is set
     * first because both tag lookups format it into their text.
     */
    public void setSub(SubBean subBean, String sku) {
        subBean.setSub_price(getDefaultSubPrice(sku));
        subBean.setFree_tag(getFreeTagById(sku));
        subBean.setSub_title(getSubTitleById(sku));
        subBean.setSub_title1(getSubTitle1ById(sku));
        subBean.setPrice_tag(getPriceTagById(subBean.getSub_price(), sku));
        subBean.setPrice_tag1(getPriceTag1ById(subBean.getSub_price(), sku));
        subBean.setProduct_type(getProductTypeById(sku));
        subBean.setFree(true);
        subBean.setProduct_id(sku);
    }

    /**
     * Fallback display prices; an unknown id gives an empty string, and a null id throws
     * NullPointerException from the String switch, as in every lookup below.
     */
    public String getDefaultSubPrice(String product_id) {
        String price = "";
        switch (product_id) {
            case IN_APP_SUBSCRIPTION_WEEKLY://每周
                price = "US$2.49";
                break;
            case IN_APP_SUBSCRIPTION_MONTHLY://每月
                price = "US$5.49";
                break;
            case IN_APP_SUBSCRIPTION_HALFYEAR://半年
                price = "US$11.99";
                break;
            case IN_APP_SUBSCRIPTION_YEARLY://年
                price = "US$17.99";
                break;
        }
        return price;
    }
    /**
     * Percent strings used only as the second format argument in getPriceTagById; an unknown id
     * gives an empty string.
     */
    public static String getSubPriceDiscountById(String product_id){
        String price = "";
        switch (product_id) {
            case IN_APP_SUBSCRIPTION_WEEKLY://每周
                price = "0%";
                break;
            case IN_APP_SUBSCRIPTION_MONTHLY://每月
                price = "50%";
                break;
            case IN_APP_SUBSCRIPTION_HALFYEAR://半年
                price = "38%";
                break;
            case IN_APP_SUBSCRIPTION_YEARLY://年
                price = "71%";
                break;
        }
        return price;
    }

    /**
     * Numeric form of the default prices, with 0 for an unknown id.
     */
    public double getSubPriceValueById(String product_id) {
        double price = 0;
        switch (product_id) {
            case IN_APP_SUBSCRIPTION_WEEKLY://每周
                price = 2.49;
                break;
            case IN_APP_SUBSCRIPTION_MONTHLY://每月
                price = 5.49;
                break;
            case IN_APP_SUBSCRIPTION_HALFYEAR://半年
                price = 11.99;
                break;
            case IN_APP_SUBSCRIPTION_YEARLY://年
                price = 17.99;
                break;
        }
        return price;
    }

    /**
     * Codes 2 to 5 match ACTION_SUBSCRIBE_*; 0 marks an unknown id, and purchase() returns without
     * acting on that code.
     */
    public int getProductTypeById(String product_id) {
        int product_type = 0;
        switch (product_id) {
            case IN_APP_SUBSCRIPTION_WEEKLY://每周
                product_type = 2;
                break;
            case IN_APP_SUBSCRIPTION_MONTHLY://每月
                product_type = 3;
                break;
            case IN_APP_SUBSCRIPTION_HALFYEAR://半年
                product_type = 4;
                break;
            case IN_APP_SUBSCRIPTION_YEARLY://年
                product_type = 5;
                break;
            default:
                product_type = 0;
                break;
        }
        return product_type;
    }

    /**
     * Titles are read from the resources of the InitApp instance, so that instance must exist
     * before any bean is built; an unknown id gives an empty string.
     */
    public String getSubTitleById(String product_id) {
        String sub_title = "";
        switch (product_id) {
            case IN_APP_SUBSCRIPTION_WEEKLY://每周
                sub_title = InitApp.getInstance().getResources().getString(R.string.sub_week_title);
                break;
            case IN_APP_SUBSCRIPTION_MONTHLY://每月
                sub_title = InitApp.getInstance().getResources().getString(R.string.sub_month_title);
                break;
            case IN_APP_SUBSCRIPTION_HALFYEAR://半年
                sub_title = InitApp.getInstance().getResources().getString(R.string.sub_half_year_title);
                break;
            case IN_APP_SUBSCRIPTION_YEARLY://年
                sub_title = InitApp.getInstance().getResources().getString(R.string.sub_year_title);
                break;
        }
        return sub_title;
    }

    /**
     * Second title line, chosen by the same id rules and the same empty fallback as
     * getSubTitleById.
     */
    public String getSubTitle1ById(String product_id) {
        String sub_title = "";
        switch (product_id) {
            case IN_APP_SUBSCRIPTION_WEEKLY://每周
                sub_title = InitApp.getInstance().getResources().getString(R.string.sub_week_title1);
                break;
            case IN_APP_SUBSCRIPTION_MONTHLY://每月
                sub_title = InitApp.getInstance().getResources().getString(R.string.sub_month_title1);
                break;
            case IN_APP_SUBSCRIPTION_HALFYEAR://半年
                sub_title = InitApp.getInstance().getResources().getString(R.string.sub_half_year_title1);
                break;
            case IN_APP_SUBSCRIPTION_YEARLY://年
                sub_title = InitApp.getInstance().getResources().getString(R.string.sub_year_title1);
                break;
        }
        return sub_title;
    }

    /**
     * Free-trial label per id; beans from both the store path and the default path take it from
     * here.
     */
    public String getFreeTagById(String product_id) {
        String free_tip = "";
        switch (product_id) {
            case IN_APP_SUBSCRIPTION_WEEKLY://每周
                free_tip = InitApp.getInstance().getResources().getString(R.string.sub_week_free_tag);
                break;
            case IN_APP_SUBSCRIPTION_MONTHLY://每月
                free_tip = InitApp.getInstance().getResources().getString(R.string.sub_month_free_tag);
                break;
            case IN_APP_SUBSCRIPTION_HALFYEAR://半年
                free_tip = InitApp.getInstance().getResources().getString(R.string.sub_half_year_free_tag);
                break;
            case IN_APP_SUBSCRIPTION_YEARLY://年
                free_tip = InitApp.getInstance().getResources().getString(R.string.sub_year_free_tag);
                break;
        }
        return free_tip;
    }

    /**
     * Formats the template with the price and the discount, e.g. monthly gets ("US$5.49", "50%").
     * String.format ignores surplus arguments, so a one-placeholder template succeeds on the first
     * try. If formatting throws, it retries with the price alone, and if that also throws the raw
     * template is returned.
     */
    public String getPriceTagById(String price, String product_id) {
        String prtice_tag = "";
        switch (product_id) {
            case IN_APP_SUBSCRIPTION_WEEKLY://每周
                prtice_tag = InitApp.getInstance().getResources().getString(R.string.sub_week_tag);
                break;
            case IN_APP_SUBSCRIPTION_MONTHLY://每月
                prtice_tag = InitApp.getInstance().getResources().getString(R.string.sub_month_tag);
                break;
            case IN_APP_SUBSCRIPTION_HALFYEAR://半年
                prtice_tag = InitApp.getInstance().getResources().getString(R.string.sub_half_year_tag);
                break;
            case IN_APP_SUBSCRIPTION_YEARLY://年
                prtice_tag = InitApp.getInstance().getResources().getString(R.string.sub_year_tag);
                break;
        }

        try {
            prtice_tag = String.format(prtice_tag, price, getSubPriceDiscountById(product_id));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                prtice_tag = String.format(prtice_tag, price);
            } catch (Exception e1) {
            }
        }
        return prtice_tag;
    }

    /**
     * Single-argument variant: only the price is formatted in, and a template that throws is
     * logged and returned unformatted.
     */
    public String getPriceTag1ById(String price, String product_id) {
        String prtice_tag = "";
        switch (product_id) {
            case IN_APP_SUBSCRIPTION_WEEKLY://每周
                prtice_tag = InitApp.getInstance().getResources().getString(R.string.sub_week_tag1);
                break;
            case IN_APP_SUBSCRIPTION_MONTHLY://每月
                prtice_tag = InitApp.getInstance().getResources().getString(R.string.sub_month_tag1);
                break;
            case IN_APP_SUBSCRIPTION_HALFYEAR://半年
                prtice_tag = InitApp.getInstance().getResources().getString(R.string.sub_half_year_tag1);
                break;
            case IN_APP_SUBSCRIPTION_YEARLY://年
                prtice_tag = InitApp.getInstance().getResources().getString(R.string.sub_year_tag1);
                break;
        }
        try {
            prtice_tag = String.format(prtice_tag, price);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return prtice_tag;
    }

}
