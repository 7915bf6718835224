/*
 * Shows two lists built from the same asset JSON file: a horizontal consultation row and a
 * two-column grid of all types. onLazyInitView starts two background tasks. Each reads and parses
 * the file into its own SearchBean, then attaches an adapter on the main thread that reports
 * clicks back to this fragment through the two listener interfaces. Clicks open sibling screens
 * through the parent MainFragment. View fields are bound in onCreateView and cleared in
 * onDestroyView, so each task checks its list for null before touching it.
 */
package com.peldeto.hairsalonstyles.ui.fragment.search;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.search.AllTypeAdapter;
import com.peldeto.hairsalonstyles.adapter.search.ConsultationAdapter;
import com.peldeto.hairsalonstyles.base.BaseMainFragment;
import com.peldeto.hairsalonstyles.bean.SearchBean;
import com.peldeto.hairsalonstyles.listener.search.AllTypeListener;
import com.peldeto.hairsalonstyles.listener.search.ConsultationListener;
import com.peldeto.hairsalonstyles.ui.fragment.MainFragment;
import com.peldeto.hairsalonstyles.ui.fragment.make.hairrecommend.HairDetectionFragment;
import com.peldeto.hairsalonstyles.ui.fragment.search.category.HairCategoryFragment;
import com.peldeto.hairsalonstyles.ui.fragment.shop.tab.TodayFreeFragment;
import com.peldeto.hairsalonstyles.utils.assets.AssetsManager;
import com.peldeto.hairsalonstyles.utils.other.Debug;

import java.util.List;

public class SearchMainFragment extends BaseMainFragment implements ConsultationListener,
        AllTypeListener {

    @BindView(R.id.mInformation)
    RecyclerView mInformation;
    @BindView(R.id.mAll)
    RecyclerView mAll;

    /**
     * Holds the binding made in onCreateView; unbinding it sets mInformation and mAll to null.
     */
    private Unbinder unbinder = null;
    private static final String TAG = "SearchMainFragment";
    private ConsultationAdapter consultationAdapter = null;
    private AllTypeAdapter allTypeAdapter = null;

    /**
     * Takes no parameters, so the argument bundle stays empty.
     */
    public static SearchMainFragment newInstance() {

        Bundle args = new Bundle();
        SearchMainFragment fragment = new SearchMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the list fields to null here is what lets a task that finishes after the view is
        // gone skip attaching its adapter. This relies on onCreateView having run first, since
        // unbinder starts as null.
        unbinder.unbind();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //信息、所有使用同一个json
        new LoadConsultationAdapter().execute("json/class.json");
        // Each task parses its own SearchBean, so the consultation task inserting an entry at
        // index 0 does not shift the positions shown in the grid.
        new LoadAllTypeAdapter().execute("json/class.json");

    }

    @Override
    public void onClickConsultationItem(int position, SearchBean.ClassBean classBean) {
        Debug.debug(TAG, "position:" + position);
        Debug.debug(TAG, "classBean:" + classBean.getNamech());
        // Position 0 is where LoadConsultationAdapter inserts its consultation entry, and only
        // that position opens hair detection; other positions are only logged.
        if (position == 0) {
            ((MainFragment) getParentFragment()).startBrotherFragment
                    (HairDetectionFragment.newInstance());
        }
    }

    @Override
    public void onClickAllTypeItem(int position, SearchBean.ClassBean classBean) {
        // Position 0 opens TodayFreeFragment. Positions 1 to 9 pass the position itself as the
        // category, which HairCategoryFragment uses as a 1-based title index: position 3 shows
        // titles[2]. Any other position does nothing.
        switch (position) {
            case 0:
                ((MainFragment) getParentFragment()).startBrotherFragment(
                        TodayFreeFragment.newInstance());
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                ((MainFragment) getParentFragment()).startBrotherFragment(
                        HairCategoryFragment.newInstance(position));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickAllTypeFindItem(int position, SearchBean.ClassBean classBean) {
        // Only logs the click; no screen is opened.
        Debug.debug(TAG, "position:" + position);
        Debug.debug(TAG, "findBean:" + classBean.getNamech());
    }

    /**
     * 加载json 转化为Bean 显示界面
     */
    private class LoadConsultationAdapter extends AsyncTask<String, Void, SearchBean> {

        @Override
        protected SearchBean doInBackground(String... strings) {
            SearchBean searchBean = null;
            try {
                // strings[0] is the asset path given to execute. Only JsonSyntaxException is
                // caught; in that case searchBean stays null and onPostExecute skips the whole
                // setup.
                String searchShowJson = AssetsManager.getAssetsJSON(getContext(), strings[0]);
                searchBean = new Gson().fromJson(searchShowJson, SearchBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            return searchBean;
        }

        @Override
        protected void onPostExecute(SearchBean searchBean) {
            super.onPostExecute(searchBean);
            // mInformation is null once the view has been unbound, as mAll is below.
            if (searchBean != null && mInformation != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                        (getContext(), LinearLayoutManager.HORIZONTAL, false);

                // Builds an entry that is not in the JSON, storing a drawable resource id as a
                // string in the big field.
                SearchBean.ClassBean consultation = new SearchBean.ClassBean();
                consultation.setBig(String.valueOf(R.drawable.recomm));
                consultation.setNamech(getResources().getString(R.string.stringConsultation));
                consultation.setName(getResources().getString(R.string.stringConsultation));

                List<SearchBean.ClassBean> classBeans = searchBean.getClassX();
                // Inserting at the front grows the row by one. With 8 classes in the JSON, the row
                // shows 9 items, with the consultation entry at 0.
                classBeans.add(0, consultation);
                searchBean.setClassX(classBeans);

                // Passes the row's measured height at this moment, which is 0 if the view has not
                // been measured yet.
                consultationAdapter = new ConsultationAdapter(searchBean,
                        mInformation.getMeasuredHeight(), SearchMainFragment.this);
                mInformation.setLayoutManager(linearLayoutManager);
                mInformation.setAdapter(consultationAdapter);
            }
        }
    }

    /**
     * 加载json 转化为Bean 显示界面
     */
    private class LoadAllTypeAdapter extends AsyncTask<String, Void, SearchBean> {

        @Override
        protected SearchBean doInBackground(String... strings) {
            SearchBean searchBean = null;
            try {
                String searchShowJson = AssetsManager.getAssetsJSON(getContext(), strings[0]);
                searchBean = new Gson().fromJson(searchShowJson, SearchBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            return searchBean;
        }

        @Override
        protected void onPostExecute(SearchBean searchBean) {
            super.onPostExecute(searchBean);
            if (searchBean != null) {
                // Two columns; the layout manager is only used if mAll is still bound.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                if (mAll != null) {
                    // Passes the grid's measured width at this moment; it is 0 if the view has not
                    // been measured yet.
                    allTypeAdapter = new AllTypeAdapter(searchBean,
                            mAll.getMeasuredWidth(), SearchMainFragment.this);
                    mAll.setLayoutManager(gridLayoutManager);
                    mAll.setAdapter(allTypeAdapter);
                }
            }
        }
    }
}
