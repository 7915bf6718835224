/*
 * Swipe-back version of the MVP base fragment. The presenter is created and attached in onCreate,
 * and the layout is inflated and bound in onCreateView, then wrapped by attachToSwipeBack so the
 * page can be dragged away. Lazy init runs initView, then initData. Teardown happens in onDestroy
 * rather than onDestroyView, and it first asks for the loading indicator to be hidden. The class
 * also colours a toolbar from settings and wires its back arrow.
 */
package com.peldeto.hairsalonstyles.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.presenter.BasePresenter;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.SettingUtils;
import com.peldeto.hairsalonstyles.view.BaseView;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * Fragment基类
 *
 * @param <V>
 * @param <T>
 */
public abstract class BaseMVPSwipeBackFragment<V extends BaseView, T extends BasePresenter<V>> extends SwipeBackFragment implements View.OnTouchListener {
    protected View rootLayout;
    protected T presenter;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // Unchecked cast: the subclass must implement V, or the mismatch shows only when the
            // presenter calls the view.
            presenter.attachView((V) this);
            presenter.setContext(_mActivity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        rootLayout = view;
        unbinder = ButterKnife.bind(this, view);
        // Touches on the root view go to the subclass's onTouch.
        view.setOnTouchListener(this);
        if (isRegistEventBus()) {
            register();
        }
        // Returns the swipe-back wrapper, not the inflated layout; rootLayout still refers to the
        // inner layout.
        return attachToSwipeBack(view);
    }

    /**
     * 指定 Toolbar 统一初始化
     * Toolbar 点击事件默认绑定了 pop 操作
     * 有特殊需求的再单独绑定
     */
    protected void initToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        // The colour is read once from the settings singleton; nothing in this class recolours the
        // toolbar later.
        toolbar.setBackgroundColor(SettingUtils.getInstance().getColor());
        toolbar.setNavigationIcon(R.drawable.ic_black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops directly; unlike BaseBackFragment, there is no back() hook to override
                // here.
                pop();
            }
        });
    }

    protected void initToolbar(Toolbar toolbar, Handler.Callback callback) {
        this.toolbar = toolbar;
        toolbar.setBackgroundColor(SettingUtils.getInstance().getColor());
        toolbar.setNavigationIcon(R.drawable.ic_black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Message passed is null, so the callback must not read it.
                callback.handleMessage(null);
            }
        });
    }

    private Toolbar toolbar;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initView runs before initData, so data loading can rely on widgets already being set up.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Posted before the try, so the loading indicator is hidden even if a later step throws.
        EventBusUtils.postMainHideLoad();
        // One try covers every step: a failure in an early step skips unregistering and detaching
        // the presenter.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
            super.onDestroy();
            hideSoftInput();
            if (isRegistEventBus()) {
                unRegister();
            }
            if (presenter != null) {
                presenter.detachView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    protected void register() {
        EventBusUtils.register(this);
    }

    protected void unRegister() {
        EventBusUtils.unregister(this);
    }

    protected abstract int getLayoutId();

    //CREATE PRESENTER
    protected abstract T createPresenter();

    //INITIATE WIDGET
    protected abstract void initView();

    //INITIATE DATA
    protected abstract void initData();

    //IS REGIST EVENTBUS
    protected abstract boolean isRegistEventBus();

    public void showLoad() {
        EventBusUtils.postMainShowLoad();
    }

    public void hideLoad() {
        EventBusUtils.postMainHideLoad();
    }

    /**
     * Posts the resource with type 1032; Success posts 1034.
     */
    public void Error(int resId) {
        EventBusUtils.postToast(1032, resId);
    }

    public void Success(int resId) {
        EventBusUtils.postToast(1034, resId);
    }
}
