/*
 * Shows a horizontal strip of hair styles for one sex and one category, with a label and an icon
 * for that category. The two values come from the arguments and are used when the fragment lazily
 * builds its view. Later ChoiceEvent messages can replace them, which rebuilds the list in place
 * while a view exists. The list joins a built-in array with extra styles from HairJsonUtils; the
 * adapter is created once and afterwards only given new lists. UserEvent and PurchaseEvent
 * observers, tied to the view's lifecycle owner, can rebind every row when their type is 1001.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.ralsato.utils.ThreadUtils;
import com.ralsato.utils.event.jump.PurchaseEvent;
import com.ralsato.utils.event.jump.UserEvent;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.hairctl.HairCtlStyleAdapter;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.json.InitHairArray;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;
import com.peldeto.hairsalonstyles.utils.other.OtherUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

public class HairCtlStyleFragment extends SupportFragment {
    private static final String TAG = "HairCtlStyleFragment";

    /**
     * Argument keys; HAIR_CATEGORY and HAIR_OPERATION are not argument keys but the strings
     * carried by the ChoiceEvents that the two click handlers post.
     */
    private static final String ARG_SEX = "arg_sex";
    private static final String ARG_GCLASS = "arg_g_class";
    private static final String HAIR_CATEGORY = "hair_category";
    private static final String HAIR_OPERATION = "hair_operation";
    private static final String CHOOSE_POSITION = "CHOOSE_POSITION";
    private static final String IS_LOCATION = "IS_LOCATION";

    /**
     * Defaults that apply only when no arguments bundle is set; with a bundle, a missing key makes
     * getString return null.
     */
    private String mCheckedSex = "1";
    private String mGClass = "1";

    private LinearLayoutManager mLayoutManager = null;
    private HairCtlStyleAdapter mAdapter = null;
    private LifecycleOwner mObservedOwner = null;

    /**
     * Index of the style to scroll to and to pass to the adapter; it is only read when
     * isLocationHair is true.
     */
    int choosePosition;
    boolean isLocationHair = false;

    /**
     * Sets position 0 and leaves IS_LOCATION out, so onCreate reads it as false and the list opens
     * at its start.
     */
    public static HairCtlStyleFragment newInstance(String sex,String gclass) {
        Bundle args = new Bundle();
        args.putString(ARG_SEX,sex);
        args.putString(ARG_GCLASS,gclass);
        args.putInt(CHOOSE_POSITION,0);
        HairCtlStyleFragment fragment = new HairCtlStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used when a given style must be shown; position counts within the extra styles only, because
     * initRecyclerData adds the built-in count to it.
     */
    public static HairCtlStyleFragment newInstance(String sex,int position,String gclass,boolean isLocationHair) {
        Bundle args = new Bundle();
        args.putString(ARG_SEX,sex);
        args.putString(ARG_GCLASS,gclass);
        args.putInt(CHOOSE_POSITION,position);
        args.putBoolean(IS_LOCATION,isLocationHair);
        HairCtlStyleFragment fragment = new HairCtlStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null) {
            mCheckedSex = bundle.getString(ARG_SEX);
            mGClass = bundle.getString(ARG_GCLASS);
            choosePosition = bundle.getInt(CHOOSE_POSITION,0);
            isLocationHair = bundle.getBoolean(IS_LOCATION,false);

            // An empty class falls back to "1" because initRecyclerData parses mGClass as an int;
            // a null or non-numeric value is not caught here and would throw there.
            if ("".equals(mGClass)){
                mGClass = "1";
            }
        }
        // Registered here and unregistered in onDestroy, so events still arrive while no view
        // exists; onChoiceEvent checks getView() before it touches any view.
        EventBusUtils.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hair_ctl_style_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Horizontal and not reversed; it is set before initRecyclerData attaches the adapter.
        mLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(mLayoutManager);
        initRecyclerData();
    }

    /**
     * Rebuilds the list for the current mCheckedSex and mGClass, on the first lazy init and again
     * after each sex or class change.
     */
    public void initRecyclerData(){
        mCategory.setText(OtherUtils.hairCategorySelection(Integer.parseInt(mGClass)));
        ImageUtils.loadImage(InitApp.AppContext,InitHairArray.initHairCategoryIcn(mCheckedSex,mGClass),mCategoryIcon);

        //发型数组
        List<JsonBean.HairStyleBean> list = InitHairArray.initHair(mCheckedSex,mGClass);

        // Shifts the saved index past the built-in styles so it points into the extra styles
        // appended next; with 12 built-in styles and position 3 it becomes 15.
        if (isLocationHair){
            choosePosition = choosePosition + list.size();
        }

        //附加发型数组
        list.addAll(HairJsonUtils.newInstance().getSexNameClassHairStyle(mCheckedSex,mGClass));

        // The first call creates and attaches the adapter; isLocationHair picks the constructor
        // that also takes the start index and scrolls the view to that item.
        if (mAdapter == null){
            if (isLocationHair){
                mAdapter = new HairCtlStyleAdapter(choosePosition,list);
            }else{
                mAdapter = new HairCtlStyleAdapter(list);
            }
            mRecycler.setAdapter(mAdapter);

            if (isLocationHair){
                mRecycler.scrollToPosition(choosePosition);
            }
        }else{
            // Later calls keep the same adapter, scroll back to the first item and hand over the
            // new list; any exception is printed rather than passed on.
            try {
                mRecycler.scrollToPosition(0);
                mAdapter.setmList(list);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The observers are added once per view.
        if (mObservedOwner == getViewLifecycleOwner()) return;
        mObservedOwner = getViewLifecycleOwner();

        // Each observer first posts a show-load event, and the block given to
        // ThreadUtils.runOnUIThread with 1000 ends by posting the hide, so the loader is cleared
        // whether or not any rows are refreshed.
        LiveEventBus
                .get(UserEvent.class)
                .observe(getViewLifecycleOwner(), userEvent -> {
                    EventBusUtils.postMainShowLoad();
                    ThreadUtils.runOnUIThread(1000,()->{
                        LogUtils.e("test_", userEvent.getType(),GlobalData.isPurchaceSubscribe());
                        // Refreshes every row only for type 1001, while the fragment is visible
                        // and GlobalData reports a subscription.
                        if (userEvent.getType()==1001){
                            if (isVisible()) {
                                if (mAdapter != null && GlobalData.isPurchaceSubscribe()) {
                                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
                                }
                            }
                        }
                        EventBusUtils.postMainHideLoad();
                    });
                });

        LiveEventBus
                .get(PurchaseEvent.class)
                .observe(getViewLifecycleOwner(), purchase -> {
                    EventBusUtils.postMainShowLoad();
                    ThreadUtils.runOnUIThread(1000,()->{
                        // Same refresh for a purchase of type 1001, but without the subscription
                        // check.
                        if (purchase.getType()== 1001){
                            if (isVisible()){
                                if (mAdapter!=null){
                                    mAdapter.notifyItemRangeChanged(0,mAdapter.getItemCount());
                                }
                            }
                        }
                        EventBusUtils.postMainHideLoad();
                    });
                });
    }

    @Subscribe
    public void onChoiceEvent(ChoiceEvent event){
        // 1005 and 1011 replace the sex or the class; with no view the new value is only stored
        // for a later initRecyclerData call. 1016 calls random on the adapter and is ignored
        // before the adapter exists.
        switch (event.getType()){
            case 1005:
                mCheckedSex = event.getString();
                if (getView() != null) initRecyclerData();
                break;
            case 1011:
                mGClass = event.getString();
                if (getView() != null) initRecyclerData();
                break;
            case 1016:
                if(mAdapter == null) return;
                 mAdapter.random();
                break;
            default:
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields; the adapter and layout manager fields keep their
        // objects.
        unbinder.unbind();
    }

    @OnClick({R.id.mFrame})
    public void onMFrameClicked() {
        // A click on the category frame posts type 1008 for other subscribers; this fragment's own
        // onChoiceEvent has no case for it.
        EventBusUtils.post(new ChoiceEvent(1008, HAIR_CATEGORY));
    }

    @OnClick(R.id.mChange)
    public void onMChangeClicked() {
        // Same for the change button, with type 1009.
        EventBusUtils.post(new ChoiceEvent(1009, HAIR_OPERATION));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.mCategory)
    TextView mCategory;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mCategoryIcon)
    ImageView mCategoryIcon;

    @BindView(R.id.mChange)
    ImageView mChange;
    @BindView(R.id.mFrame)
    FrameLayout mFrame;

    /**
     * Holds the binding made in onCreateView; it can be unbound only once.
     */
    Unbinder unbinder;
}
