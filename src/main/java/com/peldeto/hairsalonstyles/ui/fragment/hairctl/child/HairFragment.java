package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.adapter.hairctl.HairCtlStyleAdapter;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.json.InitHairArray;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * One category page of the real-time camera: the styles of one sex and class in a row, through
 * HairCtlStyleAdapter, so a pick posts ChoiceEvent 1006 (drawable) or 1007 (file) with its index
 * like the hair control's style list. selectIndex marks the picked style, -1 none.
 */
public class HairFragment extends SupportFragment {
    private static final String ARG_SEX = "arg_sex";
    private static final String ARG_GCLASS = "arg_g_class";
    private static final String ARG_SELECT_INDEX = "arg_select_index";

    private String mCheckedSex = "1";
    private String mGClass = "1";
    private int mSelectIndex = -1;
    private HairCtlStyleAdapter mAdapter = null;

    /**
     * @param gclass the class, 1-based
     */
    public static HairFragment newInstance(String sex, String gclass, int selectIndex) {
        Bundle args = new Bundle();
        args.putString(ARG_SEX, sex);
        args.putString(ARG_GCLASS, gclass);
        args.putInt(ARG_SELECT_INDEX, selectIndex);
        HairFragment fragment = new HairFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCheckedSex = bundle.getString(ARG_SEX);
            mGClass = bundle.getString(ARG_GCLASS);
            mSelectIndex = bundle.getInt(ARG_SELECT_INDEX, -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(inflater.getContext());
        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Bundled styles first, then the catalogue's, as in the hair control.
        List<JsonBean.HairStyleBean> list = InitHairArray.initHair(mCheckedSex, mGClass);
        list.addAll(HairJsonUtils.newInstance().getSexNameClassHairStyle(mCheckedSex, mGClass));
        mAdapter = new HairCtlStyleAdapter(mSelectIndex, list);
        recycler.setAdapter(mAdapter);
        if (mSelectIndex >= 0) {
            recycler.scrollToPosition(mSelectIndex);
        }
        return recycler;
    }

    /**
     * Marks the style at index as picked; -1 clears the mark.
     */
    public void setSelectItemHair(int index) {
        mSelectIndex = index;
        if (mAdapter != null) {
            mAdapter.setSelectIndex(index);
        }
    }
}
