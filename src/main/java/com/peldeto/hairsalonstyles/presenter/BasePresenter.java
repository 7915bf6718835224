/*
 * Base for presenters that hold their view through a WeakReference, which does not keep the view
 * from being collected, and that check connectivity before requests. attachView must be called
 * before getView returns anything, and setContext before isNetWork can query NetWorkUtils.
 * detachView drops the reference.
 */
package com.peldeto.hairsalonstyles.presenter;

import android.content.Context;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.utils.other.NetWorkUtils;
import com.peldeto.hairsalonstyles.view.BaseView;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends BaseView> {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    private WeakReference<T> mViewRef;

    public void attachView(T view) {
        mViewRef = new WeakReference<>(view);
    }

    /**
     * Null when the view was never attached, has been detached, or has been garbage collected.
     */
    protected T getView() {
        return isViewAttached() ? mViewRef.get() : null;
    }

    /**
     * Returns true when connected. Otherwise it shows the no-network message, hides loading on an
     * attached view, and returns false. Any exception during the check counts as connected, so the
     * request goes ahead.
     */
    public boolean isNetWork() {
        try {
            if (NetWorkUtils.isNetworkConnected(context, false)) {
                return true;
            }
            if (getView() != null) {
                getView().onError(R.string.stringNoNetwork);
                getView().hideLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Same as isNetWork(), but the view is told only when showError is true.
     */
    public boolean isNetWork(boolean showError) {
        try {
            if (NetWorkUtils.isNetworkConnected(context, false)) {
                return true;
            }
            if (showError && getView() != null) {
                getView().onError(R.string.stringNoNetwork);
                getView().hideLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    private boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

}
