package com.peldeto.hairsalonstyles.listener;

import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/**
 * Colours each tab's text between the unselected and the selected colour as the selection moves.
 */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private int selectColor;
    private int unSelectColor;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(blend(unSelectColor, selectColor, selectPercent));
        }
    }

    private static int blend(int from, int to, float percent) {
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            color |= (a + Math.round((b - a) * percent)) << shift;
        }
        return color;
    }
}
