/*
 * Shows a phone-case editing preview whose image, transforms and drawing are all held by a
 * PhoneObject, which is rebuilt from the view's size each time that size changes. The setters and
 * getters pass straight through to that object, and those that change the picture call invalidate
 * so onDraw repaints through drawSrcModel. Dragging works by recording the press point, asking the
 * object whether the press hit the model, and then passing the previous and current points to
 * drawFGMove on each move. Because phoneObject only exists after onSizeChanged, every delegating
 * call needs the view to have been laid out first.
 */
package com.peldeto.phoneshirtlibrary.widget.phoneView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peldeto.phoneshirtlibrary.event.EditPhoneEvent;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.peldeto.phoneshirtlibrary.utility.PhoneObject;

public class EditCreativeHardShellView extends View {

    /**
     * Assigned only in onSizeChanged, and nearly every method dereferences it, so none of them can
     * run before the first layout.
     */
    PhoneObject phoneObject;
    private Point viewWH;
    private int type;
    private static final int NONE = 1000;
    private static final int MOVE = 1001;
    /**
     * Set to MOVE only by a press that hits the model, and set back to NONE when any pointer
     * lifts.
     */
    int status = NONE;
    /**
     * Kept here only as a copy; getBrand reads the brand back from phoneObject instead.
     */
    private int brand = 0;

    public EditCreativeHardShellView(Context context) {
        super(context);
        initPoint();
    }

    public EditCreativeHardShellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPoint();
    }

    public EditCreativeHardShellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPoint();
    }

    private PointF clickPointF;
    private PointF mCurMovePointF;

    /**
     * All three constructors call this, so the touch points exist before the first event arrives.
     */
    public void initPoint() {
        viewWH = new Point();
        clickPointF = new PointF();
        mCurMovePointF = new PointF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)// 获得控件大小
    {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWH = new Point(w, h);
        // Each size change makes a new object, and this method does not reapply an earlier bitmap
        // or transform to it.
        phoneObject = new PhoneObject(getContext(), viewWH);
        phoneObject.initPoint();
        phoneObject.initPaint();
    }

    /**
     * Replaces only the local field and does not pass the new size on to phoneObject.
     */
    public void setViewWH(Point mWidth) {
        this.viewWH = mWidth;
    }

    public Point getViewWH() {
        return viewWH;
    }

    /**
     * Unlike the filter setter, this does not invalidate, so the new image appears on the next
     * redraw started elsewhere.
     */
    public void setBmpSrc(Bitmap bmpSrc) {
        phoneObject.setBmpSrc(bmpSrc);
    }

    public void setBmpSrcFilter(Bitmap bmpFilter) {

        phoneObject.setBmpSrcFilter(bmpFilter);
        invalidate();
    }

    public Bitmap getBmpSrc() {
        return phoneObject.getBmpSrc();
    }

    public Matrix getSrcMatrix() {
        return phoneObject.getSrcMatrix();
    }

    public RectF getDstRect() {
        return phoneObject.getDstRect();
    }

    public float getSrcDegress() {
        return phoneObject.getSrcDegress();
    }

    public void setScale(int flag) {
        phoneObject.setScale(flag);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a source bitmap has been set.
        if (phoneObject.getBmpSrc() != null) {
            phoneObject.drawSrcModel(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no source bitmap, touches are ignored, but they are still consumed because the
        // method always returns true.
        if (phoneObject.getBmpSrc() != null) {
            int flag = event.getAction();

            switch (flag & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    clickPointF.x = event.getX();
                    clickPointF.y = event.getY();

                    if (phoneObject.JudgmentClickModel(event)) {
                        status = MOVE;
                    }
                    // Event 1011 is posted on every press, whether or not the model was hit.
                    EventBusUtil.post(new EditPhoneEvent(1011));
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 单指滑动
                    mCurMovePointF.x = event.getX();
                    mCurMovePointF.y = event.getY();
                    // The move is incremental: with a press at (100,200) and a move to (110,205),
                    // drawFGMove gets both points and clickPointF becomes (110,205), so the next
                    // move is measured from there.
                    if (status == MOVE) {
                        phoneObject.drawFGMove(clickPointF, mCurMovePointF);
                    }
                    clickPointF.x = mCurMovePointF.x;
                    clickPointF.y = mCurMovePointF.y;
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:

                // ACTION_UP falls through, so lifting the last or any extra finger ends the drag.
                case MotionEvent.ACTION_POINTER_UP:
                    status = NONE;
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    public void setType(int position) {
        this.type = position;
        phoneObject.setType(position);
        invalidate();
    }

    public int getType() {
        return type;
    }

    public int getBrand() {
        return phoneObject.getBrand();
    }

    public void setBrand(int brand) {
        this.brand = brand;
        phoneObject.setBrand(this.brand);
    }

    public void setLRRotate(float degrees) {
        phoneObject.setLRRotate(degrees);
        invalidate();
    }

    public void setRotate(float degrees) {
        phoneObject.setRotate(degrees);
        invalidate();
    }

    public void setTurnAround() {
        phoneObject.setTurnAround();
        invalidate();
    }

    public void setUpsideDown() {
        phoneObject.setUpsideDown();
        invalidate();
    }

    public Bitmap getConfirmBitmap() {
        return phoneObject.getConfirm();
    }
}
