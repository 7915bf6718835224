/*
 * A color picker that scales a color-board image to cover the view, centres it, draws a ring at
 * the touch point and reports the pixel color under it. A touch clamps its coordinates into the
 * view, stores a copy of the event, moves the ring and asks for a redraw. Each draw rescales the
 * image if the size changed, draws it and the ring, then calls the listener. onEventColor is sent
 * on every draw. onEventActionUpColor is sent once per release, because the stored ACTION_UP copy
 * is then recycled and cleared.
 */
package com.peldeto.hairsalonstyles.ui.weight.colorselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.listener.OnColorChangeListener;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;

public class ColorMap extends BaseView {
    private static final String TAG = "ColorMap";

    private static final int PAINT_STROKE_WIDTH = 5;

    private static final int RADIUS = 15;

    private int mWidth = 0;
    private int mHeight = 0;
    private Bitmap mSource = null;
    private Bitmap mMap = null;
    private Matrix mMatrix = null;
    /**
     * Holds the last color that getmColor sampled; rejected samples leave it unchanged.
     */
    private int mColor = 0 ;

    private Paint mPaint = null;
    private int mX = 0;
    private int mY = 0;
    /**
     * Position of the scaled image's top-left corner in view coordinates; negative when the image
     * overflows the view. Subtracting it turns a view point into an image pixel.
     */
    private int mOffsetX = 0;
    private int mOffsetY = 0;

    private OnColorChangeListener mOnColorChangeListener = null;

    private MotionEvent mMotionEvent = null;

    public ColorMap(Context context) {
        super(context);
        init();
    }

    public ColorMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorMap(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mSource = BitmapUtils.bitmapByDrawableResId(R.drawable.colorboard);
        mMap = mSource;
        mMatrix = new Matrix();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(PAINT_STROKE_WIDTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // update() replaces mMap with a copy scaled from the source bitmap, so each resize
        // starts from the resource.
        if (mWidth != getmWidth() || mHeight != getmHeight()) {
            mWidth = getmWidth();
            mHeight = getmHeight();
            update();
        }

        if (mMap == null || mMatrix == null) {
            return;
        }
        canvas.drawBitmap(mMap, mMatrix, null);
        // Ring centred on the touch point in view coordinates; before any touch it sits at (0,0).
        canvas.drawCircle(getmX(), getmY(), RADIUS, mPaint);

        onMotionEventTypeCallBack();
    }

    private void onMotionEventTypeCallBack() {
        if (mOnColorChangeListener == null) {
            return;
        }
        // Fires on every draw, including before the first touch.
        mOnColorChangeListener.onEventColor(getmColor(getmX() - mOffsetX, getmY() - mOffsetY));

        if(mMotionEvent == null){
            return ;
        }

        if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Reports mColor, which the sample just above has set unless that sample was rejected.
            mOnColorChangeListener.onEventActionUpColor(mColor);
            mMotionEvent.recycle();
            mMotionEvent = null;
        }
    }

    /**
     * Returns 0 for points left of, above or below the image without touching mColor; an exception
     * from getPixel is caught and the previous mColor is returned.
     */
    public int getmColor(int x, int y) {
        try {
            if (mMap == null) {
                return 0;
            }

            if (x < 0) {
                return 0;
            }

            if (y < 0) {
                return 0;
            }

            if (y >= mMap.getHeight()) {
                return 0;
            }

            int pixel = mMap.getPixel(x, y);
            int red = Color.red(pixel);
            int green = Color.green(pixel);
            int blue = Color.blue(pixel);
            int alpha = Color.alpha(pixel);

            setmColor(Color.argb(alpha, red, green, blue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mColor;
    }

    public void setmColor(int mColor) {
        this.mColor = mColor;
    }

    private void update() {
        if (mMap == null) {
            return;
        }

        // Scales from mSource rather than the current mMap, so repeated resizes never rescale an
        // already scaled copy.
        mMap = simZoom(mSource, mWidth, mHeight);

        int mapWidth = mMap.getWidth();
        int mapHeight = mMap.getHeight();
        // Example: view 400x300 and source 200x100 give factors 2 and 3, so the map is 600x300 and
        // the offsets are (-100, 0), centring it.
        mOffsetX = (mWidth - mapWidth) / 2;
        mOffsetY = (mHeight - mapHeight) / 2;
        mMatrix.setTranslate(mOffsetX, mOffsetY);
        invalidate();
    }

    public Bitmap simZoom(Bitmap bitmap, int desWidth, int desHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        float scaleWidth = desWidth * 1.0f / bitmap.getWidth() * 1.0f;
        float scaleHeight = desHeight * 1.0f / bitmap.getHeight() * 1.0f;

        int newWidth = 0;
        int newHeight = 0;
        // The larger factor is used so the image covers the view in both directions and overflows
        // in the other.
        if (scaleWidth > scaleHeight) {
            newWidth = (int) (bitmap.getWidth() * scaleWidth);
            newHeight = (int) (bitmap.getHeight() * scaleWidth);
        } else if (scaleWidth <= scaleHeight) {
            newWidth = (int) (bitmap.getWidth() * scaleHeight);
            newHeight = (int) (bitmap.getHeight() * scaleHeight);
        }

        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);

        return newBitmap;
    }

    public int getmX() {
        return mX;
    }

    public void setmX(int mX) {
        this.mX = mX;
    }

    public int getmY() {
        return mY;
    }

    public void setmY(int mY) {
        this.mY = mY;
    }

    public void setmOnColorChangeListener(OnColorChangeListener listener) {
        mOnColorChangeListener = listener;
        Log.e("test_", "setmOnColorChangeListener-->" + (mOnColorChangeListener == null));
        invalidate();
    }

    /**
     * Only moves the ring; the caller is responsible for invalidating.
     */
    public void onTouchEvent(int x, int y) {
        setmX(x);
        setmY(y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamps the event itself into [0, mWidth-1] x [0, mHeight-1] before it is copied, so the
        // stored copy holds the clamped point.
        if (event.getX() < 0) {
            event.setLocation(0, event.getY());
        }

        if (event.getX() >= mWidth) {
            event.setLocation(mWidth - 1, event.getY());
        }

        if (event.getY() < 0) {
            event.setLocation(event.getX(), 0);
        }

        if (event.getY() >= mHeight) {
            event.setLocation(event.getX(), mHeight - 1);
        }
        if (mMotionEvent != null) {
            mMotionEvent.recycle();
        }
        mMotionEvent = MotionEvent.obtain(event);

        onTouchEvent((int)event.getX(), (int)event.getY());
        invalidate();
        return true;
    }
}
