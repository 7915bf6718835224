/*
 * A control with three pieces of state: the XML entries, the shown labels and the checked index.
 * onDraw paints a grey pill, then a white pill over the checked segment, with all segments of
 * equal width, and then centres each label in its segment. A tap is acted on when the finger
 * lifts: the x position picks a segment, and the listener is called only if the checked segment
 * changes. setCheckedPosition changes the mark without calling the listener.
 */
package com.peldeto.hairsalonstyles.ui.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A segmented switch; its segments are the texts of android:entries (two unlabelled ones when
 * absent). Tapping a segment checks it and tells the listener its position.
 */
public class SwitchButton extends View {

    public interface OnChangeListener {
        void onChange(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Read once, from android:entries, when the view is made.
     */
    private CharSequence[] entries;
    /**
     * The labels actually drawn; this array is never empty, so shown.length - 1 is at least 0.
     */
    private CharSequence[] shown;
    private int checked;
    private OnChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        entries = a.getTextArray(0);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().density * 13);
        notifyDataSetChange();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Takes up the current entries and redraws.
     */
    public void notifyDataSetChange() {
        shown = entries != null && entries.length > 0 ? entries : new CharSequence[]{"", ""};
        // Keeps checked inside the labels if there are now fewer of them.
        checked = Math.min(checked, shown.length - 1);
        requestLayout();
        invalidate();
    }

    public void setCheckedPosition(int position) {
        // Clamped into range, e.g. 5 with two segments becomes 1; the listener is not told.
        checked = Math.max(0, Math.min(shown.length - 1, position));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width of one segment: for example 300px with two labels gives 150px.
        float w = getWidth() / (float) shown.length;
        float r = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(checked * w, 0, (checked + 1) * w, getHeight()), r, r, paint);
        for (int i = 0; i < shown.length; i++) {
            paint.setColor(i == checked ? Color.BLACK : Color.DKGRAY);
            // The baseline is moved by half of (descent + ascent), which centres the text
            // vertically on the half-height r.
            canvas.drawText(shown[i].toString(), (i + 0.5f) * w, r - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release counts, so a drag that ends on another segment picks that segment; the
        // width check keeps the division from using zero.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // Example: width 300px, two segments, x = 220px gives 440/300, so segment 1. A release
            // at the right edge gives 2, which is clamped to 1.
            int position = Math.max(0, Math.min(shown.length - 1, (int) (event.getX() * shown.length / getWidth())));
            if (position != checked) {
                checked = position;
                invalidate();
                if (listener != null) listener.onChange(position);
            }
        }
        return true;
    }
}
