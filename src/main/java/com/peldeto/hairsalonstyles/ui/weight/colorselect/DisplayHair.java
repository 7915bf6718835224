/*
 * Shows a hair bitmap scaled to the view width and centred, and recolors it on request. setmHair
 * keeps the given bitmap as the recolor source, stores its BitmapUtils.imgAverage value and lays
 * it out. setmColor replaces the displayed mHair with BitmapUtils.replaceColor applied to that
 * source and average, so every recolor starts from the original image. onDraw redoes the layout
 * when the width or height changes.
 */
package com.peldeto.hairsalonstyles.ui.weight.colorselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;

public class DisplayHair extends BaseView {
	private static final String TAG = "DisplayHair";

	private int mWidth = 0;
	private int mHeight = 0;
	private Bitmap mHair = null;
	private Bitmap mHairCopy = null;
	private Matrix mMatrix = null;
	private int mColor = Color.BLUE;
	private int mAverage = 0;

	public DisplayHair(Context context) {
		super(context);
		init();
	}

	public DisplayHair(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DisplayHair(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mMatrix = new Matrix();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mWidth != getmWidth()) {
			mWidth = getmWidth();
			updateHair();
		}

		if (mHeight != getmHeight()) {
			mHeight = getmHeight();
			updateHair();
		}

		if (getmHair() == null || mMatrix == null) {
			return;
		}

		canvas.drawBitmap(getmHair(), mMatrix, null);
	}

	public Bitmap getmHair() {
		return mHair;
	}

	public void setmHair(Bitmap hair) {
		if (hair == null) {
			return;
		}

		try {
			// mHairCopy is assigned the same bitmap reference; setmColor always starts from it
			// rather than from an earlier recolored result.
			setmHairCopy(hair);
			mHair = hair;
			// Computed once per new image and reused by every later setmColor call.
			setmAverage(BitmapUtils.imgAverage(hair));
			updateHair();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getmColor() {
		return mColor;
	}

	public void setmColor(int mColor) {
		this.mColor = mColor;

		if (getmHairCopy() == null) {
			return;
		}

		mHair = BitmapUtils.replaceColor(getmHairCopy(), mColor, getmAverage());
		invalidate();
	}

	public int getmAverage() {
		return mAverage;
	}

	public void setmAverage(int mAverage) {
		this.mAverage = mAverage;
	}

	public Bitmap getmHairCopy() {
		return mHairCopy;
	}

	public void setmHairCopy(Bitmap mHairCopy) {
		this.mHairCopy = mHairCopy;
	}

	/**
	 * 该函数实现对头发进行适屏设置 函数执行条件为：当屏幕设置或者选择发如图片时开始执行
	 * 如果图片的宽度 大于或者小于 屏幕宽度，那么按照比例 将头发图片长宽进行放大处理
	 * 使其完整填充当前界面
	 */
	private void updateHair() {
		if (mHair == null) {
			return;
		}

		int width = mHair.getWidth();
		int height = mHair.getHeight();

		// Both factors come from the width, so the aspect ratio is kept and the image fits the
		// view width; e.g. view 600x1000 and image 300x400 give scale 2 and a 600x800 image.
		float scaleWidth = mWidth * 1.0f / width * 1.0f;
		float scaleHeight = mWidth * 1.0f / width * 1.0f;

		mMatrix.setScale(scaleWidth, scaleHeight);
		// Centres the scaled image: in that example (600-600)/2 = 0 and (1000-800)/2 = 100.
		mMatrix.postTranslate((mWidth - width * scaleWidth) / 2.0f, (mHeight - height * scaleHeight) / 2.0f);
		invalidate();
	}
}
