package com.peldeto.hairsalonstyles.listener;

import android.animation.ArgbEvaluator;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/**
 * Colours a tab's text between the unselected and the selected colour as the selection moves
 * onto or away from it. The tab view is the TextView.
 */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int selectColor;
    private int unSelectColor;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        ((TextView) view).setTextColor((int) evaluator.evaluate(selectPercent, unSelectColor, selectColor));
    }
}
