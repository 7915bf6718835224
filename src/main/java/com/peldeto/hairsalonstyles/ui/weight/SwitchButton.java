package com.peldeto.hairsalonstyles.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A two-position switch (0 left, 1 right); a tap moves it to the other position and reports it.
 */
public class SwitchButton extends View {
    public interface OnChangeListener {
        void onChange(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnChangeListener onChangeListener;
    private int checkedPosition = 0;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        invalidate();
    }

    public void notifyDataSetChange() {
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setCheckedPosition(1 - checkedPosition);
            if (onChangeListener != null) onChangeListener.onChange(checkedPosition);
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float half = getWidth() / 2f;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        rect.set(checkedPosition * half, 0, checkedPosition * half + half, h);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
    }
}
