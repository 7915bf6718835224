// Stands in for com.xiaopo.flying.sticker.StickerView (xiaopo StickerView, forked, not served): a frame
// that draws stickers over its children. Touch a sticker to select and drag it, pinch to scale and
// rotate it; the corner icons of the selected sticker run their events (delete, zoom). When locked,
// touches pass through and no border or icons are drawn.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws stickers over its children and moves them by touch. Unlike the library view, this stub
 * ignores its XML attributes and starts with no corner icons, so icons appear only after setIcons,
 * and the border and icons are always drawn while unlocked.
 */
public class StickerView extends FrameLayout {
    public static final int CENTER = 1;
    public static final int TOP = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int BOTTOM = 1 << 4;

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM_WITH_TWO_FINGER = 2;
    private static final int ICON = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener onStickerOperationListener;
    private boolean locked;
    private int mode = NONE;
    private float downX;
    private float downY;
    private float oldDistance;
    private float oldRotation;
    private PointF midPoint = new PointF();
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setAlpha(128);
        borderPaint.setStrokeWidth(2);
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerTouchedUp(@NonNull Sticker sticker);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
        return this;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public boolean isLocked() {
        return locked;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    public StickerView addSticker(Sticker sticker) {
        return addSticker(sticker, CENTER);
    }

    /** Scales the sticker to at most half the view and places it by position (CENTER, TOP, ...), then selects it. */
    public StickerView addSticker(final Sticker sticker, final int position) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addSticker(sticker, position));
            return this;
        }
        // Scale is capped at 1, so a sticker smaller than half the view keeps its size here, while
        // the library scales every sticker to half the view, enlarging small ones.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
        float w = sticker.getWidth() * scale;
        float h = sticker.getHeight() * scale;
        float x = (position & LEFT) != 0 ? 0 : (position & RIGHT) != 0 ? getWidth() - w : (getWidth() - w) / 2;
        float y = (position & TOP) != 0 ? 0 : (position & BOTTOM) != 0 ? getHeight() - h : (getHeight() - h) / 2;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(x, y);
        sticker.setMatrix(matrix);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    /** Puts the sticker in the selected sticker's place, keeping its placement. */
    public boolean replace(Sticker sticker) {
        if (handlingSticker == null || sticker == null) {
            return false;
        }
        if (sticker != handlingSticker) {
            sticker.setMatrix(handlingSticker.getMatrix());
            stickers.set(stickers.indexOf(handlingSticker), sticker);
            handlingSticker = sticker;
        }
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        Sticker sticker = handlingSticker;
        if (sticker == null || !stickers.remove(sticker)) {
            return false;
        }
        handlingSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        invalidate();
        return true;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null && !locked) {
            float[] p = handlingSticker.getMappedBoundPoints();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
            // Icons sit unrotated on the corners here; the library turns each icon with the
            // sticker's rotation.
            for (BitmapStickerIcon icon : icons) {
                int i = icon.getPosition() * 2;
                icon.place(p[i], p[i + 1]);
                icon.draw(canvas);
            }
        }
    }

    private Sticker findHandlingSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float rotation(float x0, float y0, float x1, float y1) {
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    /** Scales and rotates the selected sticker about its centre to follow the event's point. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        float d = (float) Math.hypot(event.getX() - midPoint.x, event.getY() - midPoint.y);
        float r = rotation(midPoint.x, midPoint.y, event.getX(), event.getY());
        Matrix m = new Matrix(downMatrix);
        m.postScale(d / oldDistance, d / oldDistance, midPoint.x, midPoint.y);
        m.postRotate(r - oldRotation, midPoint.x, midPoint.y);
        handlingSticker.setMatrix(m);
        invalidate();
    }

    /**
     * No onInterceptTouchEvent is overridden here, so a child that consumes a touch keeps it even
     * over a sticker, whereas the library intercepts downs that land on a sticker or icon.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                mode = DRAG;
                currentIcon = null;
                if (handlingSticker != null) {
                    for (BitmapStickerIcon icon : icons) {
                        if (icon.hit(downX, downY)) {
                            currentIcon = icon;
                        }
                    }
                }
                if (currentIcon != null) {
                    mode = ICON;
                    midPoint = handlingSticker.getMappedCenterPoint();
                    oldDistance = (float) Math.hypot(downX - midPoint.x, downY - midPoint.y);
                    oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
                    if (currentIcon.getIconEvent() != null) {
                        currentIcon.getIconEvent().onActionDown(this, event);
                    }
                } else {
                    handlingSticker = findHandlingSticker(downX, downY);
                }
                if (handlingSticker != null) {
                    downMatrix.set(handlingSticker.getMatrix());
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerTouchedDown(handlingSticker);
                    }
                }
                invalidate();
                return handlingSticker != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() == 2) {
                    mode = ZOOM_WITH_TWO_FINGER;
                    oldDistance = distance(event);
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    midPoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(handlingSticker.getMatrix());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    return true;
                }
                if (mode == DRAG) {
                    Matrix m = new Matrix(downMatrix);
                    m.postTranslate(event.getX() - downX, event.getY() - downY);
                    handlingSticker.setMatrix(m);
                } else if (mode == ZOOM_WITH_TWO_FINGER && event.getPointerCount() >= 2 && oldDistance > 0) {
                    float scale = distance(event) / oldDistance;
                    float r = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    Matrix m = new Matrix(downMatrix);
                    m.postScale(scale, scale, midPoint.x, midPoint.y);
                    m.postRotate(r - oldRotation, midPoint.x, midPoint.y);
                    handlingSticker.setMatrix(m);
                } else if (mode == ICON && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM_WITH_TWO_FINGER && handlingSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(handlingSticker);
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                Sticker sticker = handlingSticker;
                if (mode == ICON && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionUp(this, event);
                } else if (mode == DRAG && sticker != null && onStickerOperationListener != null) {
                    boolean moved = Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop;
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(sticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(sticker);
                        // Double taps are timed against the system double-tap timeout here, where
                        // the library uses its own shorter click delay.
                        if (event.getEventTime() - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                            onStickerOperationListener.onStickerDoubleTapped(sticker);
                        }
                        lastClickTime = event.getEventTime();
                    }
                }
                if (sticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedUp(sticker);
                }
                mode = NONE;
                invalidate();
                return true;
        }
        return true;
    }
}
