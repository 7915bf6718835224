package com.peldeto.hairsalonstyles.ui.weight.shade;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour panel: hue across, from full colour at the top to black at the bottom. A touch picks
 * the colour under it; the listener hears every change and the end of each drag.
 */
public class ColorPickerView extends View {
    private static final int RADIUS = 12;
    private final Paint mPanelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mX = -1, mY = -1;
    private OnColorChangedListener mListener;

    public interface OnColorChangedListener {
        void onColorChanged(int color);

        void onColorMoveEnd();
    }

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbPaint.setStyle(Paint.Style.STROKE);
        mThumbPaint.setStrokeWidth(3);
        mThumbPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f % 360, 1f, 1f});
        }
        Shader hue = new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP);
        Shader dark = new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
        mPanelPaint.setShader(new ComposeShader(hue, dark, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPanelPaint);
        if (mX >= 0) {
            canvas.drawCircle(mX, mY, RADIUS, mThumbPaint);
        }
    }

    /**
     * The colour at (x, y) of the panel.
     */
    public int getColor(float x, float y) {
        float hue = Math.min(359.9f, 360f * x / Math.max(1, getWidth()));
        float value = 1f - y / Math.max(1, getHeight());
        return Color.HSVToColor(new float[]{hue, 1f, value});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mX = Math.max(0, Math.min(getWidth() - 1, event.getX()));
        mY = Math.max(0, Math.min(getHeight() - 1, event.getY()));
        invalidate();
        if (mListener != null) {
            mListener.onColorChanged(getColor(mX, mY));
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mListener.onColorMoveEnd();
            }
        }
        return true;
    }
}
