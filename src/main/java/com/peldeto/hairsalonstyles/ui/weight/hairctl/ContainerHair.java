/*
 * Places a hair bitmap over a face photo and lets the user move, scale, recolour and mirror it.
 * setmFace loads the face image and its landmarks, plus, when given, a small face bitmap and a
 * before image with landmarks mapped into their coordinates. setmHair wraps the hair in one
 * BaseFaceObject whose matrix comes from a Gesture seeded from eye distance, face centre and eye
 * angle. onTouchEvent feeds each touch to the main, small and big gestures so all placements stay
 * in step, posting the small one on the event bus. saveState and mCancel take and roll back a
 * snapshot, and correctSymmetry uses that snapshot to keep mirroring consistent.
 */
package com.peldeto.hairsalonstyles.ui.weight.hairctl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.bean.GestureBean;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceView;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.canvas.PointUtil;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发型
 */
public class ContainerHair extends BaseFaceView {

    public static final String TAG = "ContainerHair";

    /**
     * Second, smaller face bitmap given to the four-argument setmFace; mFaceMatrixSmall maps it
     * onto a canvas of its own size and is sent with every 1031 event.
     */
    public Bitmap mFaceSmall = null;
    public Matrix mFaceMatrixSmall = null;

    /**
     * Both receive the same touch events as mGesture, so the hair keeps one placement in
     * small-face and before-image coordinates too; mGestureBig exists only when isBeauty is set.
     */
    public Gesture mGestureSmall = null;
    public Gesture mGestureBig = null;

    /**
     * Face landmarks mapped into the small bitmap's and the before bitmap's coordinates by
     * setmFace.
     */
    public FaceBean faceBeanSmall = null;
    public FaceBean faceBeanBig = null;

    /**
     * mHair is the bitmap shown and saved. It is replaced on recolour, flip and cancel, while
     * mHairCopy keeps the uncoloured bitmap last passed to setmHair, mirrored together with mHair
     * by symmetry().
     */
    public Bitmap mHair = null;
    public Bitmap mHairCopy = null;

    /**
     * Bitmap reference recorded by saveState and put back by mCancel; the assignment copies the
     * reference, not the pixels.
     */
    public Bitmap mHairCopySave = null;

    /**
     * Computed from the unedited bitmap passed to setmHair and handed to replaceColor on every colour
     * change.
     */
    public int mHairAverage = 0;

    /**
     * Stored even before any hair is set; it is applied to the hair only once mHairCopy exists.
     */
    public int mColor = Color.BLUE;
    /**
     * Single drawable for the hair, created by the first setmHair and added to baseObjectList;
     * later calls only swap its bitmap, and its matrix follows mGesture.
     */
    public BaseFaceObject faceObject;
    public List<Object> faceInfo = null;

    public Gesture mGesture = null;

    /**
     * Snapshot fields written by saveState and read back by mCancel and correctSymmetry.
     */
    public boolean mCopyMoveCanvas = false;
    public GestureBean mCopyGestureBean = null;
    public GestureBean mCopyCanvasGestureBean = null;

    /**
     * Toggled by each symmetry() call that actually flips a bitmap, and compared with
     * mCopySymmetry by correctSymmetry.
     */
    public boolean mSymmetry = false;

    public boolean mCopySymmetry = false;

    /**
     * Set by the four-argument setmFace when the before face bean carries a view size; it decides
     * whether setmHair seeds mGestureBig.
     */
    public boolean isBeauty = false;


    public ContainerHair(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public ContainerHair(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ContainerHair(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setmFace(Bitmap mFace) {
        invalidate();
    }

    public void setmFace(FaceBean faceBean, Bitmap bmp) {

        // An existing hair is run through setmHair again so its object and mirroring follow the
        // new face, while gestures created earlier keep their placement.
        super.setImageBitmap(bmp, faceBean);
        if (mHair != null) {
            reapplyHair();
        }

        invalidate();
    }

    /**
     * bmpBefore is what the view shows and bmp becomes mFaceSmall; any exception is logged and
     * skips the remaining steps, but a redraw still follows.
     */
    public void setmFace(FaceBean faceBeanBefore, Bitmap bmpBefore, FaceBean faceBean, Bitmap bmp) {
        setImageBitmap(bmpBefore, faceBeanBefore);
        this.mFaceSmall = bmp;
        try {
            if (mFaceSmall != null) {
                // Fits the small bitmap onto a canvas of the same size; the first entry of the
                // returned list is the matrix.
                List mValues = BitmapUtils.getMatrixByBitmapACanvas(mFaceSmall.getWidth(),
                        mFaceSmall.getHeight() , mFaceSmall.getWidth(), mFaceSmall.getHeight());
                mFaceMatrixSmall = (Matrix) mValues.get(0);
                this.faceBeanSmall = faceBean;
                this.faceBeanSmall = PointUtil.faceBeanTransformMatrix(faceBeanSmall, mFaceMatrixSmall);
            }
            // A view size on the before face bean marks the beauty case: its landmarks, taken from
            // a copy made with FaceBean's copy constructor, are mapped by the matrix that fits
            // bmpBefore into that view size.
            if (faceBeanBefore.getViewWH() != null) {
                isBeauty = true;
                List mValuesBig = BitmapUtils.getMatrixByBitmapACanvas(faceBeanBefore.getViewWH().x,
                        faceBeanBefore.getViewWH().y, bmpBefore.getWidth(), bmpBefore.getHeight());
                FaceBean faceBeanCopy = new FaceBean(faceBeanBefore);
                this.faceBeanBig = PointUtil.faceBeanTransformMatrix(faceBeanCopy, (Matrix) mValuesBig.get(0));
            }
            if (mHair != null) {
                reapplyHair();
            }

        } catch (Exception e) {
            Debug.debug(TAG, "setmFace -------------------" + e.toString());

        }
        invalidate();
    }

    /**
     * Re-runs setmHair on the shown, possibly recoloured or mirrored, bitmap, then restores the
     * original copy and average that setmHair overwrote, so a later setmColor still recolours the
     * unedited hair instead of an already tinted one.
     */
    protected void reapplyHair() {
        Bitmap original = mHairCopy;
        int average = mHairAverage;
        setmHair(mHair);
        mHairCopy = original;
        mHairAverage = average;
    }

    public void setmHair(Bitmap mHair) {
        if (mHair == null) {
            return;
        }

        this.mHair = mHair;
        mHairCopy = mHair;
        mHairAverage = BitmapUtils.imgAverage(mHair);

        // Gestures are seeded only once, and only after a face bean is known; later calls keep the
        // user's position and zoom.
        if (mGesture == null && faceBean != null) {
            mGesture = new Gesture();
            mGestureSmall = new Gesture();
            try {
                // Scale is eye distance over 90, so an eye distance of 180 gives scale 2; an
                // exception, such as a null centre point, falls back to scale 1 at the view
                // centre.
                float eyeInstance = faceBean.getEyeInstance() / 90f;
                PointF centerPoint = faceBean.getCenterPoint();
                mGesture.init(eyeInstance, centerPoint.x + 10, centerPoint.y,
                        faceBean.getEyeDegrees(), 600f, 800f,
                        300, 295);
            } catch (Exception e) {
                mGesture.init(1f, width / 2, height / 2, 0,
                        600f, 800f, 300, 295);
                e.printStackTrace();
            }
            if (mFaceSmall != null) {
                try {
                    PointF centerPoint = faceBeanSmall.getCenterPoint();
                    mGestureSmall.init(faceBeanSmall.getEyeInstance() / 90f, centerPoint.x
                            , centerPoint.y, faceBeanSmall.getEyeDegrees(), 600f, 800f
                            , 300, 295);
                    // The small gesture's scale is the view size over the small bitmap size on
                    // each axis.
                    mGestureSmall.setScale(new PointF(width / mFaceSmall.getWidth(),
                            height / mFaceSmall.getHeight()));
                } catch (Exception e) {
                    mGestureSmall.init(1f, width / 4, height / 4, 0, 600f, 800f
                            , 300, 295);
                    mGestureSmall.setScale(new PointF(2, 2));
                }
                // Posts the initial small placement as event 1031, the same event onTouchEvent
                // sends after each move.
                EventBusUtils.post(new ChoiceEvent(1031, mFaceMatrixSmall, mGestureSmall));
            }

            try {
                if (isBeauty) {
                    if (mGestureBig == null) {
                        mGestureBig = new Gesture();
                    }
                    float eyeInstance = faceBeanBig.getEyeInstance() / 90f;
                    PointF centerPoint = faceBeanBig.getCenterPoint();
                    mGestureBig.init(eyeInstance, centerPoint.x + 10, centerPoint.y,
                            faceBeanBig.getEyeDegrees(), 600f, 800f,
                            300, 295);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // mGestureBig is already non-null here, because it is created before the landmark
                // reads that can throw.
                if (isBeauty) {
                    mGestureBig.init(1f, width / 2, height / 2, 0,
                            600f, 800f, 300, 295);
                }
            }
        }
        if (faceObject == null) {
            if (baseObjectList == null) {
                baseObjectList = new ArrayList<>();
            }
            faceObject = new BaseFaceObject(getContext(), mHair, width, height);
            faceObject.setPointerTransformation(true);
            baseObjectList.add(faceObject);
        } else {
            faceObject.setBmp(mHair);
        }
        if (mGesture != null) {
            faceObject.setMatrix(mGesture.getmMatrix());
        }

        // Flips the new bitmap once when mSymmetry no longer matches the value recorded by
        // saveState.
        correctSymmetry();
        invalidate();
    }


    /**
     * Recolouring always starts from mHairCopy with the stored average, so successive colour
     * changes do not stack; before any hair exists only the colour is kept.
     */
    public void setmColor(int mColor) {
        this.mColor = mColor;
        if (mHairCopy == null) {
            return;
        }
        Bitmap bmp = BitmapUtils.replaceColor(mHairCopy, mColor, mHairAverage);
        this.mHair = bmp;
        faceObject.setBmp(bmp);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Publishes the new view size as event 1033.
        EventBusUtils.post(new ChoiceEvent(1033, new Point(w, h)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // In hair mode each touch drives all three gestures: mGesture's matrix is applied to
            // the hair, the small one is posted as event 1031 and the big one is only updated; in
            // canvas mode the base view handles the touch.
            if (!isMoveCanvas) {
                if (mGesture != null) {
                    mGesture.setOnTouchEvent(event);
                    faceObject.setMatrix(mGesture.getmMatrix());
                    invalidate();
                }

                if (mGestureSmall != null) {
                    mGestureSmall.setOnTouchEvent(event);
                    EventBusUtils.post(new ChoiceEvent(1031, mFaceMatrixSmall, mGestureSmall));
                }

                if (mGestureBig != null) {
                    mGestureBig.setOnTouchEvent(event);
                }
            } else {
                super.onTouchEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true claims every touch sequence, including one that raised an exception.
        return true;
    }

    public void update() {
        // Resets canvas panning to an unscaled, unrotated placement centred in the view.
        mCanvasGesture = new Gesture();
        mCanvasGesture.init(1.0f, width / 2, height / 2, 0, width, height, width / 2, height / 2);
    }

    public Bitmap getSaveBitmap() {
        return onSaveCtl();
    }

    public void symmetry() {
        Bitmap bitmap = getmHair();
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);//镜像水平翻转
        // Mirrors about the vertical axis; mHairCopy is mirrored too, sharing the result when both
        // fields held one bitmap, so later recolouring keeps the flip. A missing or empty bitmap
        // changes nothing, but a redraw is still requested.
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            mHair = dstbmp;
            mHairCopy = (mHairCopy == null || mHairCopy == bitmap) ? dstbmp
                    : Bitmap.createBitmap(mHairCopy, 0, 0, mHairCopy.getWidth(), mHairCopy.getHeight(), matrix, true);
            faceObject.setBmp(dstbmp);
            mSymmetry = !mSymmetry;
        }
        invalidate();
    }

    public void moveCanvas() {
        setMoveCanvas();

    }

    /**
     * If mGesture or mCanvasGesture is null, the exception is swallowed and the fields after it
     * keep their older values.
     */
    public void saveState() {
        try {
            mCopyMoveCanvas = this.isMoveCanvas;
            mCopyGestureBean = mGesture.saveGestureBean();
            mCopyCanvasGestureBean = mCanvasGesture.saveGestureBean();
            mCopySymmetry = mSymmetry;
            mHairCopySave = mHair;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * mSymmetry is restored with the bitmap, which already carries the flip it had when
     * saved.
     */
    public void mCancel() {
        try {
            this.isMoveCanvas = mCopyMoveCanvas;
            mGesture.setGestrueBean(mCopyGestureBean);
            mCanvasGesture.setGestrueBean(mCopyCanvasGestureBean);
            mHair = mHairCopySave;
            mSymmetry = mCopySymmetry;
            faceObject.setBmp(mHair);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirroring toggles mSymmetry, so after one flip the two flags match again.
     */
    public void correctSymmetry() {
        if (mCopySymmetry != mSymmetry) {
            symmetry();
        }
    }

    @Override
    public List<BaseFaceObject> getBaseObjectList() {
        List<BaseFaceObject> baseFaceObjectList = new ArrayList<>();
        BaseFaceObject baseFaceObject = new BaseFaceObject(getContext(), mHair, width, height);
        baseFaceObject.setPointerTransformation(true);
        baseFaceObject.setMatrix(mGestureBig.getmMatrix());
        baseFaceObjectList.add(baseFaceObject);
        return baseFaceObjectList;
    }

    public Bitmap getmHair() {
        return mHair;
    }

    public int getmColor() {
        return mColor;
    }

    public int getmHairAverage() {
        return mHairAverage;
    }

    @Override
    public void recycle() {
        // Frees each bitmap field this class holds, including the small face.
        recycle(mHair);
        recycle(mHairCopy);
        recycle(mHairCopySave);
        recycle(mFaceSmall);
    }
}
