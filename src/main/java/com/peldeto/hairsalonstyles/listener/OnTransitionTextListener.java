package com.peldeto.hairsalonstyles.listener;

import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/**
 * Tints a tab (a TextView) between the unselected and the selected colour as the selection moves.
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
        ((TextView) view).setTextColor(blend(unSelectColor, selectColor, selectPercent));
    }

    private static int blend(int from, int to, float percent) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * percent);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * percent);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * percent);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * percent);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
