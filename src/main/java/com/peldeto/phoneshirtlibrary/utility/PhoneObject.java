/*
 * Fits a user-chosen photo and a semi-transparent phone-model frame into a view of size viewWH. It
 * lets callers move, scale, rotate and mirror them, draws both, and crops the result to the frame.
 * Calls must come in order: initPoint, then setBmpSrc, which sets srcLeft, srcWH, srcCp and the
 * rotated bounds rect; then setBrand and setType, which load and fit the model. Only then may
 * setScale, drawFGMove, drawSrcModel or getConfirm run. rect, rebuilt by setRect whenever the
 * rotation changes, limits model moves and scaling. calculateMatrix rebuilds srcMatrix and
 * modelMatrix on each draw, and getConfirm reads srcMatrix.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.Arrays;

public class PhoneObject {

    /**
     * bmpSrc is the picked bitmap as given; bmpScaleSrc is its view-fitted copy, which the mirror
     * methods replace and which drawing and getConfirm read.
     */
    private Bitmap bmpSrc;
    private Bitmap bmpScaleSrc;
    private Bitmap bmpScaleModel;
    /**
     * The centres are the reference points; calculateMatrix recomputes the top-left corners from
     * them and the current scales.
     */
    private PointF srcCp;
    private PointF modelCp;
    private PointF srcLeft;
    private PointF modelLeft;
    private Point srcWH;
    private Point modelWH;
    /**
     * Degrees of source rotation; rotateAngle is kept equal to it by setRotate and drives the
     * canvas rotation in calculateRotateBox.
     */
    private float srcDegress = 0;
    private RectF wrapRect = new RectF();
    private RectF originRect = new RectF();
    private Paint srcRectPaint;
    private Point viewWH;
    /**
     * Uniform model scale, changed only by setScale, within 0.2 to 1 for percent values 0 to 80.
     */
    private float modelScale;
    private Bitmap bitmap;
    private int brand = 0;
    private int type;
    private Paint bottomPaint;
    private Rect srcRect = new Rect();
    private RectF dstRect = new RectF();
    Paint paint = new Paint();
    private Context context;
    private Rect maxRect = new Rect();
    private Matrix matrix = new Matrix();
    private float rotateAngle;
    private float scale;
    private PointF srcScale;
    private Matrix srcMatrix;
    private Matrix modelMatrix;
    /**
     * olds holds the unrotated corners of the scaled source (top-left, top-right, bottom-left,
     * bottom-right); rect is the axis-aligned bounds computed from their rotated positions in
     * setRect.
     */
    private PointF[] olds;
    private RectF rect;
    private PointF[] rlPointFs;

    public PhoneObject(Context context, Point viewWH) {
        this.context = context;
        this.viewWH = viewWH;
    }

    /**
     * 初始化画笔的参数
     */
    public void initPaint() {
        srcRectPaint = new Paint();
        srcRectPaint.setStrokeWidth(5f);
        srcRectPaint.setColor(Color.GRAY);
        srcRectPaint.setStyle(Paint.Style.STROKE);
        srcRectPaint.setAntiAlias(true);//抗锯齿
    }

    public void initPoint() {
        srcWH = new Point();
        modelWH = new Point();
        srcScale = new PointF(1f, 1f);
        modelScale = 1.0f;
    }

    /**
     * 用户选取源图
     *
     * @param bitmap 用户选取的图片
     */
    public void setBmpSrc(Bitmap bitmap) {
        bmpSrc = bitmap;
        // setBitmap with isSrc true also fills srcLeft, srcWH and dstRect, which setCp and the
        // drawing code read right after.
        bmpScaleSrc = setBitmap(viewWH, bmpSrc, true);//将源图缩放至视图大小
        srcCp = setCp(srcLeft, srcWH);
        bottomPaint = new Paint();
        bottomPaint.setColor(Color.RED);
        bottomPaint.setStrokeWidth(3);
        bottomPaint.setStyle(Paint.Style.STROKE);
        this.bitmap = bmpScaleSrc;
        // srcRect spans the whole scaled bitmap; calculateRotateBox stretches it into dstRect.
        srcRect.set(0,0,this.bitmap.getWidth(),this.bitmap.getHeight());
        // Resets the rotation to 0 and rebuilds rect for the new image.
        setRotate(0);
    }

    /**
     * Only the drawn bitmap is swapped; srcWH, srcRect and dstRect stay as they were, and a null
     * bitmap is ignored.
     */
    public void setBmpSrcFilter(Bitmap bitmap){
        if (bitmap!=null){
            bmpScaleSrc = bitmap;
            return;
        }
    }

    /**
     * 对用户选择的模板矩阵化
     *
     * @param model 选择的模板
     */
    public void setBmpModel(Bitmap model) {
        // The target box is the scaled source size less 10 pixels in each dimension, e.g. a
        // 1000x800 source at scale 1 gives 990x790. setBitmap fits the model inside it and sets
        // modelWH and modelLeft.
        bmpScaleModel = setBitmap(new Point((int) (srcWH.x * srcScale.x)-10, (int) (srcWH.y * srcScale.y)-10), model, false);
        modelCp = setCp(modelLeft, modelWH);
    }

    /**
     * 获取中心点的坐标
     *
     * @param point 左上角的坐标
     * @param wh    宽和高的坐标
     * @return 中心坐标
     */
    public PointF setCp(PointF point, Point wh) {
        // wh is a Point of ints, so halving truncates, e.g. left (0,140) with wh (1080,801) gives
        // centre (540,540).
        return new PointF(point.x + wh.x / 2, point.y + wh.y / 2);
    }

    /**
     * 设置程度的缩放
     *
     * @param percent 百分比
     */
    public void setScale(int percent) {
        // percent is capped at 80, so scale is at least 0.2, e.g. 30 gives 0.7. The resized box
        // stays centred on modelCp, and modelScale changes only if the box lies wholly inside rect
        // on all four sides.
        if (percent >= 80) percent = 80;
        float scale = 1f - percent * 1f / 100;
        float w = modelWH.x * scale;
        float h = modelWH.y * scale;
        float le = modelCp.x - w / 2;
        float to = modelCp.y - h / 2;
        if (le < rect.left || to < rect.top)
            return;
        if (le < rect.left || (to + h) > rect.bottom) return;
        float ri = le + w;
        if (ri > rect.right || to < rect.top) return;
        if (ri > rect.right || (to + h) > rect.bottom) return;
        if (le < rect.left || ri > rect.right) return;
        if (to < rect.top || (to + h) > rect.bottom) return;
        this.modelScale = scale;

    }

    /**
     * 按比例缩放图片
     *
     * @param viewWH 目标宽和高
     * @param source 图片选择
     * @param isSrc 是否为源图
     * @return 缩放后的图片
     */
    public Bitmap setBitmap(Point viewWH, Bitmap source, boolean isSrc) {
        // Both ratios are computed and the smaller one is used, so the image fits inside. E.g. a
        // 2000x1000 source in a 1080x1920 view gives w=0.54 and h=1.92, so the scale is 0.54, the
        // size 1080x540 and the y offset (1920-540)/2=690.
        float w = ((float) viewWH.x / source.getWidth());
        float h = ((float) viewWH.y / source.getHeight());
        PointF dstScale = new PointF(1, 1);
        PointF dstPosition = new PointF(0, 0);
        if (w > h) {
            dstScale.y = h;
            dstScale.x = h;
            dstPosition.x = (viewWH.x - source.getWidth() * h) / 2;
            dstPosition.y = 0;
        } else {
            dstScale.y = w;
            dstScale.x = w;
            dstPosition.x = 0;
            dstPosition.y = (viewWH.y - source.getHeight() * w) / 2;
        }
        // Besides being passed to createBitmap with the scale, the centring offset is kept
        // separately in srcLeft and dstRect for drawing.
        Matrix mad = new Matrix();
        mad.reset();
        mad.postScale(dstScale.x, dstScale.y);
        mad.postTranslate(dstPosition.x, dstPosition.y);
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), mad, false);
        if (isSrc) {
            srcLeft = new PointF(dstPosition.x,dstPosition.y);
            srcWH = new Point(bitmap.getWidth(), bitmap.getHeight());
            dstRect = new RectF(srcLeft.x,srcLeft.y,srcLeft.x + srcWH.x,srcLeft.y + srcWH.y);
        } else {
            modelWH = new Point(bitmap.getWidth(), bitmap.getHeight());
            // 模板在整个视图中居中
            modelLeft = new PointF((this.viewWH.x - modelWH.x) / 2, (this.viewWH.y - modelWH.y) / 2);
        }
        return bitmap;
    }

    /**
     * 判断是否在模板内
     *
     * @param event 动作事件
     * @return true 否则 false
     */
    public boolean JudgmentClickModel(MotionEvent event) {
        // The test uses strict inequalities, so a touch exactly on an edge counts as outside;
        // modelLeft reflects the last calculateMatrix run.
        if (event.getX() > modelLeft.x && event.getY() > modelLeft.y) {
            if (event.getX() < (modelLeft.x + modelWH.x * modelScale) &&
                    event.getY() < (modelLeft.y + modelWH.y * modelScale)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 矩阵起点坐标
     */
    public void calculateMatrix() {
        // The corners come from the centres and current scales, e.g. a 900x600 model at 0.5
        // centred at (540,960) gets left (315,810). The source matrix scales, then translates,
        // then rotates about srcCp; the model matrix is never rotated.
        float srcWidth = srcWH.x * srcScale.x;
        float srcHeight = srcWH.y * srcScale.y;
        float modelWidth = modelWH.x * modelScale;
        float modelHeight = modelWH.y * modelScale;
        srcLeft.set(srcCp.x - srcWidth / 2, srcCp.y - srcHeight / 2);
        modelLeft.set(modelCp.x - modelWidth / 2, modelCp.y - modelHeight / 2);
        srcMatrix     = new Matrix();
        modelMatrix = new Matrix();
        srcMatrix.postScale(srcScale.x, srcScale.y);
        modelMatrix.postScale(modelScale, modelScale);
        srcMatrix.postTranslate(srcLeft.x, srcLeft.y);
        modelMatrix.postTranslate(modelLeft.x, modelLeft.y);
        srcMatrix.postRotate(srcDegress,srcCp.x,srcCp.y);
    }

    public void drawSrcModel(Canvas canvas) {
        // Matrices are rebuilt before anything is drawn; the model is drawn last at alpha 125, so
        // the photo under it shows through.
        calculateMatrix();
        calculateRotateBox(canvas);
        paint.setAlpha(125);
        canvas.drawBitmap(bmpScaleModel, modelMatrix,paint);
    }

    public void drawFGMove(PointF srcDrawPoint, PointF dstDrawPoint) {
        // The proposed centre is the old centre plus the drag delta. A move leaving rect past two
        // adjacent edges (a corner) is dropped entirely. Leaving only horizontally updates just y,
        // leaving only vertically updates just x, so the frame slides along the edge it hit.
        float x = modelCp.x + dstDrawPoint.x - srcDrawPoint.x;
        float y = modelCp.y + dstDrawPoint.y - srcDrawPoint.y;
        float w = modelWH.x * modelScale;
        float h = modelWH.y * modelScale;
        float le = x - w / 2;
        float to = y - h / 2;

        // 超出两个方向（角落）时不移动
        if (le < rect.left && to < rect.top) {
            return;
        }
        if (le < rect.left && (to + h) > rect.bottom) {
            return;
        }
        float ri = w + le;
        if (ri > rect.right && to < rect.top) {
            return;
        }
        if (ri > rect.right && (to + h) > rect.bottom) {
            return;
        }
        if (le < rect.left || ri > rect.right) {
            modelCp.y = y;
            return;
        }
        if (to < rect.top || (to + h) > rect.bottom) {
            modelCp.x = x;
            return;
        }
        modelCp.x = x;
        modelCp.y = y;

    }
    public Bitmap getBmpSrc() {
        return bmpScaleSrc;
    }
    public RectF getDstRect() {
        // Built from the current srcLeft, which calculateMatrix may have moved, and the unscaled
        // srcWH.
        return  new RectF(srcLeft.x,srcLeft.y,srcLeft.x + srcWH.x ,srcLeft.y + srcWH.y);
    }

    public float getSrcDegress() {
        return srcDegress;
    }

    public PointF rotateScale(PointF dstPoint) {

        // Clamps the given point into the unrotated box olds and mutates and returns the same
        // object; setRect must have run first.
        if (dstPoint.x > olds[1].x) {
            dstPoint.x = olds[1].x;
        }
        if (dstPoint.x < olds[0].x) {
            dstPoint.x = olds[0].x;
        }
        if (dstPoint.y > olds[2].y) {
            dstPoint.y = olds[2].y;
        }
        if (dstPoint.y< olds[0].y) {
            dstPoint.y = olds[0].y;
        }
        return  dstPoint;
    }

    public void setLRRotate(float degrees) {
        // Rotation is relative and accumulates, e.g. 30 then -90 leaves -60.
        srcDegress += degrees;
        setRotate(srcDegress);
    }

    public void setRotate(float degrees){
        srcDegress = degrees;
        rotateAngle = degrees;
        setRect();

    }

    public void setTurnAround() {
        Matrix m = new Matrix();
        m.setScale(-1,1);//水平镜像
        // Filtering is on, and the mirrored copy has the same size, so the geometry kept by
        // setBmpSrcFilter still matches it.
        Bitmap b2 = Bitmap.createBitmap(bmpScaleSrc,0,0,bmpScaleSrc.getWidth(),bmpScaleSrc.getHeight(),m,true);
        setBmpSrcFilter(b2);
    }

    public void setUpsideDown() {
        Matrix m = new Matrix();
        m.setScale(1,-1);//垂直镜像
        Bitmap b2 = Bitmap.createBitmap(bmpScaleSrc,0,0,bmpScaleSrc.getWidth(),bmpScaleSrc.getHeight(),m,true);
        setBmpSrcFilter(b2);
    }

    public void setRect() {
        // The corners are the scaled source box around srcCp; each is passed with srcCp and
        // srcDegress to BlendUtil.obtainRoationPoint. After sorting, index 0 holds the minimum and
        // index 3 the maximum, so rect bounds all four results.
        olds = new PointF[4];
        PointF points1 = new PointF(srcCp.x - srcWH.x * srcScale.x / 2,srcCp.y - srcWH.y * srcScale.y /2);
        PointF points2 = new PointF(srcCp.x + srcWH.x * srcScale.x / 2,srcCp.y - srcWH.y * srcScale.y /2);
        PointF points3 = new PointF(srcCp.x - srcWH.x * srcScale.x / 2,srcCp.y + srcWH.y * srcScale.y /2);
        PointF points4 = new PointF(srcCp.x + srcWH.x * srcScale.x /2,srcCp.y + srcWH.y * srcScale.y /2);
        olds[0] = points1;
        olds[1] = points2;
        olds[2] = points3;
        olds[3] = points4;
        PointF[] points = new PointF[4];
        for (int i = 0; i < 4; i++) {
            points[i] = BlendUtil.obtainRoationPoint(srcCp, olds[i], srcDegress);
        }
        float[] xs = new float[4];
        float[] ys = new float[4];
        for (int i = 0; i < 4; i++) {
            xs[i] = points[i].x;
            ys[i] = points[i].y;
        }
        Arrays.sort(xs);
        Arrays.sort(ys);
        rect = new RectF(xs[0], ys[0], xs[3], ys[3]);
    }

    /**
     * 实现画布的旋转
     *
     * @param canvas 画布
     */
    private void calculateRotateBox(Canvas canvas) {
        // dstRect is rotated about the view centre and mapped to its axis-aligned bounds. If those
        // are wider than the view, the canvas shrinks around its centre, e.g. 1080/1350 gives 0.8;
        // height is not checked. The outline is drawn before the canvas rotation and the bitmap
        // after it, and restore keeps both transforms off the model drawn next.
        maxRect.set(0, 0, viewWH.x, viewWH.y);//画图范围
        wrapRect.set(dstRect);

        matrix.reset();
        int px = viewWH.x >> 1;
        int py = viewWH.y >> 1;
        matrix.postRotate(rotateAngle, px, py);//将图像的旋转加入图像中
        matrix.mapRect(wrapRect);//对矩阵进行映射
        scale = 1f;
        if (wrapRect.width() > viewWH.x) {
            //如果旋转之后的宽度大于画布宽度，计算缩放值
            scale = viewWH.x / wrapRect.width();
        }
        bottomPaint.setColor(Color.RED);
        canvas.save();
        canvas.scale(scale, scale, canvas.getWidth() >> 1, canvas.getHeight() >> 1);
        canvas.drawRect(wrapRect, bottomPaint);
        canvas.rotate(rotateAngle, canvas.getWidth() >> 1, canvas.getHeight() >> 1);
        canvas.drawBitmap(bmpScaleSrc,srcRect,dstRect,null);
        canvas.restore();
    }

    public Matrix getSrcMatrix() {
        return srcMatrix;
    }

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        Resources res = context.getResources();
        // The resource comes from PhoneModelUtil.models[brand][type], so setBrand must come first;
        // an index outside that array throws ArrayIndexOutOfBoundsException.
        Bitmap model = BitmapFactory.decodeResource(res, PhoneModelUtil.models[brand][type]);
        setBmpModel(model);
    }

    public Bitmap getConfirm() {
        // Draws the source with srcMatrix, as last built by calculateMatrix, onto a transparent
        // view-sized ARGB canvas. It then crops the model box at modelLeft, sized modelWH times
        // modelScale, with both truncated to ints.
        Bitmap clipBitmap = Bitmap.createBitmap(viewWH.x, viewWH.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clipBitmap);
        canvas.drawBitmap(bmpScaleSrc, srcMatrix, null);
        clipBitmap = Bitmap.createBitmap(clipBitmap, (int) modelLeft.x, (int) modelLeft.y, (int) (modelWH.x * modelScale), (int) (modelWH.y * modelScale));
        return clipBitmap;
    }
}
