/*
 * Shows a horizontal list of cosmetic-lens choices for one style and broadcasts the item the user
 * taps. newInstance stores the style in the arguments, onCreate reads it back, and onCreateView
 * inflates and binds the list view. The list itself is built only on lazy init: built-in drawable
 * entries come first, then entries for the same style from MagicEyeJsonUtils. Taps reach
 * onClickItem through the CosmeticListener given to the adapter, and onDestroyView clears image
 * loads before unbinding.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.cosmeticcontactlense;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.make.cosmetic.CosmeticComicAdapter;
import com.peldeto.hairsalonstyles.bean.face.CosmeticJsonBean;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.listener.CosmeticListener;
import com.peldeto.hairsalonstyles.ui.weight.XRecyclerView;
import com.peldeto.hairsalonstyles.utils.json.MagicEyeJsonUtils;
import com.peldeto.hairsalonstyles.utils.make.InitCosmeticArray;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class CosmeticComicFragment extends SupportFragment implements CosmeticListener {
    public static final String STYLE = "CosmeticComicFragment_style";
    public static final String TAG = "CosmeticComicFragment";
    @BindView(R.id.mRecycler)
    XRecyclerView mRecycler;

    Unbinder unbinder;
    private LinearLayoutManager mLayoutManager = null;
    private CosmeticComicAdapter mCosmeticComicAdapter = null;
    private String mStyle = "";

    /**
     * Use this factory so the style survives fragment re-creation; onCreate reads it back under
     * the STYLE key.
     */
    public static CosmeticComicFragment newInstance(String style) {

        Bundle args = new Bundle();
        args.putString(STYLE, style);

        CosmeticComicFragment fragment = new CosmeticComicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the key is absent this yields null, and initRecycler then falls into the non-"0"
            // branch.
            mStyle = arguments.getString(STYLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.cosmetic_comic_fragment, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // init must run first because initRecycler sets an adapter on the list that needs its
        // layout manager.
        init();
        initRecycler();

    }

    private void init() {
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mRecycler.setLayoutManager(mLayoutManager);
    }

    /**
     * Only asks the adapter to rebind its current items; before lazy init the adapter is null and
     * nothing happens.
     */
    public void release() {
        if (mCosmeticComicAdapter != null)
            mCosmeticComicAdapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        List<CosmeticJsonBean.MagicEyeBean> datas = null;
        // Style "0" selects the comic array and any other value selects the ordinary one.
        if ("0".equals(mStyle)) {//漫画
            datas = intsToListCosmeticBean(InitCosmeticArray.getComics());
        } else {
            datas = intsToListCosmeticBean(InitCosmeticArray.getOrdinarys());
        }

        List<CosmeticJsonBean.MagicEyeBean> magicBeans = MagicEyeJsonUtils.newInstance()
                .getMagicBean(mStyle);
        // datas is a new ArrayList from intsToListCosmeticBean, so it can grow; built-in entries
        // stay ahead of the fetched ones.
        datas.addAll(magicBeans);

        // The measured height is whatever the last layout pass produced, and it is 0 if the view
        // has not been measured yet.
        mCosmeticComicAdapter = new CosmeticComicAdapter(datas, mRecycler.getMeasuredHeight(), this);
        mRecycler.setAdapter(mCosmeticComicAdapter);
        mCosmeticComicAdapter.setAnimationFirstOnly(false);
        mCosmeticComicAdapter.setAnimationEnable(true);
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        try {
            if (mRecycler != null) {
                // Runs while mRecycler is still bound, because unbind below sets it to null.
                Glide.with(InitApp.getContext()).clear(mRecycler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        unbinder.unbind();
    }

    /**
     * Each resource id becomes a bean whose small field is the id as a decimal string, for example
     * 42 becomes "42", flagged with setRes(true) so it can be told apart from fetched entries.
     */
    public List<CosmeticJsonBean.MagicEyeBean> intsToListCosmeticBean(int[] res) {
        List<CosmeticJsonBean.MagicEyeBean> magicEyeBeanList = new ArrayList<>();
        for (int i = 0; i < res.length; i++) {
            CosmeticJsonBean.MagicEyeBean orderBean = new CosmeticJsonBean.MagicEyeBean();
            orderBean.setSmall(res[i] + "");
            orderBean.setRes(true);
            magicEyeBeanList.add(orderBean);
        }
        return magicEyeBeanList;
    }

    @Override
    public void onClickItem(int pos, CosmeticJsonBean.MagicEyeBean bean) {
        EventBusUtils.post(new ChoiceEvent(1026, bean));

    }
}
