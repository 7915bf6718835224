/*
 * Hair view variant that keeps the small face landmarks as given and reseeds the hair placement
 * from the face on every setmHair call. It computes no before-image landmarks and no big gesture,
 * so isBeauty stays as the parent left it. The small gesture's scale is computed in floating point
 * and is also used on the fallback path, and getHairSmallMatrix exposes that gesture's matrix to
 * callers.
 */
package com.peldeto.hairsalonstyles.ui.weight.hairctl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

/**
 * 发型
 */
public class ContainerHairWallView extends ContainerHair {


    public ContainerHairWallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public ContainerHairWallView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ContainerHairWallView(Context context) {
        super(context);
    }

    @Override
    public void setmFace(FaceBean faceBeanBefore, Bitmap bmp, FaceBean faceBean, Bitmap bmpCanvas) {
        // Unlike the parent, faceBeanSmall is stored untransformed and neither mFaceMatrixSmall
        // nor faceBeanBig is computed.
        setImageBitmap(bmp, faceBeanBefore);
        this.mFaceSmall = bmpCanvas;
        try {
            this.faceBeanSmall = faceBean;
            if (mHair != null) {
                reapplyHair();
            }
        } catch (Exception e) {
            Debug.debug(TAG, "setmFace -------------------" + e.toString());
        }
        invalidate();
    }

    @Override
    public void setmHair(Bitmap mHair) {
        if (mHair == null) {
            return;
        }

        this.mHair = mHair;
        mHairCopy = mHair;
        mHairAverage = BitmapUtils.imgAverage(mHair);

        // Gestures are created once but reseeded on every call, so each new or reapplied hair
        // snaps back to the face; unlike the parent there is no +10 x offset and no big gesture.
        if (mGesture == null) {
            mGesture = new Gesture();
            mGestureSmall = new Gesture();
        }
        try {
            float eyeInstance = faceBean.getEyeInstance() / 90f;
            PointF centerPoint = faceBean.getCenterPoint();
            mGesture.init(eyeInstance, centerPoint.x, centerPoint.y,
                    faceBean.getEyeDegrees(), 600f, 800f,
                    300, 295);
        } catch (Exception e) {
            mGesture.init(1f, width / 2, height / 2, 0,
                    600f, 800f, 300, 295);
            e.printStackTrace();
        }
        if (mFaceSmall != null) {
            // Multiplying by 1.0f makes the division floating-point, so a 1080-wide view over a
            // 720-wide bitmap gives 1.5 rather than 1; the fallback reuses this scale instead of a
            // fixed 2.
            float scalew = width * 1.0f / mFaceSmall.getWidth() * 1.0f;
            float scaleh = height * 1.0f / mFaceSmall.getHeight() * 1.0f;
            try {
                PointF centerPoint = faceBeanSmall.getCenterPoint();
                mGestureSmall.init(faceBeanSmall.getEyeInstance() / 90f, centerPoint.x
                        , centerPoint.y, faceBeanSmall.getEyeDegrees(), 600f, 800f
                        , 300, 295);
                mGestureSmall.setScale(new PointF(scalew, scaleh));
            } catch (Exception e) {
                mGestureSmall.init(1f, width / 4, height / 4, 0, 600f, 800f
                        , 300, 295);
                mGestureSmall.setScale(new PointF(scalew, scaleh));
            }
            // mFaceMatrixSmall is never assigned in this class, so the event carries whatever
            // value the field already holds.
            EventBusUtils.post(new ChoiceEvent(1031, mFaceMatrixSmall, mGestureSmall));
        }
        if (faceObject == null) {
            faceObject = new BaseFaceObject(getContext(), mHair, width, height);
            faceObject.setPointerTransformation(true);
            baseObjectList.add(faceObject);
        } else {
            faceObject.setBmp(mHair);
        }

        if (mGesture != null) {
            faceObject.setMatrix(mGesture.getmMatrix());
        }

        correctSymmetry();
        invalidate();
    }

    /**
     * Returns a new identity matrix until the first setmHair creates mGestureSmall.
     */
    public Matrix getHairSmallMatrix() {
        if (mGestureSmall != null) {
            return mGestureSmall.getmMatrix();
        }
        return new Matrix();
    }
}
