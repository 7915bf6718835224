package com.peldeto.hairsalonstyles.ui.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler: one tick per degree, the current value under the centre mark. Dragging
 * sideways scrolls the ruler and changes the value within the range.
 */
public class DegreeSeekBar extends View {

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int degrees);

        void onScrollEnd();
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpace = getResources().getDisplayMetrics().density * 10;
    private ScrollingListener listener;
    private int minDegrees = 0;
    private int maxDegrees = 100;
    private float current;
    private float lastX;

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDisplayMetrics().density * 12);
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        current = Math.max(min, Math.min(max, current));
        invalidate();
    }

    public void setCurrentDegrees(int degrees) {
        current = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float base = getHeight() * 0.7f;
        for (int d = minDegrees; d <= maxDegrees; d++) {
            float x = cx + (d - current) * tickSpace;
            if (x < 0 || x > getWidth()) continue;
            tickPaint.setColor(Color.GRAY);
            float len = d % 5 == 0 ? getHeight() * 0.3f : getHeight() * 0.15f;
            canvas.drawLine(x, base - len, x, base, tickPaint);
        }
        tickPaint.setColor(Color.WHITE);
        canvas.drawLine(cx, getHeight() * 0.3f, cx, base, tickPaint);
        textPaint.setColor(Color.WHITE);
        canvas.drawText(String.valueOf(Math.round(current)), cx, getHeight() * 0.25f, textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (listener != null) listener.onScrollStart();
                break;
            case MotionEvent.ACTION_MOVE:
                int before = Math.round(current);
                current = Math.max(minDegrees, Math.min(maxDegrees, current - (event.getX() - lastX) / tickSpace));
                lastX = event.getX();
                if (listener != null && Math.round(current) != before) listener.onScroll(Math.round(current));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onScrollEnd();
                break;
        }
        return true;
    }
}
