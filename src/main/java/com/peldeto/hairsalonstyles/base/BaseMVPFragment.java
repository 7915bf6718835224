/*
 * Base fragment that ties a presenter and a ButterKnife-bound layout to the lifecycle. onCreate
 * creates and attaches the presenter. onCreateView inflates and binds the layout and may register
 * on the event bus. The lazy-init hook runs initView and then initData, and onDestroyView undoes
 * these steps in turn. Loading and toast helpers post events instead of touching views.
 */
package com.peldeto.hairsalonstyles.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldeto.hairsalonstyles.presenter.BasePresenter;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.view.BaseView;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment基类
 *
 * @param <V>
 * @param <T>
 */
public abstract class BaseMVPFragment<V extends BaseView, T extends BasePresenter<V>> extends SupportFragment implements View.OnTouchListener {
    protected View rootLayout;
    /**
     * Null when createPresenter returns null; every use in this class checks for that.
     */
    protected T presenter;
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // The subclass must implement V; the cast is unchecked, so a mismatch shows only when
            // the presenter calls the view.
            presenter.attachView((V) this);
            presenter.setContext(_mActivity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        rootLayout = view;
        unbinder = ButterKnife.bind(this, view);
        // Touches on the root view go to this fragment's onTouch, which subclasses must supply.
        view.setOnTouchListener(this);

        if (isRegistEventBus()) {
            register();
        }
        // Empty hook, called on every view creation after binding and registration.
        initOpenPurchase();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // By this point the views are bound and the presenter attached, so both calls can use
        // them.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        // All steps share one try, so an exception in an early step skips the rest; for example,
        // the presenter would stay attached.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
            super.onDestroyView();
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

    public void Error(int resId) {
        // Posts the string resource with type 1032; Success uses 1034, and the receiver tells the
        // two apart by that type.
        EventBusUtils.postToast(1032, resId);
    }

    public void Success(int resId) {
        EventBusUtils.postToast(1034, resId);
    }

    public void initOpenPurchase() {

    }

}
