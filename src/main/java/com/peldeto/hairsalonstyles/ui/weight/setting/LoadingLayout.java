package com.peldeto.hairsalonstyles.ui.weight.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.peldeto.hairsalonstyles.R;

/**
 * Switches between its content and its empty state: the child with id emptyLayout is the empty
 * state, every other child is content.
 */
public class LoadingLayout extends FrameLayout {

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        show(false);
    }

    public void showEmpty() {
        show(true);
    }

    private void show(boolean empty) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isEmptyView = child.getId() == R.id.emptyLayout;
            child.setVisibility(isEmptyView == empty ? VISIBLE : GONE);
        }
    }
}
