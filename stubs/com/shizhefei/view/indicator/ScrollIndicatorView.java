// Stands in for com.shizhefei.view.indicator.ScrollIndicatorView (ViewPagerIndicator, not served):
// a horizontally scrolling row of tabs with a sliding bar; tapping a tab selects it.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final TabStrip strip;
    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int selected = -1;
    private int scrollPosition;
    private float scrollOffset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        adapter.setObserver(this::rebuildTabs);
        rebuildTabs();
    }

    private void rebuildTabs() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < strip.getChildCount() ? strip.getChildAt(i) : null;
            View tab = adapter.getView(i, old, strip);
            if (tab != old) {
                if (old != null) {
                    strip.removeViewAt(i);
                }
                strip.addView(tab, i, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            final int position = i;
            tab.setOnClickListener(v -> setCurrentItem(position, true));
        }
        while (strip.getChildCount() > count) {
            strip.removeViewAt(count);
        }
        int current = selected;
        selected = -1;
        if (count > 0) {
            select(Math.max(0, Math.min(current, count - 1)));
        }
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        // The anim flag is ignored here: select() always scrolls smoothly to centre the new tab,
        // unlike the library, which jumps without animation when anim is false.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == selected) {
            return;
        }
        int pre = selected;
        select(item);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(strip.getChildAt(item), item, pre);
        }
    }

    private void select(int item) {
        selected = item;
        scrollPosition = item;
        scrollOffset = 0;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == item);
        }
        transition();
        post(() -> {
            View tab = strip.getChildAt(selected);
            if (tab != null) {
                smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
            }
        });
    }

    @Override
    public int getCurrentItem() {
        return selected;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        strip.invalidate();
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        onTransitionListener = listener;
        transition();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        transition();
    }

    private void transition() {
        if (onTransitionListener != null) {
            for (int i = 0; i < strip.getChildCount(); i++) {
                float percent = i == scrollPosition ? 1 - scrollOffset : i == scrollPosition + 1 ? scrollOffset : 0;
                onTransitionListener.onTransition(strip.getChildAt(i), i, percent);
            }
        }
        strip.invalidate();
    }

    private class TabStrip extends LinearLayout {
        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(android.view.Gravity.CENTER);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            boolean background = scrollBar != null && scrollBar.getGravity() == ScrollBar.Gravity.CENTENT_BACKGROUND;
            if (background) {
                drawBar(canvas);
            }
            super.dispatchDraw(canvas);
            if (scrollBar != null && !background) {
                drawBar(canvas);
            }
        }

        private void drawBar(Canvas canvas) {
            View tab = getChildAt(scrollPosition);
            if (tab == null) {
                return;
            }
            View next = getChildAt(scrollPosition + 1);
            float centre = tab.getLeft() + tab.getWidth() / 2f;
            float tabWidth = tab.getWidth();
            if (next != null) {
                centre += (next.getLeft() + next.getWidth() / 2f - centre) * scrollOffset;
                tabWidth += (next.getWidth() - tabWidth) * scrollOffset;
            }
            int w = scrollBar.getWidth((int) tabWidth);
            int h = scrollBar.getHeight(getHeight());
            float top;
            switch (scrollBar.getGravity()) {
                case TOP:
                case TOP_FLOAT:
                    top = 0;
                    break;
                case BOTTOM:
                case BOTTOM_FLOAT:
                    top = getHeight() - h;
                    break;
                default:
                    top = (getHeight() - h) / 2f;
            }
            View bar = scrollBar.getSlideView();
            bar.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            bar.layout(0, 0, w, h);
            int save = canvas.save();
            canvas.translate(centre - w / 2f, top);
            bar.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
