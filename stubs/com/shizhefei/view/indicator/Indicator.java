// Stands in for com.shizhefei.view.indicator.Indicator (ViewPagerIndicator, not served): a tab strip's contract.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionListener listener);

    /** Follows the pager while it scrolls: the bar slides and the tabs' transitions run. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Called for each tab as the selection moves; selectPercent is 1 for the selected tab, 0 for the others. */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    abstract class IndicatorAdapter {
        private Runnable observer;

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        void setObserver(Runnable observer) {
            this.observer = observer;
        }

        public void notifyDataSetChanged() {
            if (observer != null) {
                observer.run();
            }
        }
    }
}
