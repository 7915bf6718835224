/*
 * Shows a source image fitted into the view, with movable sticker objects layered on top, and
 * sends touches either to a whole-canvas pan/zoom gesture or to the stickers. Each touch point is
 * first mapped back through the gesture's matrix info, so hit tests and sticker moves work in
 * untransformed view coordinates. A down event picks the topmost sticker that was hit, and move
 * and up events go to whichever sticker is selected. The sticker list is created in onSizeChanged,
 * and image fitting needs the measured size, so both depend on layout having run. The snapshot
 * methods redraw the view into an offscreen bitmap, and a saved result is drawn with the canvas
 * gesture switched off.
 */
package com.peldeto.hairsalonstyles.ui.weight.face.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.listener.FaceOnTouchListener;
import com.peldeto.hairsalonstyles.ui.weight.face.listener.MoveListener;
import com.peldeto.hairsalonstyles.ui.weight.face.listener.RotateListener;
import com.peldeto.hairsalonstyles.ui.weight.face.listener.ScaleListener;
import com.peldeto.hairsalonstyles.ui.weight.face.util.BitmapToolCtl;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.canvas.PointUtil;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFaceView extends View implements FaceOnTouchListener {
    /**
     * Drawn in list order, so a later entry sits above earlier ones; it is created in
     * onSizeChanged and set to null by recycle.
     */
    protected List<BaseFaceObject> baseObjectList;
    /**
     * Holds a copy of the detected face data, already mapped through faceMatrix into view
     * coordinates.
     */
    protected FaceBean faceBean;                            //AI识别脸位置信息
    protected int width, height;
    protected PointF clickPointF;                           //点击原始坐标
    protected PointF curMovePointF;                         //触摸移动坐标，已转换矩阵逆矩阵点
    protected double initOff = 1.5;
    /**
     * Set once a touch passes initOff and cleared in onActionUp, so each new gesture starts
     * undragged.
     */
    protected boolean isAllowMove = false;
    private final PointF downPointF = new PointF();         //按下坐标，已转换
    protected Bitmap srcBmp;                                //原始图片
    protected Matrix faceMatrix;                            //原始图片矩阵

    protected List<BitmapToolCtl> toolCtlList;
    /**
     * Result list from BitmapUtils: index 0 is read as the bitmap-to-view Matrix, and onSaveCtl
     * reads index 1 as the crop origin Point and index 3 as the crop size Point.
     */
    protected List<Object> matrixByBitmapACanvas;           //原图与画布坐标转换


    protected Gesture mCanvasGesture = null;  // 手势控制
    protected boolean isMoveCanvas = false;   //true进行画布移动控制， false正常操作
    protected boolean isSaveBitmap = false;   // true onDraw需要储存View，屏蔽画布移动
    /**
     * Passed unchanged to the Gesture constructor each time the size changes.
     */
    protected int gestureType = 2;

    public BaseFaceView(Context context) {
        super(context);
    }

    public BaseFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // The gesture is rebuilt on every size change, so any earlier canvas pan or zoom is
        // discarded; init receives the new width and height and their halves.
        mCanvasGesture = new Gesture(gestureType);
        mCanvasGesture.init(1f, width / 2f, height / 2f, 0, width, height, width / 2f, height / 2);

        // Created only if absent, so existing stickers survive a size change.
        if (baseObjectList == null)
            baseObjectList = new ArrayList<>();
    }

    /**
     * 设置贴纸控件按钮点击事件
     *
     */
    public void setDefaultToolCtl(Point curPoint) {
        // These are templates, and getToolCtlList copies them for each new sticker. The rotate
        // control is built with unequal scaling off and the stretch control with it on. All three
        // share the given point and the value 1001 and differ only in the index argument 0, 1 and
        // 3.
        toolCtlList = new ArrayList<>();
        toolCtlList.add(new BitmapToolCtl(getContext(), R.drawable.btn_rotate_normal, curPoint, 1001,
                0, new RotateListener(false)));
        toolCtlList.add(new BitmapToolCtl(getContext(), R.drawable.btn_stretch_normal, curPoint, 1001,
                1, new ScaleListener(true)));
        toolCtlList.add(new BitmapToolCtl(getContext(), R.drawable.btn_move_normal, curPoint, 1001,
                3, new MoveListener()));
    }

    public void setToolCtlList(List<BitmapToolCtl> toolCtlList) {
        // Copies the list, so later changes to the caller's list do not alter the templates.
        this.toolCtlList = new ArrayList<>(toolCtlList);
    }

    /**
     * 设置原始图片
     *
     * @param srcBmp 被修改图片
     */
    public void setImageBitmap(Bitmap srcBmp) {//原始图片
        this.srcBmp = srcBmp;
        try {
            // Needs width and height from onSizeChanged; if this call or srcBmp fails, the
            // exception is only printed and the previous faceMatrix is kept.
            matrixByBitmapACanvas = BitmapUtils.getMatrixByBitmapACanvas(width, height, srcBmp.getWidth(), srcBmp.getHeight());
            faceMatrix = (Matrix) matrixByBitmapACanvas.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    /**
     * 仅换图片
     *
     * @param srcBmp 被修改图片
     */
    public void replaceImageBitmap(Bitmap srcBmp) {//原始图片
        // Keeps the existing faceMatrix and faceBean, so the new bitmap lines up only if it has
        // the previous one's size.
        this.srcBmp = srcBmp;
        invalidate();
    }

    /*设置原始图片和脸坐标*/
    public void setImageBitmap(Bitmap srcBmp, FaceBean faceBean) {
        this.srcBmp = srcBmp;
        try {
            matrixByBitmapACanvas = BitmapUtils.getMatrixByBitmapACanvas(width, height, srcBmp.getWidth(), srcBmp.getHeight());
            faceMatrix = (Matrix) matrixByBitmapACanvas.get(0);
            // A null faceBean keeps the previous one; a given one is wrapped in a new FaceBean
            // before being mapped into view coordinates.
            if (faceBean != null) {
                this.faceBean = PointUtil.faceBeanTransformMatrix(new FaceBean(faceBean), faceMatrix);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    /*添加贴纸控件*/
    public void addStickerObj(Bitmap strickerBmp) {
        if (strickerBmp != null) {
            // Deselects every existing sticker, so the new one ends up as the only selected
            // sticker.
            for (int i = 0; i < baseObjectList.size(); i++) {
                BaseFaceObject object = baseObjectList.get(i);
                object.setSelected(false);
                baseObjectList.set(i, object);
            }
            BaseFaceObject baseObject = new BaseFaceObject(getContext(), strickerBmp, width, height);
            baseObject.setSelected(true);
            // Each sticker gets its own copies of the template controls, given the sticker
            // bitmap's width and height as a Point.
            List<BitmapToolCtl> toolCtls = getToolCtlList(new Point(strickerBmp.getWidth(), strickerBmp.getHeight()));
            baseObject.setToolCtlList(toolCtls);
            baseObjectList.add(baseObject);
        }
        // Redraws even when the bitmap is null and nothing was added.
        invalidate();
    }

    /**
     * 获取选择控件位置索引
     *
     * @return 索引值
     */
    public int getSelectIndex() {
        for (int i = 0; i < baseObjectList.size(); i++) {
            if (baseObjectList.get(i).isSelected()) {
                return i;
            }
        }
        // Returns 0 both when the first sticker is selected and when none is, so the result alone
        // cannot tell these apart.
        return 0;
    }

    /**
     * 替换当前贴纸控件
     */
    public void replaceSticker(Bitmap strickerBmp) {
        // Every selected sticker receives the new bitmap, and nothing happens when none is
        // selected.
        for (BaseFaceObject object : baseObjectList) {
            if (object.isSelected()) {
                object.setBmp(strickerBmp);
            }
        }
        invalidate();
    }

    /**
     * 删除贴纸控件
     */
    public void deleteStricker() {
        boolean isFind = false;
        // Stops right after the first removal, so only one selected sticker is removed and
        // iteration never continues over the changed list.
        for (BaseFaceObject object : baseObjectList) {
            if (object.isSelected()) {
                baseObjectList.remove(object);
                isFind = true;
                break;
            }
        }
        if (isFind)
            invalidate();
    }

    /*隐藏贴纸控件*/
    public void setStrickHideTool() {
        for (BaseFaceObject object : baseObjectList) {
            object.setSelected(false);
        }
        invalidate();
    }

    /*********************************
     * GestureCanvas画布移动缩放处理  *
     *********************************/
    private final PaintFlagsDrawFilter paintFlagsDrawFilter =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(paintFlagsDrawFilter);
        // The gesture matrix is applied before anything is drawn, so the image and the stickers
        // pan and zoom together; it is skipped while saving so the snapshot uses plain view
        // coordinates.
        if (mCanvasGesture.getmMatrix() != null && !isSaveBitmap) {
            canvas.concat(mCanvasGesture.getmMatrix());
        }

        if (srcBmp != null) {
            // faceMatrix fits the bitmap into the view as computed in setImageBitmap.
            canvas.drawBitmap(srcBmp, faceMatrix, null);
        }

        for (BaseFaceObject object : baseObjectList) {
            object.drawCanvas(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both points are created on the first touch and reused afterwards.
        if (clickPointF == null) {
            curMovePointF = new PointF();
            clickPointF = new PointF();
        }

        // In canvas mode every event goes to the gesture, and the stickers receive nothing.
        if (isMoveCanvas && mCanvasGesture != null) {
            mCanvasGesture.setOnTouchEvent(event);
            invalidate();
            return true;
        }

        // Used to map raw screen touches back into the untransformed coordinates that the image
        // and stickers use.
        List<Float> matrixInfo = mCanvasGesture.getMatrixInfo();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                clickPointF.x = event.getX();
                clickPointF.y = event.getY();
                // The mapped result replaces clickPointF, and downPointF receives a copy of its
                // values rather than sharing the object.
                clickPointF = PointUtil.matrixToPointF(clickPointF, matrixInfo);
                downPointF.set(clickPointF);
                onActionDown(clickPointF);
                break;
            case MotionEvent.ACTION_MOVE:
                curMovePointF.x = event.getX();
                curMovePointF.y = event.getY();
                curMovePointF = PointUtil.matrixToPointF(curMovePointF, matrixInfo);

                // After the first move, clickPointF holds the previous move point, so this is the
                // distance of one step. Dragging starts once the point is more than initOff (1.5)
                // away from the down point.
                double distance = PointUtil.distance(clickPointF, curMovePointF);
                if (PointUtil.distance(downPointF, curMovePointF) > initOff) {
                    isAllowMove = true;
                }
                if (isAllowMove) { // 滑动屏幕移动嘴唇
                    onActionMove(clickPointF, curMovePointF, distance);
                }
                invalidate();
                // Copies the values rather than assigning the object, so the two points stay
                // separate objects; the next move then measures from this point.
                clickPointF.set(curMovePointF);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // clickPointF is the last move point here, or the down point if there was no move.
                onActionUp(clickPointF, curMovePointF);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void onActionDown(PointF curPoint) {
        for (BaseFaceObject object : baseObjectList) {
            object.setSelected(false);
        }
        // Walks from the end because later stickers are drawn on top; the first sticker whose
        // control icon or body is hit ends the search, so stickers below it are not tested.
        for (int i = baseObjectList.size() - 1; i >= 0; i--) {//从后往前判断
            BaseFaceObject object = baseObjectList.get(i);
            boolean judgeIco = object.judgeIco(curPoint);
            if (judgeIco) {
                break;
            }

            boolean judgeSelected = object.judgeSelected(curPoint);
            if (judgeSelected) {
                break;
            }
        }
    }

    @Override
    public void onActionMove(PointF downPoint, PointF movePoint, double distance) {
        for (BaseFaceObject object : baseObjectList) {
            if (object.isSelected()) {
                // Receives the previous step's point and the current one, so each call carries a
                // single step of the drag.
                object.mouthMove(downPoint, movePoint);
            }
        }
    }

    @Override
    public void onActionUp(PointF downPoint, PointF upPoint) {
        // Cleared first, so the next touch must again pass initOff before it moves anything.
        isAllowMove = false;
        for (BaseFaceObject object : baseObjectList) {
            if (object.isSelected()) {
                object.onActionUp(downPoint, upPoint);
                object.setNotToolClick();
            }
        }
    }

    public boolean isMoveCanvas() {
        return isMoveCanvas;
    }

    public void setMoveCanvas(boolean moveCanvas) {
        isMoveCanvas = moveCanvas;
    }

    public void setMoveCanvas() {
        // Toggles between canvas pan/zoom and sticker editing.
        isMoveCanvas = !isMoveCanvas;
    }

    /*保存截图*/
    public Bitmap onSaveCtl() {
        try {
            if (matrixByBitmapACanvas != null) {
                // Makes onDraw skip the gesture matrix while the snapshot is drawn.
                isSaveBitmap = true;

                // A full-view ARGB_8888 bitmap keeps transparency. It is then cropped to the
                // region given by matrixByBitmapACanvas, which defaults to origin 0,0 and the full
                // size when those entries are null.
                Bitmap strickerBmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = CanvasUtils.getCanvas();
                canvas.setBitmap(strickerBmap);
                this.draw(canvas); // 绘制画布，范围为矩阵内画布
                CanvasUtils.putCanvas(canvas);

                // Restores on-screen drawing with the gesture matrix.
                isSaveBitmap = false;
                invalidate();

                Point trimPoint = new Point(0, 0);
                if (matrixByBitmapACanvas.get(1) != null) {
                    trimPoint = (Point) matrixByBitmapACanvas.get(1);
                }
                Point trimSize = new Point(strickerBmap.getWidth(), strickerBmap.getHeight());
                if (matrixByBitmapACanvas.get(3) != null) {
                    trimSize = (Point) matrixByBitmapACanvas.get(3);
                }

                return Bitmap.createBitmap(strickerBmap, trimPoint.x, trimPoint.y, trimSize.x, trimSize.y);
            }
        } catch (OutOfMemoryError e) {
            // On out of memory the flag is reset so the view draws with its gesture again, and the
            // unedited srcBmp is returned, as it also is when matrixByBitmapACanvas is null.
            isSaveBitmap = false;
            invalidate();
        }
        return srcBmp;
    }

    /*获取控件画布*/
    public Bitmap getCanvasBitmap() {
        // RGB_565 drops alpha, and because isSaveBitmap stays false, the current pan and zoom are
        // part of the result.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = CanvasUtils.getCanvas();
        canvas.setBitmap(bitmap);
        this.draw(canvas); // 绘制画布，范围为矩阵内画布
        CanvasUtils.putCanvas(canvas);
        return bitmap;
    }

    /*待扩展贴纸控件按钮：*/
    public List<BitmapToolCtl> getToolCtlList(Point curPoint) {
        List<BitmapToolCtl> tempCtlList = new ArrayList<>();
        // Requires toolCtlList to have been set by setDefaultToolCtl or setToolCtlList; curPoint
        // is not used here.
        for (BitmapToolCtl object : toolCtlList) {
            BitmapToolCtl ctl = new BitmapToolCtl(object);
            tempCtlList.add(ctl);
        }
        return tempCtlList;
    }

    /**
     * 缓存贴纸贴画
     */
    public List<BaseFaceObject> getBaseObjectList() {
        // Returns the live list, not a copy.
        return baseObjectList;
    }

    /**
     * 恢复贴纸贴画
     */
    public void setBaseObjectList(List<BaseFaceObject> baseObjectList) {
        // Appends to the current list rather than replacing it, so restoring twice duplicates the
        // stickers.
        this.baseObjectList.addAll(baseObjectList);
        invalidate();
    }

    /**
     * 释放资源
     */
    public void recycle() {
        recycle(this.srcBmp);
        // The list is only recreated in onSizeChanged.
        baseObjectList = null;
    }

    /**
     * 释放图片资源
     *
     * @param bitmap 要释放的图片
     */

    public void recycle(Bitmap bitmap) {
        // Skips null and already recycled bitmaps, so a second call has no effect.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
