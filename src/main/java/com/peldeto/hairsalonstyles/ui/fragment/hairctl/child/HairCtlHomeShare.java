/*
 * Shows a finished try-on image and lets the user save it to a share folder or send it to other
 * apps. newInstance builds the fragment with the image file path and a material name, and onCreate
 * reads them back. onCreateView binds the views and prepares the back toolbar and a prompt dialog.
 * onLazyInitView loads the picture and, when template 28 is known, fills a design record with
 * price and material paths through initData. Saving and sharing both write the image through an
 * asynchronous task whose callback records savePath, and later taps reuse that path instead of
 * saving again.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.blankj.utilcode.util.IntentUtils;
import com.google.gson.Gson;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.network.CustomDesignBean;
import com.peldeto.hairsalonstyles.bean.network.DesignTempletBean;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.instance.DesignTempletInstance;
import com.peldeto.hairsalonstyles.listener.SaveBmpCallback;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.TryMoreShowBmp;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.constants.Constants;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.other.AlertViewUtil;
import com.peldeto.hairsalonstyles.utils.other.Arith;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileToUriUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;
import com.peldeto.hairsalonstyles.utils.other.PrefHelper;
import com.peldeto.hairsalonstyles.utils.share.SaveBmpOrFileAsync;

import java.io.File;

public class HairCtlHomeShare extends BaseBackFragment {
    private static final String TAG = "HairCtlHomeShare";
    /**
     * Argument keys shared by newInstance and onCreate; if they differ, the fields stay null.
     */
    private static final String SHARE_BITMAP_PATH = "share_bitmap_path";
    private static final String SHARE_MATERIAL_BIG = "SHARE_MATERIAL_BIG";
    Unbinder unbinder;
    AlertView alertView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mTryMoreShowBmp)
    TryMoreShowBmp mTryMoreShowBmp;
    @BindView(R.id.mSave)
    LinearLayout mSave;
    @BindView(R.id.mShare)
    LinearLayout mShare;
    /**
     * tryMore 地址
     */
    private String mPath;
    /**
     * Either a numeric resource id or a file name; initData may replace it with a full download
     * address.
     */
    private String materialBig;

    private PrefHelper prefHelper;
    /**
     * 理发店模板的信息
     */
    private DesignTempletBean.TempletBean templetBean;
    private CustomDesignBean.DesignBean designBean;
    private CustomDesignBean.ExtBean extBean;
    /**
     * 此页面的保存路径
     */
    private String savePath;
    /**
     * 素材的本地路径
     */
    private String materialBigPath;
    /**
     * 生成的头像分享图的路径，是为了进行分享传参。
     */
    Uri uri;


    /**
     * The values go in a Bundle rather than a constructor so they survive the system recreating
     * the fragment.
     */
    public static HairCtlHomeShare newInstance(String path, String materialBig) {
        Bundle args = new Bundle();
        args.putString(SHARE_BITMAP_PATH, path);
        args.putString(SHARE_MATERIAL_BIG, materialBig);
        HairCtlHomeShare fragment = new HairCtlHomeShare();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mPath = args.getString(SHARE_BITMAP_PATH);
            materialBig = args.getString(SHARE_MATERIAL_BIG);
        }
        Debug.debug(TAG, "图片的路径：");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hair_ctl_home_share, container, false);
        // Binding must come before initView, because initView uses the bound toolbar.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        prefHelper = new PrefHelper();
        initOpenPurchase();
        // The base class wraps the view so a swipe gesture can close this fragment, like the
        // toolbar's back item.
        return attachToSwipeBack(view);
    }

    /**
     * 页面初始化
     *
     * @param view
     */
    private void initView(View view) {
        // Built once here; onBackPressedSupport passes it to AlertViewUtil.backListener so it can
        // take the back key before the fragment closes.
        alertView = new AlertView(getString(R.string.stringPrompt), getString(R.string.not_can_buy_design_msg),
                getString(R.string.label_dialog_confirm),
                null, null, _mActivity, AlertView.Style.Alert, null);
        _mActivity.setSupportActionBar(toolbar);
        initToolbar(toolbar, item -> {
            pop();
            return true;
        });
        toolbar.setTitle(R.string.stringHairStyle);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A missing file leaves the view without a bitmap rather than failing.
        if (FileUtils.exists(mPath)) {
            mTryMoreShowBmp.setmBmp(BitmapUtils.bitmapFilePath(mPath));
        }
        // 28 is also written as gclass in initData, so the template and the design record name the
        // same class.
        templetBean = DesignTempletInstance.getInstance().getTempletBean(28);
        if (templetBean != null) {
            templetBean.getNewp();
            InitApp.isShowChinese();
            // initData reads templetBean directly, so it runs only with a template.
            initData();
        }
    }

    /**
     * 数据初始化
     */
    public void initData() {
        // Fresh beans are made on each call, so a repeated call discards the previous record. This
        // needs templetBean to be non-null and the arguments to have been read already.
        designBean = new CustomDesignBean.DesignBean();
        extBean = new CustomDesignBean.ExtBean();

        designBean.setPrice(String.valueOf(templetBean.getPrice()));
        designBean.setNewp(String.valueOf(templetBean.getNewp()));
        designBean.setGclass(28);
        designBean.setTemplet(templetBean.getTemid());
        designBean.setName(getString(R.string.stringHairstyle));
        designBean.setIntro(getString(R.string.post_intro_hair_28));
        designBean.setMaterial(materialBig);
        designBean.setBig(mPath);


        extBean.setTypes(designBean.getName());
        // Parses the string set just above, so the template's price goes from a number to text and
        // back to a double.
        extBean.setPrice(Double.parseDouble(designBean.getPrice()));
        // pricech is newp times 3.5, computed by Arith on string operands; for example, a newp of
        // "2" gives 2 × 3.5 = 7.
        extBean.setPricech(Arith.mul(designBean.getNewp(), "3.5"));
        extBean.setLocalImageName(materialBig);

        // json格式的缩略图保存路径
        extBean.setLocalmaterialUrl(DirConstants.SAVE_HAIR_BIG_PATH + "/" + materialBig);
        extBean.setLocalsmallUrl(DirConstants.SAVE_HAIR_BIG_PATH + "/" + materialBig);
        //原图的保存路径
        extBean.setLocalbigUrl(DirConstants.SAVE_HAIR_BIG_PATH + "/" + materialBig);
        //当是网络素材的时候才需要替换material,当别人拿到这个json之后，便可知道那个图已经下载在哪儿了。
        try {
            // Only whether the parse succeeds matters. A name like "12" counts as a bundled
            // resource, while a non-numeric name such as "a.png", or null, throws
            // NumberFormatException and goes to the catch branch as a downloaded file.
            Integer.valueOf(materialBig);
            extBean.setRes(true);
        } catch (NumberFormatException e) {
            extBean.setRes(false);
            // The download address is the JSON root address followed by the name, and materialBig
            // is then replaced by that address. designBean's material was already set from the old
            // name above, so only later readers of materialBig see the address.
            extBean.setBigurl(HairJsonUtils.newInstance().getRootUrl() + materialBig);
            designBean.setMaterialLocalPath(DirConstants.SAVE_HAIR_BIG_PATH + "/" + materialBig);
            if (extBean.getBigurl() != null) {
                materialBig = extBean.getBigurl();
            }
        }

        // ext is serialized last so that it carries the res flag and bigurl chosen in the try
        // block.
        designBean.setExt(new Gson().toJson(extBean));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null; ButterKnife's unbind throws if it is called a second
        // time.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        if (AlertViewUtil.backListener(alertView)) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * 如果内购打开的情况下
     */
    public void initOpenPurchase() {
        if (Constants.IS_OPEN_PURCHASE) {
        }
    }


    @OnClick(R.id.mSave)
    public void onMSaveClicked() {
        // A non-empty savePath means an earlier save or share already wrote the file, so nothing
        // is written again; the message goes both to the event bus and to a direct toast.
        if (!TextUtils.isEmpty(savePath)) {
            EventBusUtils.postToast(1033, R.string.label_save_again);
            Toast.makeText(getContext(), R.string.label_save_again, Toast.LENGTH_LONG).show();
        } else {
            // When the free-save check fails and the stored save count is exactly 5 without a
            // subscription, a MainEvent 1016 carrying 1001 and 1004 is posted and nothing is
            // saved. Otherwise the counter is advanced and committed before the save starts.
            if (!prefHelper.isCanSaveHair()) {
                if (prefHelper.getSaveHairNum() == 5 && !GlobalData.isPurchaceSubscribe()) {
                    EventBusUtils.post(new MainEvent(1016,
                            new Integer[]{1001, 1004}));
                    return;
                }
                prefHelper.setSaveHairNum().commit();
            }
            // Only this path turns on the task's send-broadcast option; sharing writes to the same
            // folder with the same suffix and format without it.
            new SaveBmpOrFileAsync(_mActivity).setSendBroadCast(true)
                    .setSaveDirCompressFormat(DirConstants.DIR_SAVE_SHARE_HAIR, "_hair.jpg",
                            Bitmap.CompressFormat.JPEG)
                    .setCallback(new SaveBmpCallback() {
                        @Override
                        public void onComplete(File file) {
                            // Set in the task's callback, so savePath stays empty until the write
                            // finishes, and the reuse check above applies only after that.
                            savePath = file.getAbsolutePath();
                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    })
                    .execute(mPath);
            // Shown as soon as the task is started, before onComplete runs.
            Toast.makeText(getContext(), R.string.label_save_photo_success, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.mShare)
    public void onMShareClicked() {
        // The saved file lies in the app's cache, which the media store does not index, so it is
        // shared through the app's file provider.
        if (!TextUtils.isEmpty(savePath)) {
            startActivity(IntentUtils.getShareTextImageIntent(getString(R.string.app_name), savePath));
        } else {
            // With no earlier file, the image is saved first, and the share sheet is opened from
            // the callback with the new file.
            new SaveBmpOrFileAsync(_mActivity)
                    .setSaveDirCompressFormat(DirConstants.DIR_SAVE_SHARE_HAIR, "_hair.jpg",
                            Bitmap.CompressFormat.JPEG)
                    .setCallback(new SaveBmpCallback() {
                        @Override
                        public void onComplete(File file) {
                            savePath = file.getAbsolutePath();
                            // The file is kept for a later share, but the sheet opens only while
                            // this screen is still shown.
                            if (!isAdded()) return;
                            // index is the position of the file-name segment in the saved path.
                            // For example, "/a/b/c.jpg" splits into four parts, giving index 3.
                            int index = file.getAbsolutePath().split("/").length-1;
                            // uri is looked up in the media store by the file's name alone and
                            // stored in the field; the share intent below is built from the File,
                            // not from uri.
                            uri = FileToUriUtils.fileToUri(getActivity(), file.getAbsolutePath().split("/")[index], MediaStore
                                    .Images.Media.EXTERNAL_CONTENT_URI);
                            startActivity(IntentUtils.getShareTextImageIntent(getString(R.string.app_name), file));
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // A failed write is only logged; savePath stays empty, so the next tap
                            // tries again.
                            Log.i("test_", " --- "+e);
                        }
                    })
                    .execute(mPath);
        }
    }

}
