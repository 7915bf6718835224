/*
 * Shows the hairstyles of one category in a two-column staggered grid with pull-to-refresh. The
 * category index comes from the arguments: onCreate reads it, onCreateView sets the toolbar title
 * from it, and onLazyInitView loads the matching list and wires item clicks. Tapping an item the
 * user may use opens a photo-source dialog; each choice goes through startFragment, which
 * downloads and saves the large image if it is missing before starting HairCtlMainFragment. A paid
 * item without access posts a MainEvent instead. Network state switches between the empty layout
 * and the list, both at start and on refresh.
 */
package com.peldeto.hairsalonstyles.ui.fragment.search.category;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.decoration.SpaceItemDecoration;
import com.peldeto.hairsalonstyles.adapter.search.HairCatagoryAdapter;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.HairCtlMainFragment;
import com.peldeto.hairsalonstyles.utils.constants.Constants;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;
import com.peldeto.hairsalonstyles.utils.other.NetWorkUtils;
import com.peldeto.hairsalonstyles.utils.share.SaveBigAsyn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class HairCategoryFragment extends BaseBackFragment implements OnRefreshListener {

    /**
     * Key under which newInstance stores the category and onCreate reads it back.
     */
    public static final String HAIR_CATEGORY = "HAIR_CATEGORY";
    private static final String IS_MAIN_WALL = "IS_MAIN_WALL";
    /**
     * Stays 0 when the fragment has no arguments.
     */
    int category = 0;
    HairCatagoryAdapter hairCatagoryAdapter;
    List<JsonBean.HairStyleBean> hairList;
    Unbinder unbinder;
    @BindArray(R.array.array_hair_styles)
    String[] titles;
    @BindView(R.id.hairListView)
    RecyclerView hairListView;
    @BindView(R.id.emptyLayout)
    View emptyLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    public static HairCategoryFragment newInstance(int category) {

        Bundle args = new Bundle();
        args.putInt(HAIR_CATEGORY, category);
        HairCategoryFragment fragment = new HairCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getInt(HAIR_CATEGORY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_category_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The category is 1-based: category 1 shows titles[0]. SearchMainFragment passes values 1
        // to 9.
        toolbar.setTitle(titles[category - 1]);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        initToolbar(toolbar);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        smartRefresh.setOnRefreshListener(this);
        // The lookup key is the category number as a string, for example "3". The same list object
        // is then given to the adapter.
        hairList = HairJsonUtils.newInstance().getTempletListByNameClass(String.valueOf(category));
        hairCatagoryAdapter = new HairCatagoryAdapter(hairList);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        hairListView.setLayoutManager(staggeredGridLayoutManager);
        hairListView.addItemDecoration(new SpaceItemDecoration(5));
        hairListView.setAdapter(hairCatagoryAdapter);
        hairCatagoryAdapter.setOnItemClickListener((adapter, view, position) -> {

            //根据Pay确定是否是付费项
            JsonBean.HairStyleBean hairStyleBean = this.hairList.get(position);
            // position indexes hairList, the same list the adapter shows, so the clicked item and
            // the looked-up bean match.
            int positionByBean = HairJsonUtils.newInstance().getHairPositionByBean(hairStyleBean);
            // A pay value of "0" means free; any other value, including null, counts as paid.
            boolean isPay = !TextUtils.equals(hairStyleBean.getPay(), "0");
            //免费项、订阅用户或已解锁时可使用模板
            if (!isPay || GlobalData.isPurchaceSubscribe() || Constants.IS_UNLOCK_HAIR) {
                // The one-time unlock is used up only when it opened a paid item, even for a
                // subscriber. Opening a free item leaves it set.
                if (isPay && Constants.IS_UNLOCK_HAIR) {
                    Constants.IS_UNLOCK_HAIR = false;
                }
                CustomDialog customDialog = new CustomDialog();
                customDialog.setActivity(_mActivity);
                customDialog.setCallback(new CustomDialog.Callback() {
                    // All three choices do the same thing and differ only in which callback fires.
                    // Each one forwards the TAG string it receives to HairCtlMainFragment.
                    @Override
                    public void onCamera(String TAG) {
                        startFragment(hairStyleBean, HairCtlMainFragment.newInstance(hairStyleBean.getStyle(),
                                hairStyleBean.getNameclass(),
                                positionByBean, TAG, true));
                    }

                    @Override
                    public void onLastPhoto(String TAG) {
                        startFragment(hairStyleBean, HairCtlMainFragment.newInstance(hairStyleBean.getStyle(),
                                hairStyleBean.getNameclass(),
                                positionByBean, TAG, true));
                    }

                    @Override
                    public void onAlbum(String TAG) {
                        startFragment(hairStyleBean, HairCtlMainFragment.newInstance(hairStyleBean.getStyle(),
                                hairStyleBean.getNameclass(),
                                positionByBean, TAG, true));
                    }

                });
                customDialog.show(getFragmentManager(), "");
            } else {
                //未解锁的付费项：发送主界面事件
                EventBusUtils.post(new MainEvent(1016, new Integer[]{1002, 1001}));
            }
        });
        // The list is filled whether or not there is a network; only the visibility of the list
        // and the empty layout depends on it.
        if (!NetWorkUtils.isNetworkConnected(_mActivity, false)) {
            emptyLayout.setVisibility(View.VISIBLE);
            hairListView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            hairListView.setVisibility(View.VISIBLE);

        }
    }

    @OnClick(R.id.emptyLayout)
    public void onClickEmptyLayout() {
        // autoRefresh leads to onRefresh, because onLazyInitView registered this fragment as the
        // refresh listener.
        smartRefresh.autoRefresh();
    }

    public void startFragment(final JsonBean.HairStyleBean hairStyleBean, final SupportFragment fragment) {
        // The local file name is the item's big value inside the save directory. This is the same
        // name the download below uses, so once the file is saved a later tap skips the download.
        File targetFile = new File(DirConstants.SAVE_HAIR_BIG_PATH, hairStyleBean.getBig());
        if (!targetFile.exists()) {
            // Shows a loading state through the event bus; the matching hide is posted in
            // onDestroyView.
            EventBusUtils.postMainShowLoad();
            SimpleTarget<Bitmap> bitmapSimpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    new SaveBigAsyn(DirConstants.SAVE_HAIR_BIG_PATH + "/", hairStyleBean.getBig(), new SaveBigAsyn.SaveBigCallBack() {
                        @Override
                        public void complete() {
                            // Starts the editor only after the bitmap has been written to disk, and
                            // only while this screen is still shown.
                            if (!isAdded()) return;
                            HairCategoryFragment.this.start(fragment);
                        }

                        @Override
                        public void failure(Exception e) {

                        }
                    }).execute(resource);
                }
            };
            // The download URL is the JSON root URL followed by the same big name used for the
            // local file.
            Uri uri = Uri.parse(HairJsonUtils.newInstance().getRootUrl() + hairStyleBean.getBig());
            ImageUtils.loadBitmap(_mActivity, uri, bitmapSimpleTarget);
        } else {
            // The image is already on disk, so the editor starts at once without showing the
            // loading state.
            start(fragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides any loading state that startFragment showed for a download, since this screen is
        // leaving.
        EventBusUtils.postMainHideLoad();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            if (!NetWorkUtils.isNetworkConnected(_mActivity, false)) {
                emptyLayout.setVisibility(View.VISIBLE);
                hairListView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                hairListView.setVisibility(View.VISIBLE);
                // Redraws the same hairList; the data is not reloaded.
                hairCatagoryAdapter.notifyDataSetChanged();
            }
            // Called in both network branches, so the refresh indicator stops either way.
            smartRefresh.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
