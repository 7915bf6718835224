/*
 * Lets the user place ornament stickers on a photo loaded from the path argument, then save it,
 * share it, or in beauty mode return the sticker objects through a BeautyEvent. onCreate reads the
 * arguments, onCreateView binds the views, and onLazyInitView builds the photo, the ornament list,
 * the first sticker, the dialogs and the design beans. selOrnamentList runs parallel to the
 * stickers inside ornamentView and is indexed by ornamentView.getSelectIndex(). changeOrAdd
 * decides whether tapping a list item replaces the selected sticker or adds a new one. Sharing
 * writes the composed image, then the material bitmap, and records the image path on designBean.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.tryornaments;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralsato.utils.ThreadUtils;
import com.ralsato.utils.event.jump.PurchaseEvent;
import com.ralsato.utils.event.jump.UserEvent;
import com.google.gson.Gson;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.make.tryornaments.TryOrnamentsAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.json.OrnamentJsonBean;
import com.peldeto.hairsalonstyles.bean.network.CustomDesignBean;
import com.peldeto.hairsalonstyles.bean.network.DesignTempletBean;
import com.peldeto.hairsalonstyles.event.BeautyEvent;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.instance.DesignTempletInstance;
import com.peldeto.hairsalonstyles.instance.UserInfoInstance;
import com.peldeto.hairsalonstyles.listener.SaveBmpCallback;
import com.peldeto.hairsalonstyles.listener.StrickIcoToolTouchListener;
import com.peldeto.hairsalonstyles.listener.TryOrnamentListener;
import com.peldeto.hairsalonstyles.ui.weight.SwitchButton;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceView;
import com.peldeto.hairsalonstyles.ui.weight.face.listener.RotateListener;
import com.peldeto.hairsalonstyles.ui.weight.face.listener.ScaleListener;
import com.peldeto.hairsalonstyles.ui.weight.face.util.BitmapToolCtl;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.constants.Constants;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.json.OrnamentJsonUtils;
import com.peldeto.hairsalonstyles.utils.make.InitOrnamentsArray;
import com.peldeto.hairsalonstyles.utils.other.AlertViewUtil;
import com.peldeto.hairsalonstyles.utils.other.Arith;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;
import com.peldeto.hairsalonstyles.utils.other.PrefHelper;
import com.peldeto.hairsalonstyles.utils.share.SaveBigAsyn;
import com.peldeto.hairsalonstyles.utils.share.SaveBmpOrFileAsync;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TryOrnamentsCtlFragment extends BaseBackFragment implements SwitchButton.OnChangeListener, TryOrnamentListener {
    /**
     * Bundle keys written by both newInstance overloads and read back in onCreate.
     */
    private static final String PATH = "TryOrnamentsCtlFragment_path";
    private static final String TAG = "TryOrnamentsCtlFragment";
    private static final String IS_BEAUTY="IS_BEAUTY";
    /**
     * The order of ids fixes the indexes: barViews[0] is the show button and barViews[2] is the
     * save button, and later code relies on both positions.
     */
    @BindViews({R.id.bar_tool_show, R.id.bar_tool_zoomin, R.id.bar_tool_save, R.id.bar_tool_share})
    View[] barViews;
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ornamentView)
    BaseFaceView ornamentView;
    @BindView(R.id.mSwitch)
    SwitchButton mSwitch;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private LinearLayoutManager mLayoutManager = null;
    private TryOrnamentsAdapter mTryOrnamentsAdapter = null;
    private String mPath = "";
    private AlertView confirmStickAlertView;
    private AlertView closeStickerAlertView;
    /**
     * True means a tapped ornament replaces the selected sticker, false means it is added as a new
     * sticker. onChange and the confirm dialog both set it.
     */
    private boolean changeOrAdd = true;
    private List<OrnamentJsonBean.OrnamentsBean> initOrnaments;
    /**
     * Entry i holds the ornament shown by sticker i in ornamentView. Every add, replace and delete
     * must touch both lists at the same index, or save(callback) will pick the wrong ornament.
     */
    private List<OrnamentJsonBean.OrnamentsBean> selOrnamentList;
    private CustomDesignBean.DesignBean designBean;
    private CustomDesignBean.ExtBean extBean;
    private DesignTempletBean.TempletBean templetBean;
    /**
     * Holds a bundled drawable id written as a decimal string, or any other material name. When
     * initExt finds a non-numeric name, this field is replaced with the built remote URL.
     */
    private String materialBig;
    private PrefHelper prefHelper;
    /**
     * In beauty mode the cancel and done icons are shown, the save button is hidden, and the
     * toolbar, cancel and back actions all post BeautyEvent 1006.
     */
    public boolean isBeauty=false;
    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mDone)
    ImageView mDone;

    /**
     * Same as the two-argument factory with isBeauty set to false.
     */
    public static TryOrnamentsCtlFragment newInstance(String path) {
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putBoolean(IS_BEAUTY,false);
        TryOrnamentsCtlFragment fragment = new TryOrnamentsCtlFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static TryOrnamentsCtlFragment newInstance(String path,boolean isBeauty ) {
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putBoolean(IS_BEAUTY,isBeauty);
        TryOrnamentsCtlFragment fragment = new TryOrnamentsCtlFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the fragment has no arguments, mPath stays an empty string and isBeauty stays
            // false.
            mPath = bundle.getString(PATH);
            isBeauty=bundle.getBoolean(IS_BEAUTY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.try_ornament_ctl_fragment, container, false);
        // Binding has to come before initView, because initView uses the bound toolbar, switch and
        // icons. The EventBus registration is undone in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        EventBusUtils.register(this);
        prefHelper = new PrefHelper();
        return attachToSwipeBack(view);
    }

    private void initView() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.stringJewelry);
        // In beauty mode the toolbar's navigation callback posts BeautyEvent 1006, the same event
        // as the cancel icon and the back key.
        if (isBeauty){
            initToolbar(toolbar,new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    EventBusUtils.post(new BeautyEvent(1006));
                    return true;
                }
            });
        }else {
            initToolbar(toolbar);
        }
        mSwitch.setOnChangeListener(this);
        mCancel.setVisibility(isBeauty?View.VISIBLE:View.GONE);
        mDone.setVisibility(isBeauty?View.VISIBLE:View.GONE);
        // Index 2 is bar_tool_save, following the @BindViews order.
        barViews[2].setVisibility(isBeauty?View.GONE:View.VISIBLE);
    }

    /**
     * Sizes every tool icon to the first bundled ornament's bitmap, then adds that ornament as the
     * first sticker. initOrnaments must already be filled by initRecyclerData; if it were empty,
     * get(0) would throw. Each tool gets a different index and a listener: rotate, stretch,
     * confirm (opens the add-mode dialog) and close (opens the delete dialog).
     */
    public void initOrnamentView() {
        Bitmap bitmap = BitmapUtils.bitmapByDrawableResId(Integer.valueOf(initOrnaments.get(0).getSmall()));
        Point maxPoint = new Point(bitmap.getWidth(), bitmap.getHeight());
        List<BitmapToolCtl> toolCtlList = new ArrayList<>();
        toolCtlList.add(new BitmapToolCtl(getContext(), R.drawable.btn_rotate_normal, maxPoint, 1001, 0, new RotateListener(false)));
        toolCtlList.add(new BitmapToolCtl(getContext(), R.drawable.btn_stretch_normal, maxPoint, 1001, 1, new ScaleListener(true)));
        toolCtlList.add(new BitmapToolCtl(getContext(), R.drawable.btn_confirm, maxPoint, 1001, 3, new ConfirmStickIcoCtl()));
        toolCtlList.add(new BitmapToolCtl(getContext(), R.drawable.btn_close, maxPoint, 1001, 2, new CloseStickerIcoCtl()));
        ornamentView.setToolCtlList(toolCtlList);
        ornamentView.addStickerObj(bitmap);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Template 23 matches the gclass set in initData, and initData needs this value to be
        // non-null.
        templetBean = DesignTempletInstance.getInstance().getTempletBean(23);
        mSwitch.notifyDataSetChange();
        // The order below matters. initRecyclerData fills initOrnaments, which initOrnamentView
        // and selOrnamentList read. initData needs templetBean and needs materialBig to be set
        // first. initExt needs the beans that initData creates.
        initPhotoView();
        initRecyclerData();
        initOrnamentView();
        initAlertView();
        // A numeric string, so the Integer parse in initExt succeeds and extBean is marked as a
        // resource.
        materialBig =R.drawable.o1+"";
        selOrnamentList = new ArrayList<>();
        // Mirrors the sticker added in initOrnamentView, so index 0 lines up in both lists.
        selOrnamentList.add(initOrnaments.get(0));
        initData();
        initExt();

        // 登录或购买后刷新列表
        LiveEventBus.get(UserEvent.class).observe(getViewLifecycleOwner(), (UserEvent event) -> {
            EventBusUtils.postMainShowLoad();
            // The loading indicator is shown before the one-second delay and hidden after it in
            // every case. The adapter is refreshed only if the event type is 1001, the fragment is
            // visible and a subscription is active. The observer is tied to the view lifecycle, so
            // it stops when the view is destroyed.
            ThreadUtils.runOnUIThread(1000L, () -> {
                LogUtils.e("test_", event.getType(), GlobalData.isPurchaceSubscribe());
                if (event.getType() == 1001 && isVisible()) {
                    if (mTryOrnamentsAdapter != null) {
                        if (GlobalData.isPurchaceSubscribe()) {
                            mTryOrnamentsAdapter.notifyDataSetChanged();
                        }
                    }
                }
                EventBusUtils.postMainHideLoad();
            });
        });
        LiveEventBus.get(PurchaseEvent.class).observe(getViewLifecycleOwner(), (PurchaseEvent event) -> {
            // Same delayed refresh as the UserEvent observer above, but triggered by the
            // LiveEventBus PurchaseEvent and without the log call.
            EventBusUtils.postMainShowLoad();
            ThreadUtils.runOnUIThread(1000L, () -> {
                if (event.getType() == 1001 && isVisible()) {
                    if (mTryOrnamentsAdapter != null) {
                        if (GlobalData.isPurchaceSubscribe()) {
                            mTryOrnamentsAdapter.notifyDataSetChanged();
                        }
                    }
                }
                EventBusUtils.postMainHideLoad();
            });
        });
    }

    public void initData() {
        designBean = new CustomDesignBean.DesignBean();
        extBean = new CustomDesignBean.ExtBean();
        designBean = new CustomDesignBean.DesignBean();
        extBean = new CustomDesignBean.ExtBean();
        // Copies price and newp from the template as strings. extBean.price parses designBean's
        // price back into a double, and pricech passes newp and the factor 3.5 to Arith.mul.
        designBean.setPrice(String.valueOf(templetBean.getPrice()));
        designBean.setNewp(String.valueOf(templetBean.getNewp()));
        designBean.setGclass(23);
        designBean.setTemplet(templetBean.getTemid());
        designBean.setName(getString(R.string.post_name_fashion_bling_23));
        designBean.setIntro(getString(R.string.post_intro_fashion_bling_23));
        designBean.setMaterial(materialBig);
        extBean.setTypes(designBean.getName());
        extBean.setPrice(Double.parseDouble(designBean.getPrice()));
        extBean.setPricech(Arith.mul(designBean.getNewp(), "3.5"));
    }


    public void initExt() {
        // All three local URLs point at the same file name under SAVE_ORNAMENT_PATH.
        extBean.setLocalImageName(materialBig);
        extBean.setLocalmaterialUrl(DirConstants.SAVE_ORNAMENT_PATH + "/" + materialBig);
        extBean.setLocalsmallUrl(DirConstants.SAVE_ORNAMENT_PATH + "/" + materialBig);
        extBean.setLocalbigUrl(DirConstants.SAVE_ORNAMENT_PATH + "/" + materialBig);
        // A name that parses as an integer is treated as a bundled drawable. Any other name is
        // treated as a downloaded file: its big URL is built from the hair JSON root URL, and its
        // local path is stored on designBean.
        try {
            Integer.valueOf(materialBig);
            extBean.setRes(true);
        } catch (NumberFormatException e) {
            extBean.setRes(false);
            extBean.setBigurl(HairJsonUtils.newInstance().getRootUrl() + materialBig);
            designBean.setMaterialLocalPath(DirConstants.SAVE_ORNAMENT_PATH + "/" + materialBig);
            if (extBean.getBigurl() != null) {
                materialBig = extBean.getBigurl();
            }
        }
        // Gson takes a snapshot of extBean as a string here, so any later change to extBean only
        // reaches designBean if initExt runs again, as save(callback) does.
        designBean.setExt(new Gson().toJson(extBean));
    }

    @Override
    public void onDestroyView() {
        // Hides any loading indicator the observers may have left showing before the view goes
        // away.
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        try {
            // Any exception from clearing Glide is printed and swallowed, so unbinding and
            // unregistering still run.
            if (mRecycler != null) {
                Glide.with(InitApp.getContext()).clear(mRecycler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        unbinder.unbind();
        EventBusUtils.unregister(this);
    }

    public void initAlertView() {
        confirmStickAlertView = new AlertView(getString(R.string.label_dialog_title), getString(R.string.label_dialog_confirm_content), getString(R.string.label_dialog_cancel),
                new String[]{getString(R.string.label_dialog_confirm)}, null,
                _mActivity, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the only button in the others array, the confirm button.
                if (position == 0) {
                    // Switches to add mode directly and also moves the switch to match, so the
                    // next tapped ornament becomes a new sticker.
                    changeOrAdd = false;
                    mSwitch.setCheckedPosition(1);
                    ornamentView.setStrickHideTool();//隐藏之前添加的饰品编辑图标
                }
            }
        });

        closeStickerAlertView = new AlertView(getString(R.string.label_dialog_title), getString(R.string.label_dialog_close_content), getString(R.string.label_dialog_cancel),
                new String[]{getString(R.string.label_dialog_confirm)}, null,
                _mActivity, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    // The list entry is removed before deleteStricker runs, while getSelectIndex
                    // still points at the sticker being deleted, so both lists stay aligned.
                    selOrnamentList.remove(ornamentView.getSelectIndex());
                    ornamentView.deleteStricker();
                }
            }
        });
    }

    private void initPhotoView() {
        // The photo comes from mPath, the file path passed to newInstance.
        ornamentView.setImageBitmap(BitmapUtils.compressImageToBitmapAuto(mPath), null);
        startAnimation(ornamentView);
    }

    private void initRecyclerData() {
        // The bundled drawables come first and the JSON-listed ornaments are appended after them,
        // so initOrnaments.get(0) is always a bundled resource when the array is non-empty.
        initOrnaments = getInitOrnaments();
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(mLayoutManager);
        initOrnaments.addAll(OrnamentJsonUtils.newInstance().getOrnamentList());
        mTryOrnamentsAdapter = new TryOrnamentsAdapter(initOrnaments, mRecycler.getMeasuredHeight(), this);
        mRecycler.setAdapter(mTryOrnamentsAdapter);
    }

    public List<OrnamentJsonBean.OrnamentsBean> getInitOrnaments() {
        int[] ornamentsArray = InitOrnamentsArray.getOrnaments();
        List<OrnamentJsonBean.OrnamentsBean> ornamentsBeanList = new ArrayList<>();
        for (int i = 0; i < ornamentsArray.length; i++) {
            OrnamentJsonBean.OrnamentsBean ornamentsBean = new OrnamentJsonBean.OrnamentsBean();
            // The drawable id is stored as a string in small and res is set to true.
            // replaceSticker, addSticker and initOrnamentView parse it back to an int.
            ornamentsBean.setSmall(ornamentsArray[i] + "");
            ornamentsBeanList.add(ornamentsBean);
            ornamentsBean.setRes(true);
        }
        return ornamentsBeanList;
    }


    @Override
    public void onClickItem(int position, final OrnamentJsonBean.OrnamentsBean ornamentsBean) {
        // IS_UNLOCK_ORNAMENT lets exactly one tap skip the pay check, and the flag is cleared
        // here. Without it, an item whose pay is "1" posts MainEvent 1016 and returns without
        // touching any sticker.
        if (Constants.IS_UNLOCK_ORNAMENT){
            Constants.IS_UNLOCK_ORNAMENT=false;
        }else if (TextUtils.equals(ornamentsBean.getPay(),"1")){
            EventBusUtils.post(new MainEvent(1016, new Integer[]{1002, 1003, 1002}));
            return;
        }
        if (changeOrAdd) {
            // In replace mode the selected slot is overwritten if it exists, otherwise the
            // ornament is appended. For example, with two entries, a selected index of 1
            // overwrites entry 1 and a selected index of 2 appends a third.
            if (selOrnamentList.size() == 0 || selOrnamentList.size() <= ornamentView.getSelectIndex()) {
                selOrnamentList.add(ornamentsBean);
            } else {
                selOrnamentList.set(ornamentView.getSelectIndex(), ornamentsBean);
            }
            replaceSticker(ornamentsBean);
        } else {
            selOrnamentList.add(ornamentsBean);
            addSticker(ornamentsBean);
        }
    }

    /**
     * A resource ornament is decoded from its drawable id. Any other ornament is read from the
     * cache directory, or downloaded if the file is missing; in that case the sticker changes only
     * when the download finishes.
     */
    public void replaceSticker(OrnamentJsonBean.OrnamentsBean ornamentsBean) {
        if (ornamentsBean.isRes()) {
            ornamentView.replaceSticker(BitmapUtils.bitmapByDrawableResId(Integer.parseInt(ornamentsBean.getSmall())));
        } else {
            String path = DirConstants.SAVE_ORNAMENT_PATH + "/" + ornamentsBean.getSmall();
            if (FileUtils.exists(path)) {
                ornamentView.replaceSticker(BitmapUtils.bitmapFilePath(path));
            } else {
                downCtl(ornamentsBean, false);
            }
        }
    }

    /**
     * Works like replaceSticker, but the bitmap becomes a new sticker; downCtl is told to add.
     */
    public void addSticker(OrnamentJsonBean.OrnamentsBean ornamentsBean) {
        if (ornamentsBean.isRes()) {
            ornamentView.addStickerObj(BitmapUtils.bitmapByDrawableResId(Integer.valueOf(ornamentsBean.getSmall())));
        } else {
            String path = DirConstants.SAVE_ORNAMENT_PATH + "/" + ornamentsBean.getSmall();
            if (FileUtils.exists(path)) {
                ornamentView.addStickerObj(BitmapUtils.bitmapFilePath(path));
            } else {
                downCtl(ornamentsBean, true);
            }
        }
    }

    /**
     * Glide loads the image from the ornament JSON root URL plus small. When it arrives, the
     * bitmap is applied unless the view has been unbound, then saved under the same name in
     * SAVE_ORNAMENT_PATH, so the next request finds it through FileUtils.exists.
     */
    public void downCtl(final OrnamentJsonBean.OrnamentsBean ornamentsBean, boolean isAdd) {
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (ornamentView == null) {
                    return;
                }
                if (isAdd) {
                    ornamentView.addStickerObj(resource);
                } else {
                    ornamentView.replaceSticker(resource);
                }
                new SaveBigAsyn(DirConstants.SAVE_ORNAMENT_PATH + "/", ornamentsBean.getSmall(), null).execute(resource);
            }
        };
        Uri url = Uri.parse(OrnamentJsonUtils.newInstance().getRootUrl() + ornamentsBean.getSmall());
        ImageUtils.loadBitmap(InitApp.AppContext, url, simpleTarget);
    }

    //---------------------------------监听-------------------------------------------
    @Override
    public void onChange(int position) {
        // Switch position 0 selects replace mode, and any other position selects add mode.
        if (position == 0) {
            changeOrAdd = true;
        } else {
            changeOrAdd = false;
        }
    }

    @OnClick({R.id.bar_tool_zoomin, R.id.bar_tool_show, R.id.bar_tool_save, R.id.bar_tool_share, R.id.mCancel, R.id.mDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_tool_zoomin:
                // Zoom-in flips its own selected state and passes that state to setMoveCanvas. It
                // clears the show button and passes true to toggleView for the list and the
                // switch. The show button flips its own state and passes false instead.
                setSelectBarViews(view);
                ornamentView.setMoveCanvas(view.isSelected());
                barViews[0].setSelected(false);
                toggle(true);
                break;
            case R.id.bar_tool_show:
                setSelectBarViews(view);
                toggle(false);
                break;
            case R.id.bar_tool_save:
                Log.e("test_","---------------prefHelper.isCanSaveOrnament(): "+prefHelper.isCanSaveOrnament());
                Log.e("test_","---------------prefHelper.getSaveOrnamentNum() : "+prefHelper.getSaveOrnamentNum() );
                Log.e("test_","---------------GlobalData.isPurchaceProductOrnament() : "+GlobalData.isPurchaceProductOrnament() );
                // When prefHelper reports that saving is not allowed, a count of 5 with no
                // ornament purchase posts MainEvent 1016 and stops. Any other count is recorded
                // through setSaveOrnamentNum().commit() and the save goes ahead.
                if (!prefHelper.isCanSaveOrnament()) {
                    if (prefHelper.getSaveOrnamentNum() == 5&&!GlobalData.isPurchaceProductOrnament()) {
                        EventBusUtils.post(new MainEvent(1016, new Integer[]{1001, 1006, 1002}));
                        return;
                    }else {
                        prefHelper.setSaveOrnamentNum().commit();
                    }
                }
                ornamentView.setStrickHideTool();//保存隐藏编辑工具
                save();
                break;
            case R.id.bar_tool_share:
                ornamentView.setStrickHideTool();//保存隐藏编辑工具
                // The composed image is written first. Only on success is the material bitmap
                // written, and then the consumer stores the composed file's absolute path as
                // designBean's big image. Failures are ignored.
                save(new SaveBmpCallback() {
                    @Override
                    public void onComplete(File file) {
                        saveMaterial(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean result) throws Exception {
                                designBean.setBig(file.getAbsolutePath());
                            }
                        });

                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });
                break;
            case R.id.mCancel://美容界面 ，取消美容
                EventBusUtils.post(new BeautyEvent(1006));
                break;
            case R.id.mDone://美容界面，确认美容
                // Passes the view's list of face objects along with BeautyEvent 1005.
                EventBusUtils.post(new BeautyEvent(1005,ornamentView.getBaseObjectList()));
                break;
        }
    }

    private void toggle(boolean isShow) {
        GlobalData.isPurchaceProductOrnament();
        AnimationUtils.toggleView(mRecycler, isShow);
        AnimationUtils.toggleView(mSwitch, isShow);
    }

    /**
     * Flips the selected state only of the bar view whose id matches v; the others are left as
     * they are.
     */
    public void setSelectBarViews(View v) {
        for (View view : barViews) {
            if (view.getId() == v.getId()) {
                view.setSelected(!view.isSelected());
            }
        }
    }

    /**
     * An EventBus subscriber, registered in onCreateView. It is separate from the LiveEventBus
     * PurchaseEvent observer and refreshes the adapter only for type 4 when the ornament product
     * has been purchased.
     */
    @Subscribe
    public void onPurchaseEvent(com.peldeto.hairsalonstyles.event.PurchaseEvent purchaseEvent) {
        if (purchaseEvent.getType() == 4 && GlobalData.isPurchaceProductOrnament()) {
            mTryOrnamentsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Attached to the confirm tool icon in initOrnamentView. Only finger-down does anything,
     * opening the add-mode dialog; move and up are ignored.
     */
    public class ConfirmStickIcoCtl implements StrickIcoToolTouchListener {
        @Override
        public void onActionDown(BaseFaceObject ctlObj, PointF firstPressedPointF) {
            AlertViewUtil.show(confirmStickAlertView);
        }

        @Override
        public void onActionMove(BaseFaceObject ctlObj, PointF touchNowPointF, PointF touchDownPointF, PointF deviateXY, double firstBetweenTwoFinger) {
        }

        @Override
        public void onActionUp(BaseFaceObject ctlObj, PointF firstPressedPointF, PointF touchUpPointF) {
        }
    }

    /**
     * Attached to the close tool icon. Finger-down opens the delete dialog; move and up are
     * ignored.
     */
    public class CloseStickerIcoCtl implements StrickIcoToolTouchListener {
        @Override
        public void onActionDown(BaseFaceObject ctlObj, PointF firstPressedPointF) {
            AlertViewUtil.show(closeStickerAlertView);
        }

        @Override
        public void onActionMove(BaseFaceObject ctlObj, PointF touchNowPointF, PointF touchDownPointF, PointF deviateXY, double firstBetweenTwoFinger) {
        }

        @Override
        public void onActionUp(BaseFaceObject ctlObj, PointF firstPressedPointF, PointF touchUpPointF) {
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Beauty mode always posts 1006 and stays. Otherwise the fragment pops only when neither
        // backListener call returns true. The && short-circuits, so the close dialog is checked
        // only when the confirm dialog returns false. Returning true marks the back press as
        // handled in every case.
        if (isBeauty){
            EventBusUtils.post(new BeautyEvent(1006));
        }else if (!AlertViewUtil.backListener(confirmStickAlertView) && !AlertViewUtil.backListener(closeStickerAlertView)) {
            pop();
        }
        return true;
    }

    //-------------------------保存本地-------------------------------
    private void save() {
        try {
            // Nothing is saved when onSaveCtl returns null. Any exception is printed and
            // swallowed, so a failed save gives no feedback. The result is a JPEG with the
            // _ornament.jpg suffix in the share directory.
            if (ornamentView.onSaveCtl() != null) {
                new SaveBmpOrFileAsync(_mActivity).
                setSaveDirCompressFormat(DirConstants.DIR_SAVE_SHARE_ORNAMENT, "_ornament.jpg", Bitmap.CompressFormat.JPEG)
                        .execute(ornamentView.onSaveCtl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-------------------------保存并分享-------------------------------
    private void save(SaveBmpCallback callback) {
        // Users who are not logged in get postMain(1004) instead. With no selected sticker, or an
        // index outside selOrnamentList, nothing is written and the callback never fires.
        if (UserInfoInstance.getInstance().isLogin) {
            int selectIndex = ornamentView.getSelectIndex();
            OrnamentJsonBean.OrnamentsBean ornamentsBean = selectIndex >= 0 && selectIndex < selOrnamentList.size() ? selOrnamentList.get(selectIndex) : null;
            if (ornamentsBean != null) {
                // Points materialBig at the selected ornament and reruns initExt, so designBean's
                // ext JSON describes that ornament before sharing.
                materialBig = ornamentsBean.getSmall();
                initExt();
                // Unlike the plain save, this one sets the broadcast flag and reports back through
                // the callback.
                new SaveBmpOrFileAsync(_mActivity)
                        .setSendBroadCast(true)
                        .setSaveDirCompressFormat(DirConstants.DIR_SAVE_SHARE_ORNAMENT, "_ornament.jpg", Bitmap.CompressFormat.JPEG)
                        .setCallback(callback).
                        execute(ornamentView.onSaveCtl());
            }
        } else {
            EventBusUtils.postMain(1004);
        }
    }

    public void saveMaterial(Consumer<Boolean> consumer) {
        // No scheduler is set, so RxJava runs the create and map steps on the thread that
        // subscribes. A resource material whose cache file is missing is decoded from its drawable
        // id; every other case reads the cache file.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                File file = new File(DirConstants.SAVE_ORNAMENT_PATH + "/" + materialBig);
                //如果是资源文件，而且本地也不存在 就要从资源里面加载
                if (extBean.isRes()) {
                    if (!file.exists()) {
                        emitter.onNext(BitmapUtils.bitmapByDrawableResId(Integer.valueOf(materialBig)));
                    } else {
                        emitter.onNext(BitmapUtils.bitmapFilePath(file.getPath()));
                    }
                } else {
                    emitter.onNext(BitmapUtils.bitmapFilePath(file.getPath()));
                }
            }
        }).map(new Function<Bitmap, Boolean>() {
            @Override
            public Boolean apply(Bitmap newBitmap) throws Exception {
                // A null bitmap skips writing and still reports true. Otherwise the bitmap is
                // written as a PNG named materialBig into SAVE_ORNAMENT_PATH.
                if (newBitmap != null) {
                    return FileUtils.saveImageToTargetDir(_mActivity, newBitmap, DirConstants.SAVE_ORNAMENT_PATH, materialBig, false, Bitmap.CompressFormat.PNG);
                }
                return true;
            }
        }).subscribe(consumer);
    }
}
