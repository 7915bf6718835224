/*
 * A hue bar: the touch position along the width becomes a fraction from 0 to 1, which colorAt
 * turns into a fully saturated, full-brightness hue. onDraw paints the gradient bar and a thumb at
 * that fraction filled with that hue. The listener gets the hue on every touch event, then a
 * move-end call when the finger lifts or the gesture is cancelled.
 */
package com.peldeto.hairsalonstyles.ui.weight.shade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal hue strip. Touching or dragging picks the hue under the finger; the listener
 * hears every change and the end of the drag.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);

        void onColorMoveEnd();
    }

    /**
     * The gradient spreads these seven stops evenly, so each sixth of the width spans 60 degrees
     * of hue, matching colorAt.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangedListener listener;
    private float fraction;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient is built for the current width, so it is rebuilt whenever the size changes.
        barPaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        canvas.drawRoundRect(0, getHeight() / 4f, getWidth(), getHeight() * 3 / 4f, r / 2, r / 2, barPaint);
        thumbPaint.setColor(Color.WHITE);
        canvas.drawCircle(fraction * getWidth(), r, r * 0.9f, thumbPaint);
        thumbPaint.setColor(colorAt(fraction));
        canvas.drawCircle(fraction * getWidth(), r, r * 0.7f, thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped so dragging past either end holds that end's hue; a zero width gives 0 instead
        // of dividing by zero.
        fraction = getWidth() == 0 ? 0 : Math.max(0, Math.min(1, event.getX() / getWidth()));
        invalidate();
        if (listener != null) {
            listener.onColorChanged(colorAt(fraction));
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onColorMoveEnd();
            }
        }
        return true;
    }

    private static int colorAt(float fraction) {
        // Fraction 0.5 gives 180, cyan; fraction 1 gives 360, which % 360 wraps to 0, red, like
        // the bar's right end.
        return Color.HSVToColor(new float[]{fraction * 360f % 360f, 1f, 1f});
    }
}
