/*
 * A horizontal color slider that draws a rounded bar shaded from white through the chosen color to
 * black, with a circle marker that follows the touched x position. A touch stores x and a private
 * copy of the event, then asks for a redraw. Each draw recomputes the layout if the size changed,
 * draws the bar and marker, then tells the listener the color at the marker. setmColor swaps the
 * middle gradient stop, which changes both the drawn bar and the reported colors.
 */
package com.peldeto.hairsalonstyles.ui.weight.colorselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.listener.OnColorChangeListener;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;

public class ColorBar extends BaseView {
    private static final String TAG = "ColorBar";

    private static final int RADIUS = 30;
    private static final int CIRCLE = R.drawable.circle;
    private static final float PROPORTION = 1f / 2;

    /**
     * Stops at 0, one half and 1 put the chosen color exactly at the bar's midpoint, which matches
     * mCenter used by getGradientColor.
     */
    private static final float GRADIENT_POSITION[] = new float[]{0, PROPORTION, 1};

    /**
     * Cached size; onDraw compares these with the current getmWidth()/getmHeight() and calls
     * update() whenever they differ.
     */
    private int mWidth = getmWidth();
    private int mHeight = getmHeight();
    private Bitmap mBar = null;
    private Matrix mMatrix = null;
    private float mScale = 0;
    private int mColor = Color.BLUE;

    private LinearGradient mLinearGradient = null;
    private Shader.TileMode mTileMode = Shader.TileMode.MIRROR;


    /**
     * Index 1 must stay the chosen color: setmColor overwrites only that slot.
     */
    private int[] mColors = new int[]{
            Color.WHITE,
            mColor,
            Color.BLACK
    };

    private Paint mPaint = null;
    private RectF mRectF = null;
    private int mX = 0;
    private int mY = 0;

    private int mBarWidth = 0;

    private OnColorChangeListener mOnColorChangeListener = null;

    private int mCenter = 0;

    /**
     * Private copy made with MotionEvent.obtain, since the event passed to onTouchEvent is not
     * kept for later use; each new touch recycles the previous copy before replacing it.
     */
    private MotionEvent mMotionEvent = null;
    private int mCheckedColor = 0;

    public ColorBar(Context context) {
        super(context);
        init();
    }

    public ColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mBar = BitmapUtils.bitmapByDrawableResId(CIRCLE);
        mMatrix = new Matrix();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mRectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mWidth != getmWidth()) {
            mWidth = getmWidth();
            update();
        }

        if (mHeight != getmHeight()) {
            mHeight = getmHeight();
            update();
        }

        if (getmRectF() == null || getmPaint() == null || mBar == null || getmMatrix() == null) {
            return;
        }
        // getmPaint() builds a new gradient from the current mRectF and mColors on every draw, so
        // a resize or a new color appears without extra bookkeeping.
        canvas.drawRoundRect(getmRectF(), RADIUS, RADIUS, getmPaint());
        canvas.drawBitmap(mBar, getmMatrix(), null);
        // Runs after drawing, so the listener gets the color under the marker position that was
        // just drawn.
        onMotionEventTypeCallBack();
    }

    private int getmColor() {
        return mColor;
    }

    public void setmColor(int mColor) {
        this.mColor = mColor;
        mColors[1] = getmColor();
        invalidate();
    }

    private Paint getmPaint() {
        mPaint.setShader(getmLinearGradient());
        return mPaint;
    }

    private void setmPaint(Paint mPaint) {
        this.mPaint = mPaint;
    }

    private RectF getmRectF() {
        return mRectF;
    }

    private void setmRectF(RectF mRectF) {
        this.mRectF = mRectF;
    }

    private int getmX() {
        return mX;
    }

    private void setmX(int mX) {
        this.mX = mX;
    }

    private int getmY() {
        return mY;
    }

    private void setmY(int mY) {
        this.mY = mY;
    }

    private LinearGradient getmLinearGradient() {
        // The gradient runs from the top-left to the bottom-right corner of mRectF, and a new
        // shader object is made on every call.
        setmLinearGradient(new LinearGradient(mRectF.left, mRectF.top, mRectF.right, mRectF.bottom, mColors,
                GRADIENT_POSITION, mTileMode));
        return mLinearGradient;
    }

    private void setmLinearGradient(LinearGradient mLinearGradient) {
        this.mLinearGradient = mLinearGradient;
    }

    private Matrix getmMatrix() {
        // The order matters: reset, scale the circle to view height, then shift it left by half
        // its scaled width so its centre sits on mX.
        mMatrix.reset();
        mMatrix.postScale(mScale, mScale);
        mMatrix.postTranslate(getmX() - mBarWidth / 2, getmY());
        return mMatrix;
    }

    private void setmMatrix(Matrix mMatrix) {
        this.mMatrix = mMatrix;
    }

    public void setmOnColorChangeListener(OnColorChangeListener listener) {
        mOnColorChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        updateXY(event.getX(), event.getY());
        if (mMotionEvent != null) {
            mMotionEvent.recycle();
        }
        mMotionEvent = MotionEvent.obtain(event);
        return true;
    }

    private void updateXY(float x, float y) {
        // Touches outside [0, mWidth) are ignored and the marker keeps its last position; y is
        // discarded and the marker stays at the top.
        if (x < 0 || x >= mWidth) {
            return;
        }

        setmX((int) x);
        setmY(0);
        invalidate();
    }

    private void update() {
        // The bar fills the middle half of the height, e.g. height 80 gives top 20 and bottom 60;
        // the marker is reset to the centre.
        setmRectF(new RectF(0, mHeight * 0.25f, mWidth, mHeight * 0.75f));
        setmX(mWidth / 2);

        if (mBar == null) {
            return;
        }

        int baroHeight = mBar.getHeight();
        mBarWidth = mBar.getWidth();
        // Scales the circle so its height equals the view height, e.g. bitmap 60 tall in a 90-tall
        // view gives 1.5, and a 60-wide bitmap becomes 90 wide (the compound assignment truncates
        // to int).
        mScale = mHeight * 1.0f / baroHeight * 1.0f;
        mBarWidth *= mScale;
        mCenter = mWidth / 2;
    }

    private void onMotionEventTypeCallBack() {
        if (mOnColorChangeListener == null || mMotionEvent == null) {
            return;
        }

        // Uses only mX against mCenter, not the drawn shader, so the reported color follows the
        // horizontal position alone.
        mCheckedColor = getGradientColor(getmColor(), getmX());
        mOnColorChangeListener.onEventBarColor(mCheckedColor);

        // onEventBarColor fires on every draw after a touch. onEventActionUpColor fires once per
        // release: the stored copy of the ACTION_UP event is then marked as handled.
        if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            mOnColorChangeListener.onEventActionUpColor(mCheckedColor);
            mMotionEvent.setAction(MotionEvent.ACTION_CANCEL);
        }
    }

    private int getGradientColor(int color, int x) {
        int newColor;
        // Example with width 200, so mCenter is 100: x=50 gives 0.5, halfway from white to the
        // color; x=150 gives 0.5, halfway from the color to black.
        if (x < mCenter) {
            float leftScale = x * 1.0f / mCenter * 1.0f;
            newColor = convertColor(0xffffffff, color, leftScale);
        } else if (x == mCenter) {
            newColor = color;
        } else {
            float rightScale = (x * 1.0f - mCenter * 1.0f) / (float) (mCenter);
            newColor = convertColor(color, Color.BLACK, rightScale);
        }

        return newColor;
    }

    private int convertColor(int startColor, int endColor, float scale) {
        // Per-channel linear blend; e.g. start red 255, end red 0, scale 0.25 gives 255 - 63.75 =
        // 191.25, truncated to 191.
        startAlpha = Color.alpha(startColor);
        startRed = Color.red(startColor);
        startGreen = Color.green(startColor);
        startBlue = Color.blue(startColor);

        endAlpha = Color.alpha(endColor);
        endRed = Color.red(endColor);
        endGreen = Color.green(endColor);
        endBlue = Color.blue(endColor);

        int alpha = (int) (startAlpha + (endAlpha - startAlpha) * scale);
        int red = (int) (startRed + (endRed - startRed) * scale);
        int green = (int) (startGreen + (endGreen - startGreen) * scale);
        int blue = (int) (startBlue + (endBlue - startBlue) * scale);

        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Scratch values overwritten by every convertColor call; they carry no meaning between calls.
     */
    private int startRed;
    private int endRed;
    private int startGreen;
    private int endGreen;
    private int startBlue;
    private int endBlue;
    private int endAlpha;
    private int startAlpha;
}
