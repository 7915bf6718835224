/*
 * A color swatch that draws a rounded rectangle in the current color, inset 20 pixels from each
 * edge. init rebuilds the rectangle and paint whenever the size changes, and setmColor recolors
 * the paint and redraws.
 */
package com.peldeto.hairsalonstyles.ui.weight.colorselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class DisplayColor extends BaseView {
	private static final String TAG = "DisplayColor";

	private static final int mBorderSize = 20;
	private static final int mRadio = 10;

	private int mWidth = 0;
	private int mHeight = 0;
	private RectF mRectF = null;
	private Paint mPaint = null;
	private int mColor = Color.BLUE;

	public DisplayColor(Context context) {
		super(context);
		init();
	}

	public DisplayColor(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DisplayColor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// During construction mWidth and mHeight are 0, so the rectangle is inverted until the
		// first onDraw runs init again with the real size.
		mRectF = new RectF(mBorderSize, mBorderSize, mWidth - mBorderSize, mHeight - mBorderSize);
		mPaint = new Paint();
		// Because the paint is rebuilt from mColor, a color set before a resize is kept.
		mPaint.setColor(getmColor());
		mPaint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mWidth != getmWidth()) {
			mWidth = getmWidth();
			init();
		}

		if (mHeight != getmHeight()) {
			mHeight = getmHeight();
			init();
		}
		canvas.drawRoundRect(mRectF, mRadio, mRadio, mPaint);
	}

	public int getmColor() {
		return mColor;
	}

	public void setmColor(int mColor) {
		this.mColor = mColor;
		mPaint.setColor(mColor);
		invalidate();
	}
}
