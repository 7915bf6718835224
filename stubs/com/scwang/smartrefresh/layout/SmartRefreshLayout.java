// Stands in for com.scwang.smartrefresh.layout.SmartRefreshLayout 1.x (not served; 2.x has another package):
// pull the content down past the trigger height (or call autoRefresh) to refresh; the listener is told,
// and finishRefresh slides the content back. A RefreshHeader child is shown above the content.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Supports only pull-down refresh: there is no footer or pull-up load-more as in the 1.x library,
 * so the load-more calls only set flags.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int defaultTrigger;
    private OnRefreshListener onRefreshListener;
    private RefreshState state = RefreshState.None;
    private ValueAnimator animator;
    private float offset;
    private float downY;
    private boolean dragging;
    private boolean loadingMore;
    private boolean loadmoreFinished;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                return (RefreshHeader) getChildAt(i);
            }
        }
        return null;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof RefreshHeader)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int triggerHeight() {
        RefreshHeader header = getRefreshHeader();
        return header != null && header.getView().getHeight() > 0 ? header.getView().getHeight() : defaultTrigger;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state == RefreshState.Refreshing) {
            return false;
        }
        post(this::startRefresh);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
        }
        // Slides back at once without asking the header for a finish delay, which the library's
        // header onFinish returns.
        animateOffset(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loadingMore = false;
        return this;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    public boolean isLoadmoreFinished() {
        return loadmoreFinished;
    }

    private void startRefresh() {
        if (state == RefreshState.Refreshing) {
            return;
        }
        setState(RefreshState.Refreshing);
        animateOffset(triggerHeight());
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        RefreshHeader header = getRefreshHeader();
        if (header != null && old != newState) {
            header.onStateChanged(this, old, newState);
        }
    }

    private void animateOffset(float to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
        if (to == 0) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (state != RefreshState.Refreshing) {
                        setState(RefreshState.None);
                    }
                }
            });
        }
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        RefreshHeader header = getRefreshHeader();
        if (header != null) {
            // The header always slides with the content and its SpinnerStyle is never read,
            // whereas the library lays out Scale, FixedBehind and other styles differently.
            header.getView().setTranslationY(offset - header.getView().getHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != RefreshState.Refreshing && ev.getY() - downY > touchSlop
                        && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.Refreshing) {
                    return true;
                }
                setOffset(Math.max(0, (ev.getY() - downY) / 2));
                setState(offset >= triggerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state != RefreshState.Refreshing) {
                    animateOffset(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
