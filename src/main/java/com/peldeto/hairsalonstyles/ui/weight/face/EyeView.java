/*
 * Places one eye overlay bitmap on each eye of a detected face and lets the user either drag and
 * transform an overlay or paint an erase stroke over both. setImageBitmap loads the drawable, and
 * setEyeBmp scales it to an EYEWH square and creates the two EyeObiect instances at the face
 * bean's eye points. onDraw paints both overlays inside a separate layer. Touches coming from the
 * base view go either to the erase path (touchStart, touchMove, touchUp) or to whichever overlay
 * reports being selected, with the right eye tested first. One erase mask is shared by both
 * overlays and dropped after each finished stroke.
 */
package com.peldeto.hairsalonstyles.ui.weight.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;
import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceView;
import com.peldeto.hairsalonstyles.ui.weight.face.util.EyeObiect;
import com.peldeto.hairsalonstyles.utils.canvas.PointUtil;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;

import java.util.ArrayList;
import java.util.List;

public class EyeView extends BaseFaceView {

    private Bitmap eyeBmp;
    private EyeObiect eyeLeft;
    private EyeObiect eyeRight;

    /**
     * Side length in pixels that setEyeBmp scales every eye bitmap to.
     */
    private int EYEWH = 60;

    private boolean isErase = false;
    private Bitmap eraseMask = null;
    private Path fingerPath = new Path();//涂抹的path

    private Paint fingerPaint = new Paint();//涂抹画笔
    private Paint pointPaint = new Paint();

    /**
     * Subtracted from the finger's y so the erase stroke and its preview dot sit 200 pixels above
     * the touch point.
     */
    private int deviation = 200;//误差

    private int fingerColor = Color.BLUE;
    private int fingerStroke = 50;

    /**
     * Passed to both overlays, together with isUseBlur, on every mask update.
     */
    private int blurRadio = 12;//模糊值
    private boolean isUseBlur = true;//是否使用模糊
    private float fingerX, fingerY;

    public EyeView(Context context) {
        super(context);
        init();
    }

    public EyeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EyeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Starts the preview dot at the view centre until the first erase move updates it.
        fingerY = h / 2;
        fingerX = w / 2;
    }

    @Override
    public void init() {
        super.init();
        fingerPaint = PointUtil.setPaintRound(fingerStroke, fingerColor);
        pointPaint = PointUtil.setPaintRound(fingerStroke, Color.BLACK);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAlpha(190);
        // With initOff at 0, any move distance above zero lets onActionMove start dragging.
        initOff = 0;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Checking only eyeLeft is enough because setEyeBmp creates both overlays together.
        if (eyeLeft != null) {
            // Draws both overlays into an offscreen layer the size of the view, so they are
            // composited together before restore merges the layer onto what super.onDraw drew.
            canvas.saveLayer(0, 0, width, height, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                    | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                    | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            eyeLeft.drawCanvas(canvas);
            eyeRight.drawCanvas(canvas);
            canvas.restore();
        }
        if (isErase) {
            // The dot is drawn at the offset finger position, not at the raw touch.
            if (curMovePointF != null)
                canvas.drawPoint(fingerX, fingerY, pointPaint);
        }
    }

    @Override
    public void onActionDown(PointF curPoint) {
        super.onActionDown(curPoint);
        if (isErase) {
            touchStart();
        } else {
            // The left eye is tried only when the right eye does not take the touch, so where the
            // overlays overlap the right one wins.
            if (!touchDownByEye(eyeRight))
                touchDownByEye(eyeLeft);
        }
    }

    @Override
    public void onActionMove(PointF clickPointF, PointF curMovePointF, double distance) {
        if (isErase) {
            touchMove();
        } else {
            // isAllowMove stays true once set, until onActionUp clears it.
            if (distance > initOff)
                isAllowMove = true;
            if (isAllowMove) {
                if (eyeRight.isSelected())
                    eyeRight.mouthMove(clickPointF, curMovePointF);
                else if (eyeLeft.isSelected())
                    eyeLeft.mouthMove(clickPointF, curMovePointF);
            }
        }
    }


    @Override
    public void onActionUp(PointF clickPointF, PointF curMovePointF) {
        isAllowMove = false;
        // Only the selected overlay receives the release; if neither is selected, the left one
        // gets the call.
        if (eyeRight.isSelected())
            eyeRight.onActionUp(clickPointF, curMovePointF);
        else
            eyeLeft.onActionUp(clickPointF, curMovePointF);
        // Both overlays are cleared so the next touch starts with nothing selected.
        eyeRight.setNotSelected();
        eyeLeft.setNotSelected();
        if (isErase) {
            // Runs after deselection and commits the mask with isOver true.
            touchUp();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap, FaceBean bean) {
        super.setImageBitmap(bitmap, bean);
        // The overlay image always comes from this drawable, replacing whatever eyeBmp held.
        eyeBmp = BitmapFactory.decodeResource(getResources(), R.drawable.a1);
        setEyeBmp(eyeBmp);
    }

    public void setEyeBmp(Bitmap bmp) {
        // Scales each axis on its own: a 120x90 bitmap gets scaleW 0.5 and scaleH about 0.667 and
        // becomes 60x60.
        if (bmp.getWidth() != EYEWH || bmp.getHeight() != EYEWH) {
            float scaleW = (EYEWH * 1f / bmp.getWidth() * 1f);
            float scaleH = (EYEWH * 1f / bmp.getHeight() * 1f);
            Matrix matrix = new Matrix();
            matrix.postScale(scaleW, scaleH);//缩放到 EYEWH 大小
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        }
        eyeBmp = bmp;
        // Overlays are created once, centred on the eye coordinates truncated to int; later calls
        // only swap the bitmap and keep position, scale and rotation.
        if (eyeLeft == null) {
            Point eyeLeftP = new Point();
            // Needs faceBean, which super.setImageBitmap receives, and width and height already
            // set.
            eyeLeftP.x = (int) faceBean.getLeftEyeNotNull().x;
            eyeLeftP.y = (int) faceBean.getLeftEyeNotNull().y;

            Point eyeRightP = new Point();
            eyeRightP.x = (int) faceBean.getRightEyeNotNull().x;
            eyeRightP.y = (int) faceBean.getRightEyeNotNull().y;

            eyeLeft = new EyeObiect(getContext(), bmp, eyeLeftP, new Point(width, height));
            eyeRight = new EyeObiect(getContext(), bmp, eyeRightP, new Point(width, height));
        } else {
            eyeLeft.setBmp(bmp);
            eyeRight.setBmp(bmp);
        }
        invalidate();
    }


    public boolean touchDownByEye(EyeObiect eye) {
        // judgeIco runs only when the touch misses the bitmap box, so a touch inside the box never
        // reaches the tool controls.
        return eye.judgeSelected(clickPointF) || eye.judgeIco(clickPointF);
    }


    private void touchStart() {
        fingerPath.reset();
        // The stroke restarts at each touch down, shifted up by deviation.
        fingerPath.moveTo(clickPointF.x, clickPointF.y - deviation);// 手指的位置，加上-deviation
    }

    private void touchMove() {
        fingerX = curMovePointF.x;
        fingerY = curMovePointF.y - deviation;
        fingerPath.lineTo(curMovePointF.x, curMovePointF.y - deviation);// 手指的位置，加上-deviation
        // Each move redraws the whole stroke so far into the mask and sends it to both overlays as
        // unfinished.
        getEreaBmp(false);
    }

    private void touchUp() {
        getEreaBmp(true);
    }


    /**
     * Allocates an ALPHA_8 mask of view size when none exists, draws fingerPath into it with a
     * canvas borrowed from CanvasUtils and handed back right after, then gives the same mask to
     * both overlays. When isOver is true the reference is dropped, so the next stroke starts on a
     * fresh mask.
     */
    public void getEreaBmp(boolean isOver) {
        if (eraseMask == null)
            eraseMask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas c = CanvasUtils.getCanvas();
        c.setBitmap(eraseMask);
        c.drawPath(fingerPath, fingerPaint);
        CanvasUtils.putCanvas(c);
        eyeLeft.setEraseBitmap(eraseMask, blurRadio, isUseBlur, isOver);
        eyeRight.setEraseBitmap(eraseMask, blurRadio, isUseBlur, isOver);
        if (isOver)
            eraseMask = null;
    }


    public void setUseBlur(boolean isUseBlur) {
        // Takes effect at the next mask update; nothing is redrawn here.
        this.isUseBlur = isUseBlur;
    }

    public void setBlurRadio(int value) {
        // The new radius reaches the overlays only at the next getEreaBmp call.
        blurRadio = value;
        invalidate();
    }

    public void setEmptyEyeBmp() {
        // setBmp(null) makes each overlay create a blank bitmap of its current scaled size, so the
        // overlays keep their place but show no eye image.
        eyeLeft.setBmp(null);
        eyeRight.setBmp(null);
        invalidate();
    }

    public void setEyeBmpReset() {
        eyeLeft.setEyeListReset();
        eyeRight.setEyeListReset();
        invalidate();
    }


    public void setAlpha(int s) {
        eyeLeft.setAlpha(s);
        eyeRight.setAlpha(s);
        invalidate();
    }

    public void setEraseSize(int strokeWidth) {
        fingerStroke = strokeWidth;
        fingerPaint.setStrokeWidth(strokeWidth);
        // Keeps the preview dot the same width as the erase stroke.
        pointPaint.setStrokeWidth(fingerStroke);
        invalidate();
    }

    public void setShowTool(boolean isShowTool) {
        eyeLeft.setShowTool(isShowTool);
        eyeRight.setShowTool(isShowTool);
        invalidate();
    }

    public void setWidth(int width) {
        // Only the stored size changes; overlays already built, and any mask already allocated,
        // keep the earlier size.
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    public boolean isErase() {
        return isErase;
    }

    public void setErase(boolean isErase) {
        this.isErase = isErase;
        // Switching erase on pushes a mask built from the current path to both overlays at once;
        // both overlays must already exist.
        if (isErase)
            getEreaBmp(false);
        eyeLeft.setErase(this.isErase);
        eyeRight.setErase(this.isErase);
        invalidate();
    }


    @Override
    public Bitmap onSaveCtl() {
        // Hides the tools on both overlays before the base class produces the saved bitmap.
        setShowTool(false);
        return super.onSaveCtl();
    }

    @Override
    public List<BaseFaceObject> getBaseObjectList() {
        // A new list is built on each call, left eye first; both entries are null before setEyeBmp
        // has run.
        List<BaseFaceObject> listObject = new ArrayList<>();
        listObject.add(eyeLeft);
        listObject.add(eyeRight);
        return listObject;
    }
}
