/*
 * Shows a browse screen with a toolbar and a pull-to-refresh area. The first lazy init starts a
 * refresh. Every refresh shows content, then after two seconds switches the loading layout to its
 * empty state and ends the refresh animation. unbind in onDestroyView nulls the bound view fields,
 * so delayed work must check them before use.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.vote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.ui.weight.setting.LoadingLayout;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BrowseFragment extends BaseBackFragment implements OnRefreshListener {
    private static final String TAG = "BrowseFragment";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;

    public static BrowseFragment newInstance() {
        final Bundle args = new Bundle();
        final BrowseFragment fragment = new BrowseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.make_vote_browse_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        initToolbar(toolbar); // 初始化toolbar
        toolbar.setTitle(R.string.stringBrowse);
        // Returns the result of attachToSwipeBack rather than the raw inflated view.
        return attachToSwipeBack(view);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mRefreshLayout.autoRefresh();
        mLoadingLayout.showContent();
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        // The hide-load event is posted before the base teardown runs and before unbind clears the
        // view fields.
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mLoadingLayout != null) {
            mLoadingLayout.showContent();
        }
        // With no layout to post on, the method stops once content is shown and the refresh is
        // never finished from here.
        if (refreshLayout == null) {
            return;
        }
        // Nothing is loaded during the 2000 ms delay, so each refresh ends in the empty state.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // views are cleared once the fragment's view is destroyed
                if (mLoadingLayout == null || mRefreshLayout == null) {
                    return;
                }
                mLoadingLayout.showEmpty();
                mRefreshLayout.finishRefresh();
            }
        }, 2000);
    }
}
