/*
 * Lets the user paint a colour over a hair bitmap and see it blended in. Touches go either to a
 * Gesture that pans and zooms the whole canvas, or to the current touch controller (paint or
 * eraser). Recolouring takes the last bitmap held in maskTask, draws it at the paint alpha or
 * tints it with the chosen colour, and passes it to the native colorProcess together with src,
 * average, depth and brightness. When that call succeeds, its output replaces hairBmp. setHairBmp
 * has to run before any mask work, since newMask sizes masks from hairBmp. onSizeChanged creates
 * the canvasGesture that onDraw and onTouchEvent use.
 */
package com.peldeto.hairsalonstyles.ui.weight.hairctl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.controller.hair.base.BaseTouchCtl;
import com.peldeto.hairsalonstyles.controller.hair.colour.EraserHairColorCtl;
import com.peldeto.hairsalonstyles.controller.hair.colour.MaskTask;
import com.peldeto.hairsalonstyles.controller.hair.colour.PaintHairColorCtl;
import com.peldeto.hairsalonstyles.jni.JNIHairProcess;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;

public class HairColourView extends View {

    //画笔粗细
    private int fingerStroke = 50;

    //画笔颜色
    private int fingerColor = Color.parseColor("#ffffc400");

    //画笔透明度
    private int fingerAlpha = 200;

    //平滑度
    private int fingerSmoothness = 5;

    //控制点当前需要设置的值
    private int currentSetNum = 0;

    //控制点
    Paint pointPaint;
    /**
     * Replaced in initPaint; it draws currentSetNum in the middle of the brush preview.
     */
    Paint textPaint = new Paint();


    //显示的头发
    Bitmap hairBmp;
    /**
     * Base image that colorProcess reads, so repeated colour or alpha changes start again from it
     * instead of stacking. onDraw shows it while isEraseMove is set.
     */
    Bitmap src;
    //显示的遮罩
    Bitmap maskBmp;
    /**
     * Blank hair-sized mask reset by setHairBmp and setSrcToHair; in this class it is only reached
     * through its getter and setter.
     */
    Bitmap maskDstBmp;


    //头发缩放比例
    public float scale = 1f;

    //头发矩阵
    Matrix hairMatrix;

    Gesture canvasGesture;

    /**
     * Inputs passed to colorProcess; average is never changed here and stays 0, while brightness
     * and depth start at 0.5.
     */
    int average = 0;
    float brightness = 0.5f;
    float depth = 0.5f;

    /**
     * Blank template that newMask copies; set to null in setHairBmp so the next newMask resizes it
     * to the new hair.
     */
    Bitmap mask;

    MaskTask maskTask;
    PaintHairColorCtl paintCtl;
    EraserHairColorCtl eraserCtl;

    /**
     * Either paintCtl or eraserCtl, chosen by setErase; stroke, smoothness and alpha setters reach
     * only this one.
     */
    BaseTouchCtl baseTouchCtl;

    /**
     * 是否显示画笔参数预览
     */
    boolean isChangFingerParam;
    boolean isErase;
    boolean isEraseMove;

    public HairColourView(Context context) {
        this(context, null);
    }


    public HairColourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HairColourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The mask task and both controllers are created here, whichever constructor is used.
        // Painting is the starting controller.
        maskTask = new MaskTask(this);

        paintCtl = new PaintHairColorCtl(this);
        eraserCtl = new EraserHairColorCtl(this);
        baseTouchCtl = paintCtl;

        // initPaint must come first because initPointPaint configures the paints it creates.
        // pointPaint keeps the default colour until the next initPointPaint, since fingerColor is
        // read from the controller only afterwards.
        initPaint();
        initPointPaint();

        fingerColor = baseTouchCtl.getColor();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilt on every size change, so any pan or zoom is reset to scale 1 centred on the
        // view.
        canvasGesture = new Gesture(2);
        canvasGesture.init(1f, w / 2, h / 2, 0, w, h, w / 2, h / 2);
    }

    public void initPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        pointPaint.setColor(fingerColor);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void initPointPaint() {
        // Text size follows the stroke: a stroke of 30 gives 20, a stroke of 60 gives 40.
        textPaint.setTextSize(fingerStroke <= 40 ? 20 : fingerStroke - 20);
        pointPaint.setStrokeWidth(fingerStroke);
        pointPaint.setColor(fingerColor);
        pointPaint.setAlpha(fingerAlpha);
        // A smoothness of zero or less removes the blur, so the preview dot gets a hard edge.
        if (fingerSmoothness > 0) {
            pointPaint.setMaskFilter(new BlurMaskFilter(fingerSmoothness, BlurMaskFilter.Blur.NORMAL));
        } else {
            pointPaint.setMaskFilter(null);
        }
    }

    /**
     * 绘制编辑效果
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Applied first so the hair, the mask overlay and the preview all pan and zoom together.
        if (canvasGesture.getmMatrix() != null) {
            canvas.concat(canvasGesture.getmMatrix());
        }
        if (hairBmp != null) {
            canvas.drawBitmap(isEraseMove ? src : hairBmp, hairMatrix, null);
        }
        // The mask overlay is drawn only while isMove is set.
        if (maskBmp != null && isMove) {
            canvas.drawBitmap(maskBmp, hairMatrix, null);
        }
        if (isChangFingerParam) {
            // Blur mask filters are not drawn under hardware acceleration, so the view switches to
            // a software layer and stays on it.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            canvas.drawPoint(getWidth() / 2, getHeight() / 2, pointPaint);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float top = fontMetrics.top;//为基线到字体上边框的距离
            float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
            // Centres the text vertically: top is negative and bottom positive, so with height
            // 400, top -30 and bottom 8 the baseline is 200 + 15 - 4 = 211.
            int textY = (int) (getHeight() / 2 - top / 2 - bottom / 2);
            canvas.drawText(currentSetNum + "", getWidth() / 2, textY, textPaint);
        }
    }


    /**
     * The first call after setHairBmp creates a blank mask the size of hairBmp and returns that
     * cached instance itself. Later calls return editable copies of it. hairBmp must be set before
     * the first call.
     */
    public Bitmap newMask() {
        try {
            if (mask != null) {
                return mask.copy(Bitmap.Config.ARGB_8888, true);
            }
        } catch (OutOfMemoryError error) {
            return mask;
        }
        mask = Bitmap.createBitmap(hairBmp.getWidth(), hairBmp.getHeight(), Bitmap.Config.ARGB_8888);
        return mask;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // In move-canvas mode the controller gets no touches at all.
        if (isMoveCanvas) {
            canvasGesture.setOnTouchEvent(e);
            invalidate();
            return true;
        }
        if (baseTouchCtl != null) {
            baseTouchCtl.onTouchEvent(e);
        }
        invalidate();
        return true;
    }

    public void setHairBmp(Bitmap hairBmp) {
        if (hairBmp == null) {
            // A null bitmap falls back to a bundled drawable.
            hairBmp = BitmapUtils.bitmapByDrawableResId(R.drawable.woman_f0);
        }
        this.hairBmp = hairBmp;
        this.src = this.hairBmp.copy(Bitmap.Config.ARGB_8888, true);
        // After the reset, maskBmp is the fresh template itself and maskDstBmp is its first copy.
        this.mask = null;
        this.maskBmp = newMask();
        this.maskDstBmp = newMask();

        hairMatrix = new Matrix();
        // Fits the hair width to the view width, e.g. a 540 px bitmap in a 1080 px view gives
        // scale 2. Before layout getWidth is 0, which gives scale 0.
        scale = getWidth() * 1f / this.hairBmp.getWidth();
        hairMatrix.postScale(scale, scale);
        invalidate();
    }

    /**
     * 设置画笔编辑参数显示
     * @param yes
     */
    public void setChangFingerParam(boolean yes) {
        this.isChangFingerParam = yes;
        invalidate();
    }

    /**
     * 设置画笔的粗细
     *
     * @param stroke 画笔粗细
     */
    public void setStroke(int stroke) {
        this.fingerStroke = stroke;
        // currentSetNum is the number shown in the brush preview.
        this.currentSetNum = stroke;
        initPointPaint();
        baseTouchCtl.setStroke(stroke);
        invalidate();
    }

    /**
     * 设置软化程度
     *
     * @param smoothness 软化程度
     */
    public void setSmoothness(int smoothness) {
        this.currentSetNum = smoothness;
        this.fingerSmoothness = smoothness;
        initPointPaint();
        baseTouchCtl.setSmoothness(smoothness);
        invalidate();
    }

    /**
     * 画笔透明度
     *
     * @param paintAlpha 画笔透明度
     */
    public void setPaintAlpha(int paintAlpha) {
        this.currentSetNum = paintAlpha;
        this.fingerAlpha = paintAlpha;
        initPointPaint();
        baseTouchCtl.setAlpha(paintAlpha);
        // In paint mode the new alpha is applied to the colour result at once.
        if (!isErase) {
            setProcessHair();
        }
        invalidate();
    }

    public void setProcessHair() {
        if (maskTask.taskSize() != 0) {
            // Two fresh copies: the first receives the processed image, the second gets the last
            // mask drawn at the paint alpha.
            Bitmap newMask = newMask();
            Bitmap lastMask = newMask();
            Canvas canvas = CanvasUtils.getCanvas();
            canvas.setBitmap(lastMask);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            // Always uses paintCtl's alpha, even while the eraser is active.
            paint.setAlpha(paintCtl.getAlpha());
            canvas.drawBitmap(maskTask.getLast(), 0, 0, paint);
            CanvasUtils.putCanvas(canvas);
            boolean b = JNIHairProcess.colorProcess(average, depth, brightness, src, lastMask, newMask);
            // On failure hairBmp keeps its previous result.
            if (b) {
                hairBmp = newMask;
            }
        }
    }

    public void setSrcToHair() {
        // Drops the colour result: hairBmp becomes the same object as src, and both masks are
        // replaced by blank ones.
        hairBmp = src;
        this.maskBmp = newMask();
        this.maskDstBmp = newMask();
        invalidate();
    }

    public void changeColor(int color) {
        try {

            if (maskTask.taskSize() != 0) {
                Bitmap lastMask = newMask();
                Canvas canvas = CanvasUtils.getCanvas();
                canvas.setBitmap(lastMask);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                paint.setColor(color);
                // The bitmap is drawn first to lay down its coverage. The SRC_IN fill then keeps
                // that alpha and replaces the colour, so the last mask takes the new colour before
                // it replaces the last task entry and the hair is reprocessed.
                canvas.drawBitmap(maskTask.getLast(), 0, 0, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                Rect rect = new Rect(0, 0, lastMask.getWidth(), lastMask.getHeight());
                canvas.drawRect(rect, paint);
                maskTask.removeLastOnAdd(lastMask);
                setProcessHair();
            }
            // The paint controller takes the colour even when no mask exists yet.
            paintCtl.setColor(color);
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addColor(int color) {
        // The current result becomes the new base, so the next colour is laid over this one. The
        // controller colour changes only in paint mode.
        src = hairBmp;
        maskTask.preAll();
        if (!isErase) {
            baseTouchCtl.setColor(color);
        }
        invalidate();
    }

    public MaskTask getMaskTask() {
        return maskTask;
    }

    public void setErase(boolean erase) {
        isErase = erase;
        if (erase) {
            baseTouchCtl = eraserCtl;
        } else {
            baseTouchCtl = paintCtl;
        }
    }

    public boolean isErase() {
        return isErase;
    }

    public void toggleMoveCanvas() {
        isMoveCanvas = !isMoveCanvas;
    }

    public void setMoveCanvas(boolean yes) {
        isMoveCanvas = yes;
    }

    public Bitmap getHairBmp() {
        return hairBmp;
    }

    public Bitmap getMaskBmp() {
        // Before setHairBmp there is no maskBmp, so a mask from newMask is returned instead.
        if (maskBmp == null) {
            return newMask();
        }
        return maskBmp;
    }

    public void setMaskBmp(Bitmap maskBmp) {
        this.maskBmp = maskBmp;
    }

    public Bitmap getMaskDstBmp() {
        return maskDstBmp;
    }

    public void setMaskDstBmp(Bitmap maskDstBmp) {
        this.maskDstBmp = maskDstBmp;
    }

    public Matrix getHairMatrix() {
        return hairMatrix;
    }

    public void setHairMatrix(Matrix hairMatrix) {
        this.hairMatrix = hairMatrix;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }


    public void setEraseMove(boolean eraseMove) {
        isEraseMove = eraseMove;
    }

    public void setMove(boolean move) {
        isMove = move;
    }

    boolean isMove;

    /**
     * 是否是移动画布状态
     */
    boolean isMoveCanvas;

    public Gesture getCanvasGesture() {
        return canvasGesture;
    }

    /**
     * Each brightness or depth change re-runs colour processing with the new value.
     */
    public void setBrightnessNum(float brightness) {
        this.brightness = brightness;
        setProcessHair();
        invalidate();
    }

    public void setDepthNum(float depth) {
        this.depth = depth;
        setProcessHair();
        invalidate();
    }
}
