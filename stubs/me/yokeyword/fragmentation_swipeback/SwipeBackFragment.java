// Stand-in for Fragmentation's (me.yokeyword) fragmentation_swipeback.SwipeBackFragment: a drag from the
// left edge slides the page away (showing the page below, shifted by the parallax offset) and pops it.
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Unlike the library's, this stub has no swipe-enable or edge-level options, draws no shadow or
 * scrim, and ignores fling speed.
 */
public class SwipeBackFragment extends SupportFragment {
    private float parallaxOffset = 0.33f;

    public View attachToSwipeBack(View view) {
        SwipeLayout layout = new SwipeLayout(view.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(view);
        return layout;
    }

    public void setParallaxOffset(float offset) {
        parallaxOffset = offset;
    }

    private class SwipeLayout extends FrameLayout {
        private final float edge;
        private final int slop;
        private float downX;
        private boolean dragging;
        private View below;

        SwipeLayout(Context context) {
            super(context);
            edge = 20 * context.getResources().getDisplayMetrics().density;
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private boolean startsDrag(MotionEvent e) {
            if (!dragging && downX < edge && e.getX() - downX > slop) {
                dragging = true;
                Fragment f = below(getParentFragmentManager(), SwipeBackFragment.this);
                below = f != null ? f.getView() : null;
            }
            return dragging;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                dragging = false;
            }
            return e.getActionMasked() == MotionEvent.ACTION_MOVE && startsDrag(e);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            float dx = Math.max(0, e.getX() - downX);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return downX < edge;
                case MotionEvent.ACTION_MOVE:
                    if (startsDrag(e)) slide(dx);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A release pops the page only when the drag has passed a third of the width;
                    // the library's layout also pops on a fast rightward fling.
                    if (dragging && e.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                        if (below != null) below.setTranslationX(0);
                        pop();
                    } else if (dragging) {
                        slide(0);
                    }
                    dragging = false;
                    return true;
            }
            return false;
        }

        private void slide(float dx) {
            getChildAt(0).setTranslationX(dx);
            if (below == null) return;
            below.setVisibility(dx > 0 ? VISIBLE : GONE);
            below.setTranslationX(dx > 0 ? (dx - getWidth()) * parallaxOffset : 0);
        }
    }
}
