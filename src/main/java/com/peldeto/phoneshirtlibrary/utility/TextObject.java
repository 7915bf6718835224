/*
 * Holds one editable text item for an Android canvas. The item lays out a string with
 * StaticLayout, renders it into a bitmap, and draws that bitmap scaled, moved and rotated around a
 * center point. On the way it can pass through a GPUImage filter or a Camera tilt. Geometry flows
 * from setStr (box width) through CalculateWidthHight (height, position, corner points) into
 * drawTextBitmap and then setTextBitmap or getHighResult. Touch and nudge methods change cpPoint,
 * mScale, degree and modifiedWidth, and the next CalculateWidthHight picks these up. filleBitmap
 * caches the filtered image, and several setters clear it and reset filterNum so the next draw
 * renders again.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;

import com.peldeto.phoneshirtlibrary.R;

import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * 文字对象
 */
public class TextObject {
    //文字排版
    private StaticLayout layout;
    /**
     * Stays null until setStr is called; CalculateWidthHight substitutes defaultText when it is
     * still null.
     */
    private String str;
    //行内边距
    private int padding = 5;
    private int maxLength = 10;
    //默认字体大小
    private int textSize = 30;
    //默认字体（0为默认字体，其它为assets/fonts下ttf文件）
    private int textStyle = 0;
    private int textColor = Color.WHITE;
    private int textAlpha = 255;
    //字间隙，API 21及以上有效
    private float letterSpacing = 0.0f;
    //行距
    private float lineSpacing = 1.0f;
    //对齐方式(ALIGN_NORMAL;ALIGN_OPPOSITE;ALIGN_CENTER)
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_CENTER;
    //对象中心点
    private PointF cpPoint;
    //显示区域左上点
    private PointF srcLeft;
    //默认字符串框大小点
    private PointF tbPoint;
    //缩放后的框大小
    private PointF tbScalePoint;
    //控制点
    private PointF textPoint;
    //字符串框控制点组
    private PointF[] rlPointFs;
    //显示bitmap
    private Bitmap textBitmap;
    //Y方向旋转度
    private float YTextDegrees = 0.0f;
    //X方向旋转度
    private float XTextDegrees = 0.0f;
    //控制点到对象中心点距离
    private float ctlToCp;
    //滤镜参数
    private float[] filterNum = {0.5f, 0.0f};
    //画笔
    private TextPaint textPaint;
    /**
     * Fills the selection box drawn behind the text while the item is selected.
     */
    private Paint pathPaint;
    private Path pathRect;
    //缩放比例
    private float mScale = 1.0f;
    //旋转度数
    private float degree = 0.0f;
    //上下文
    private Context context;
    //默认字符串
    private String defaultText = "";
    /**
     * View width and height; used to center a new box and to cap the box width in setStr.
     */
    private Point viewWHs;
    //结果处理后的滤镜图
    private Bitmap filleBitmap;
    //默认textBox控制点图标
    private Drawable[] textIcos = new Drawable[8];
    //默认图标宽高
    private Point[] textIcoWHs = new Point[8];
    //是否被选中
    private boolean isSelected = false;
    private boolean isAddText = false;
    //是否使用滤镜
    private boolean isFilter = false;
    /**
     * When true, setTextBitmap keeps the previous textBitmap and always runs the filter again.
     */
    private boolean isSetFilter = false;
    //是否移动中
    private boolean isTouchMove = false;
    //是否换行
    private boolean isLineFeed = false;
    //默认宽度
    public int width;
    /**
     * Pending change to the box width set by drawTextLineFeed; CalculateWidthHight applies it only
     * while isLineFeed is true.
     */
    int modifiedWidth;
    private GPUImage gpuImage;

    /**
     * Fields are assigned before init because init loads drawables and creates GPUImage from the
     * context.
     */
    public TextObject(Context context, Point viewWhs, boolean isFilter) {
        this.context = context;
        this.viewWHs = viewWhs;
        this.isFilter = isFilter;
        init();
    }

    /**
     * A new item starts selected. Icon slots 0, 2 and 3 get toolIcons 0, 2 and 1, and slot 5 gets
     * toolIcons 4. A zero id leaves its slot null, so drawTextCtlIco skips it.
     */
    public void init() {
        gpuImage = new GPUImage(context);
        textPaint = new TextPaint();
        pathPaint = new Paint();
        srcLeft = new PointF();
        textPoint = new PointF();
        tbPoint = new PointF();
        tbScalePoint = new PointF();
        cpPoint = new PointF();
        pathRect = new Path();
        setTextIcons(BlendUtil.toolIcons[0], 0, BlendUtil.toolIcons[2], BlendUtil.toolIcons[1]);
        setTextCPIcons(0, BlendUtil.toolIcons[4], 0, 0);
        setSelected(true);

        setPaint();
    }

    /**
     * 旋转控制点组
     *
     * @param ico0
     * @param ico1
     * @param ico2
     * @param ico3
     */
    public void setTextIcons(int ico0, int ico1, int ico2, int ico3) {
        // A zero resource id leaves the existing slot untouched rather than clearing it.
        if (ico0 != 0) {
            textIcos[0] = getContext().getResources().getDrawable(ico0);
            textIcoWHs[0] = new Point(textIcos[0].getIntrinsicWidth(), textIcos[0].getIntrinsicHeight());
        }
        if (ico1 != 0) {
            textIcos[1] = getContext().getResources().getDrawable(ico1);
            textIcoWHs[1] = new Point(textIcos[1].getIntrinsicWidth(), textIcos[1].getIntrinsicHeight());
        }
        if (ico2 != 0) {
            textIcos[2] = getContext().getResources().getDrawable(ico2);
            textIcoWHs[2] = new Point(textIcos[2].getIntrinsicWidth(), textIcos[2].getIntrinsicHeight());
        }
        if (ico3 != 0) {
            textIcos[3] = getContext().getResources().getDrawable(ico3);
            textIcoWHs[3] = new Point(textIcos[3].getIntrinsicWidth(), textIcos[3].getIntrinsicHeight());
        }
    }

    /**
     * 操作控制点组
     *
     * @param ico4
     * @param ico5
     * @param ico6
     * @param ico7
     */
    public void setTextCPIcons(int ico4, int ico5, int ico6, int ico7) {
        if (ico4 != 0) {
            textIcos[4] = getContext().getResources().getDrawable(ico4);
            textIcoWHs[4] = new Point(textIcos[4].getIntrinsicWidth(), textIcos[4].getIntrinsicHeight());
        }
        if (ico5 != 0) {
            textIcos[5] = getContext().getResources().getDrawable(ico5);
            textIcoWHs[5] = new Point(textIcos[5].getIntrinsicWidth(), textIcos[5].getIntrinsicHeight());
        }
        if (ico6 != 0) {
            textIcos[6] = getContext().getResources().getDrawable(ico6);
            textIcoWHs[6] = new Point(textIcos[6].getIntrinsicWidth(), textIcos[6].getIntrinsicHeight());
        }
        if (ico7 != 0) {
            textIcos[7] = getContext().getResources().getDrawable(ico7);
            textIcoWHs[7] = new Point(textIcos[7].getIntrinsicWidth(), textIcos[7].getIntrinsicHeight());
        }
    }

    /**
     * 设置画笔
     */
    public void setPaint() {
        textPaint.setColor(textColor);
        // textSize is kept in sp and converted to pixels each time the paint is rebuilt.
        textPaint.setTextSize(DisplayUtils.sp2px(context, textSize));
        if (textStyle != 0) {
            // The style index becomes a two-digit asset name, e.g. textStyle 3 gives fonts/03.ttf;
            // Locale.ROOT keeps the digits ASCII on any device locale.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), String.format(Locale.ROOT, "fonts/%02d.ttf", textStyle));
            textPaint.setTypeface(typeface);
        } else
            textPaint.setTypeface(Typeface.DEFAULT);
        // Set after setColor, so textAlpha replaces whatever alpha textColor carried.
        textPaint.setAlpha(textAlpha);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setDither(true);
        //字间隙(V:21+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            textPaint.setLetterSpacing(letterSpacing);
        textPaint.setFlags(TextPaint.SUBPIXEL_TEXT_FLAG);
        pathPaint.setColor(context.getResources().getColor(R.color.text_back));
        pathPaint.setStrokeWidth(6);
        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Enables applying modifiedWidth on the next layout pass.
     */
    public void setLineFeed(boolean lineFeed) {
        isLineFeed = lineFeed;
    }

    /**
     * 按偏移和比例把文字画到结果画布上
     *
     * @param canvas
     * @param offsetX
     * @param offsetY
     * @param ratio
     */
    public void getHighResult(Canvas canvas, float offsetX, float offsetY, float ratio) {
        // Maps view coordinates to output coordinates by removing the offset and dividing by
        // ratio. Because srcLeft sits half the scaled width left of cpPoint, scale works out to
        // mScale / ratio; e.g. mScale 1 and ratio 0.5 give 2. This relies on srcLeft and cpPoint
        // from the latest CalculateWidthHight.
        PointF center = new PointF();
        center.x = (cpPoint.x - offsetX) * 1.0f / ratio;
        center.y = (cpPoint.y - offsetY) * 1.0f / ratio;
        PointF left = new PointF();
        left.x = (srcLeft.x - offsetX) * 1.0f / ratio;
        left.y = (srcLeft.y - offsetY) * 1.0f / ratio;
        float scale = (center.x - left.x) * 2.0f / tbPoint.x;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(left.x, left.y);
        matrix.postRotate(degree % 360, center.x, center.y);
        // Prefers the cached filtered bitmap so the output matches the screen; otherwise
        // re-renders from the current layout.
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        } else {
            textBitmap = drawTextBitmap();
        }
        canvas.drawBitmap(textBitmap, matrix, null);
    }

    /**
     * 计算文字大小，方位
     */
    public void CalculateWidthHight() {
        // The paint is rebuilt first so that width measurement and layout use the current size,
        // font and spacing.
        setPaint();
        if (str == null) {
            setStr(defaultText);
        }
        // modifiedWidth is consumed once, added and then zeroed, so repeated draws do not keep
        // widening the box.
        if (isLineFeed) {
            tbPoint.x = tbPoint.x + modifiedWidth;
            modifiedWidth = 0;
        }
        // Wraps at the current box width; lineSpacing is the multiplier and no extra spacing is
        // added.
        layout = new StaticLayout(str, textPaint, (int) tbPoint.x, textAlign, lineSpacing, 0f, false);
        //获取高度
        tbPoint.y = layout.getHeight() + 10 * 6;
        tbScalePoint.set(tbPoint.x * mScale, tbPoint.y * mScale);
        // A null point array means first layout or a call after textRestorePosition, so the
        // unscaled box is centered in the view. E.g. view 1080x1920 and box 400x160 give srcLeft
        // (340, 880) and cpPoint (540, 960). Otherwise cpPoint is kept and srcLeft is derived from
        // the scaled size, so scaling grows around the center.
        if (rlPointFs == null) {
            srcLeft.x = (viewWHs.x - tbPoint.x) / 2.0f;
            srcLeft.y = (viewWHs.y - tbPoint.y) / 2.0f;
            cpPoint.x = srcLeft.x + tbPoint.x / 2.0f;
            cpPoint.y = srcLeft.y + tbPoint.y / 2.0f;
        } else {
            srcLeft.x = cpPoint.x - tbScalePoint.x / 2.0f;
            srcLeft.y = cpPoint.y - tbScalePoint.y / 2.0f;
        }
        rlPointFs = BlendUtil.getRlPointFs(cpPoint, tbScalePoint, degree);
        // Measured from the center to the unscaled corner offset (tbPoint/2); drawTextScale and
        // drawTextRotate divide the touch distance from the center by it, so a touch at that same
        // distance gives scale 1.
        ctlToCp = BlendUtil.distance4PointF(new PointF(cpPoint.x + tbPoint.x / 2, cpPoint.y + tbPoint.y / 2), new PointF(cpPoint.x, cpPoint.y));
    }

    /**
     * 在view上显示bitmap
     *
     * @param canvas
     * @param p
     */
    public void setTextBitmap(Canvas canvas, Paint p) {
        // Layout is recomputed on every draw so that text and style changes show up immediately.
        CalculateWidthHight();
        //画选择框
        if (isSelected) {
            pathRect.reset();
            // Traces the first four points and back to point 0, filling the box behind the text.
            pathRect.moveTo(rlPointFs[0].x, rlPointFs[0].y);
            pathRect.lineTo(rlPointFs[1].x, rlPointFs[1].y);
            pathRect.lineTo(rlPointFs[2].x, rlPointFs[2].y);
            pathRect.lineTo(rlPointFs[3].x, rlPointFs[3].y);
            pathRect.lineTo(rlPointFs[0].x, rlPointFs[0].y);
            canvas.drawPath(pathRect, pathPaint);
        }
        // Scale about the origin, move to srcLeft, then rotate about cpPoint; since srcLeft is
        // cpPoint minus half the scaled size, the bitmap ends up centered on cpPoint.
        Matrix matrix = new Matrix();
        matrix.postScale(mScale, mScale);
        matrix.postTranslate(srcLeft.x, srcLeft.y);
        matrix.postRotate(degree % 360, cpPoint.x, cpPoint.y);

        // While a filter is set or a touch drag is in progress, the previous bitmap is reused
        // instead of being rendered again.
        if (!(isSetFilter || isTouchMove)) {
            textBitmap = drawTextBitmap();
        }

        try {
            if (!isTouchMove && isFilter) {
                // The filter runs when forced or when filterNum differs from the reset values 0.5
                // and 0. Its result is cached in filleBitmap, which the move, scale and rotate
                // handlers swap into textBitmap.
                if (isSetFilter || filterNum[0] != 0.5 || filterNum[1] != 0) {
                    filleBitmap = GPUImageUtil.getGPUImageFromAssets(gpuImage, 17, textBitmap, filterNum[0], filterNum[1]);
                    canvas.drawBitmap(filleBitmap, matrix, p);
                } else {
                    // With default filter values, the Camera tilt from setM is baked into a new
                    // bitmap with filtering on, and that bitmap replaces textBitmap.
                    Matrix m = setM(textBitmap);
                    Bitmap b = Bitmap.createBitmap(textBitmap, 0, 0, textBitmap.getWidth(), textBitmap.getHeight(), m, true);
                    textBitmap = b;
                    canvas.drawBitmap(textBitmap, matrix, p);
                }
            } else {
                canvas.drawBitmap(textBitmap, matrix, p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates about X and then Y; the pre and post translations move the pivot to the bitmap
     * center, e.g. (100, 50) for a 200x100 bitmap.
     */
    public Matrix setM(Bitmap b) {
        Matrix m = new Matrix();
        float w = b.getWidth() / 2.0f;
        float h = b.getHeight() / 2.0f;
        Camera camera = new Camera();
        camera.save();
        camera.rotateX(XTextDegrees);
        camera.rotateY(YTextDegrees);
        camera.getMatrix(m);
        camera.restore();
        m.preTranslate(-w, -h);
        m.postTranslate(w, h);
        return m;
    }

    /**
     * @return 把文字画在bitmap上
     */
    public Bitmap drawTextBitmap() {
        // Sized to the unscaled box, so both tbPoint values must be at least 1 or createBitmap
        // throws.
        Bitmap b = Bitmap.createBitmap((int) tbPoint.x, (int) tbPoint.y, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(b);
        // Adds anti-aliasing and bitmap filtering to every paint used on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        if (str != null) {
            canvas.save();
            // Half of the 60 px vertical margin added in CalculateWidthHight.
            canvas.translate(0, 30);
            layout.draw(canvas);
            canvas.restore();
        }
        return b;
    }

    /**
     * 画控制图标
     *
     * @param canvas
     */
    public void drawTextCtlIco(Canvas canvas) {
        // Each icon is centered on the matching point from the last CalculateWidthHight; empty
        // slots are skipped.
        for (int i = 0; i < 8; i++) {
            if (textIcos[i] != null) {
                textIcos[i].setBounds((int) rlPointFs[i].x - textIcoWHs[i].x / 2,
                        (int) rlPointFs[i].y - textIcoWHs[i].y / 2,
                        (int) rlPointFs[i].x + textIcoWHs[i].x / 2,
                        (int) rlPointFs[i].y + textIcoWHs[i].y / 2);
                textIcos[i].draw(canvas);
            }
        }
    }

    /**
     * @param point 点是否在框内
     * @return
     */
    public boolean JudgeSelected(PointF point) {
        // First tests the axis-aligned bound of the rotated box, then the unrotated scaled
        // rectangle; a hit on either selects the item and a miss deselects it.
        RectF r = new RectF(0, 0, tbPoint.x, tbPoint.y);
        Matrix m = new Matrix();
        m.postScale(mScale, mScale);
        m.postTranslate(srcLeft.x, srcLeft.y);
        // This rotates about the box center. mapRect then gives an axis-aligned bound.
        m.postRotate(degree % 360, cpPoint.x, cpPoint.y);
        m.mapRect(r);
        if (r.contains(point.x, point.y)) {
            setSelected(true);
            return true;
        } else if (point.x > srcLeft.x && point.x < (srcLeft.x + tbScalePoint.x) && point.y > srcLeft.y && point.y < (srcLeft.y + tbScalePoint.y)) {
            setSelected(true);
            return true;
        } else {
            setSelected(false);
            return false;
        }
    }

    /**
     * @param point 判断点是否在控制点图标内
     * @param src   图标index
     * @return
     */
    public boolean JudgeIcoText(PointF point, int src) {
        // Uses the open interval of the bounds set by the last drawTextCtlIco; textIcos[src] must
        // be non-null. A miss leaves the selection unchanged.
        if (point.x > textIcos[src].getBounds().left && point.x < textIcos[src].getBounds().right && point.y > textIcos[src].getBounds().top && point.y < textIcos[src].getBounds().bottom) {
            setSelected(true);
            return true;
        }
        return false;
    }

    /**
     * @param prevPoint 移动
     * @param curPoint
     */
    public void drawTextMove(PointF prevPoint, PointF curPoint) {
        // Only the center moves; the next CalculateWidthHight derives srcLeft and the corner
        // points from it.
        cpPoint.set(cpPoint.x + (curPoint.x - prevPoint.x), cpPoint.y + (curPoint.y - prevPoint.y));
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    /**
     * @param newPoint 缩放
     */
    public void drawTextScale(PointF newPoint) {
        // E.g. ctlToCp 215 and a touch 430 px from the center give scale 2. isTouchMove stays true
        // until setTouchMove(false), which keeps setTextBitmap from rendering again.
        mScale = BlendUtil.distance4PointF(cpPoint, newPoint) / ctlToCp;
        isTouchMove = true;
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    /**
     * @param prevPoint 旋转
     * @param curPoint
     */
    public void drawTextRotate(PointF prevPoint, PointF curPoint) {
        mScale = BlendUtil.distance4PointF(cpPoint, curPoint) / ctlToCp;
        // The same drag also rescales by distance, so rotating and resizing happen in one gesture.
        degree += BlendUtil.getRotateDegree(cpPoint, prevPoint, curPoint);
        isTouchMove = true;
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    /**
     * @param point 换行
     */
    public void drawTextLineFeed(PointF point) {
        // The new width runs from point 0 to the touch x. It is accepted only if it is at least
        // the measured width of R.string.label_pan and below width from setStr. It is stored as a
        // delta, e.g. a 300 width against a 400 box gives -100.
        int newWidth = (int) (point.x - rlPointFs[0].x);
        if (newWidth >= StaticLayout.getDesiredWidth(context.getResources().getString(R.string.label_pan), textPaint) && newWidth < width) {
            modifiedWidth = (int) (newWidth - tbPoint.x);
        } else {
            modifiedWidth = 0;
        }
        // Layout will change, so the filter values and cache are reset.
        filterNum[0] = 0.5f;
        filterNum[1] = 0.0f;
        filleBitmap = null;
    }

    public void drawTextMultipoint(float oldDst, PointF prevPoint0, PointF prevPoint1, MotionEvent event) {
        // Zoom is new over old finger distance, limited to between 0.2 and 4. mScale moves halfway
        // toward it on each event, e.g. 1 toward 2 gives 1.5.
        float newDst = BlendUtil.distance(event);
        float tempZoom = newDst / oldDst;
        if (tempZoom != mScale && tempZoom < 4f && tempZoom > 0.2f) {
            mScale = mScale + (tempZoom - mScale) / 2;
        }
        // Rebuilds the second finger's position relative to the first finger's earlier position
        // for the rotation angle.
        PointF curPoint = new PointF(event.getX(1) - event.getX(0) + prevPoint0.x, event.getY(1) - event.getY(0) + prevPoint0.y);
        degree += BlendUtil.getRotateDegree(prevPoint0, prevPoint1, curPoint);
    }

    /**
     * @param distance 上移
     */
    public void positionToUp(int distance) {
        // The nudge methods shift only the center and reuse any cached filtered bitmap.
        if (cpPoint != null) {
            cpPoint.set(cpPoint.x, cpPoint.y - distance);
        }
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    /**
     * @param distance 下移
     */
    public void positionToDown(int distance) {
        if (cpPoint != null) {
            cpPoint.set(cpPoint.x, cpPoint.y + distance);
        }
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    /**
     * @param distance 左移
     */
    public void positionToLeft(int distance) {
        if (cpPoint != null) {
            cpPoint.set(cpPoint.x - distance, cpPoint.y);
        }
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    /**
     * @param distance 右移
     */
    public void positionToRight(int distance) {
        if (cpPoint != null) {
            cpPoint.set(cpPoint.x + distance, cpPoint.y);
        }
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    /**
     * @param distance 放大
     */
    public void scaleToAdd(float distance) {
        mScale += distance;
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    /**
     * @param distance 缩小
     */
    public void scaleToLess(float distance) {
        mScale -= distance;
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    public void rotateToLeft(float distance) {
        degree -= distance;
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    public void rotateToRight(float distance) {
        degree += distance;
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    /**
     * Clearing the point array makes the next CalculateWidthHight center the box again at scale 1.
     */
    public void textRestorePosition() {
        mScale = 1;
        degree = 0;
        rlPointFs = null;
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
        // The width is capped at the view width minus 140 (70 per side), e.g. 940 for a 1080 view.
        // Otherwise it is the measured width plus 60. width records this as the upper limit for
        // drawTextLineFeed.
        if (StaticLayout.getDesiredWidth(str, textPaint) >= viewWHs.x - 2 * (10 * 7)) {
            tbPoint.x = (viewWHs.x - 2 * (10 * 7));
        } else {
            tbPoint.x = StaticLayout.getDesiredWidth(str, textPaint) + 10 * 6;
        }
        width = (int) tbPoint.x;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
    }

    /**
     * Clearing the cache and filter values makes the next setTextBitmap take the unfiltered path
     * with the Camera tilt.
     */
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        filterNum[0] = 0.5f;
        filterNum[1] = 0.0f;
        filleBitmap = null;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        filterNum[0] = 0.5f;
        filterNum[1] = 0.0f;
        filleBitmap = null;
    }

    public void setTextAlign(Layout.Alignment textAlign) {
        this.textAlign = textAlign;
        filterNum[0] = 0.5f;
        filterNum[1] = 0.0f;
        filleBitmap = null;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Swaps the cached filtered bitmap into textBitmap so that the selection change does not lose
     * the filter.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        if (filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    public StaticLayout getLayout() {
        return layout;
    }

    public void setLayout(StaticLayout layout) {
        this.layout = layout;
        filterNum[0] = 0.5f;
        filterNum[1] = 0.0f;
        filleBitmap = null;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        filterNum[0] = 0.5f;
        filterNum[1] = 0.0f;
        filleBitmap = null;
    }

    public void setYTextDegrees(float YTextDegrees) {
        this.YTextDegrees = YTextDegrees;
        filterNum[0] = 0.5f;
        filterNum[1] = 0.0f;
        filleBitmap = null;
    }

    public void setXTextDegrees(float XTextDegrees) {
        this.XTextDegrees = XTextDegrees;
        filterNum[0] = 0.5f;
        filterNum[1] = 0.0f;
        filleBitmap = null;
    }

    /**
     * Keeps the caller's array itself, so later resets in the setters write into that same array.
     */
    public void setFilterNum(float[] filterNum) {
        this.filterNum = filterNum;
    }

    public boolean isAddText() {
        return isAddText;
    }

    public void setAddText(boolean addText) {
        isAddText = addText;
    }

    public void setTouchMove(boolean touchMove) {
        isTouchMove = touchMove;
    }

    /**
     * Turning the filter flag off swaps the cached filtered bitmap into textBitmap.
     */
    public void setSetFilter(boolean setFilter) {
        isSetFilter = setFilter;
        if (!isSetFilter && filleBitmap != null) {
            textBitmap = filleBitmap;
        }
    }

    public Bitmap getTextBitmap() {
        return textBitmap;
    }
}
