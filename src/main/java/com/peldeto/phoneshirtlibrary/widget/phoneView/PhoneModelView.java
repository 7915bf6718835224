/*
 * Composes a phone-case preview on top of the PuzzleView canvas, with sticker and text layers
 * above it. When not in puzzle mode it decodes a front template, a back model and a filter bitmap
 * for the current brand and type, fits the template to the view, and draws the user's image
 * clipped to the back model's shape. In puzzle mode it lets the parent draw, then adds a centred
 * phone bitmap and an optional mask. A press checks text layers first and stickers second, and
 * records the chosen gesture in textStatus or mode. Later moves apply that gesture to the selected
 * layer, and lifting a finger clears it. Events go to PuzzleView only while neither gesture is
 * active.
 */
package com.peldeto.phoneshirtlibrary.widget.phoneView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.event.BlendEvent;
import com.peldeto.phoneshirtlibrary.utility.BitmapDecodeUtil;
import com.peldeto.phoneshirtlibrary.utility.BlendObject;
import com.peldeto.phoneshirtlibrary.utility.BlendUtil;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.peldeto.phoneshirtlibrary.utility.PhoneModelUtil;
import com.peldeto.phoneshirtlibrary.utility.TextObject;
import com.peldeto.phoneshirtlibrary.widget.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

public class PhoneModelView extends PuzzleView {

    // 初始化：NONE
    private static final int NONE = 0;
    // 拖拽：DRAG
    private static final int DRAG = 1;
    // 缩放：ZOOM
    private static final int ZOOM = 2;

    /**
     * Read by touchTextMove: 1 moves, 2 scales, 3 rotates, 4 re-wraps the selected text, and 0
     * means no text gesture, which lets touches reach PuzzleView.
     */
    public int textStatus = 0;

    private PointF mCurMovePointF;//当前移动到的坐标点

    private PointF clickPointF;//手机点击的坐标点

    private Bitmap bmpFilter;
    private Bitmap bmpDest;//裁剪下来的手机
    private Bitmap bmpSrc;//手机前模版
    private Bitmap bmpModel;//手机后模板
    private List<BlendObject> blendObjects;
    private Paint textPaint;/*文字画笔属性*/

    private Point viewWH;
    private int type;
    /**
     * Updated only by presses that do not count as a double tap, so a third quick press is timed
     * against the first.
     */
    private long qtime;//触控最后一次触控的时间
    /**
     * Holds NONE, DRAG or ZOOM, though touchFgMove compares it with the literals 1 and 2.
     */
    private int mode = 0;// 用于记录模式
    private List<TextObject> textObjects;
    /**
     * isTouch becomes true when a sticker is added and false when the last one is deleted, and it
     * decides whether a press tests stickers at all.
     */
    private boolean isTwoTouch, isTouch;

    private int brand;
    private List<Bitmap> maskBmps;
    private Bitmap maskBmp;
    private List<Bitmap> phoneBmps;
    private Bitmap phoneBmp;
    /**
     * Top-left corner at which the phone bitmap is drawn centred in the view.
     */
    private PointF phoneLeft;
    private boolean isPuzzle = false;

    /**
     * Unlike the layout constructors, this one sets a default 480x640 size and type 0, so the
     * templates are decoded at once, with brand 0 fixed before the decode runs.
     */
    public PhoneModelView(Context context) {
        super(context);
        brand = 0;
        initPaint();
        setViewWH(new Point(480, 640));
        setType(0);
    }

    /**
     * Loaded into maskBmps in this order by initMask.
     */
    private int[] resMasks = {
            R.drawable.mask0, R.drawable.mask1, R.drawable.mask2,
            R.drawable.mask3, R.drawable.mask4, R.drawable.mask5,
            R.drawable.mask6, R.drawable.mask7};

    /**
     * Does not call setType, so the three template bitmaps stay null until setType runs.
     */
    public PhoneModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PhoneModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /*初始化画笔*/
    public void initPaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.LTGRAY);
        textPaint.setStrokeWidth(10);// 设置空心边框宽度
        textPaint.setStyle(Paint.Style.STROKE);

        // The layer lists are created here, so calling initPaint again would discard every sticker
        // and text.
        blendObjects = new ArrayList<BlendObject>();
        textObjects = new ArrayList<TextObject>();
        mCurMovePointF = new PointF();
        clickPointF = new PointF();
        maskBmps = new ArrayList<Bitmap>();
        phoneBmps = new ArrayList<Bitmap>();
        phoneLeft = new PointF();
    }

    /**
     * Loads masks one at a time through Glide: each finished load appends its bitmap and starts
     * the next index, so maskBmps fills in resMasks order when started at 0.
     */
    public void initMask(final int position) {
        Glide.with(PhoneModelView.this)
                .asBitmap()
                .load(resMasks[position])
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        maskBmps.add(bitmap);
                        // With eight entries, after index 7 is added, 8 > 7 and the chain stops.
                        if (position + 1 > resMasks.length - 1) {
                            return;
                        }
                        initMask(position + 1);
                    }
                });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)// 获得控件大小
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the size is updated; decoded bitmaps and layers are kept.
        viewWH = new Point(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG)); //抗锯齿
        // In puzzle mode the parent draws first, and the phone and mask are painted over it.
        if (isPuzzle) {
            super.onDraw(canvas);
            if (phoneBmp != null) {
                drawPhoneMaskBmp(canvas);
            }
        }
        // The composite depends only on bmpDest being set, not on the puzzle flag. Stickers are
        // drawn next and texts last, so texts sit on top.
        if (bmpDest != null) {
            compoundPhone(canvas);
        }
        for (BlendObject box : blendObjects) {
            box.drawFGBitmap(canvas,new Paint());
        }

        for (TextObject to : textObjects) {
            to.setTextBitmap(canvas, this.textPaint);
            if (to.isSelected()) {
                to.drawTextCtlIco(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            float x = event.getX();
            float y = event.getY();
            int flag = event.getAction();
            switch (flag & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    clickPointF.x = event.getX();
                    clickPointF.y = event.getY();
                    // A press is offered to text layers first; only if no text takes it are
                    // stickers tested, and only while any exist.
                    if (!touch_down_Text()) {
                        EventBusUtil.post(new BlendEvent(2013));
                        if (isTouch) {
                            touch_down_Fg();
                        } else {
                            EventBusUtil.post(new BlendEvent(2021));
                        }
                        invalidate();
                    } else {
                        EventBusUtil.post(new BlendEvent(2012));
                        invalidate();
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    // 单指滑动
                    mCurMovePointF.x = event.getX();
                    mCurMovePointF.y = event.getY();

                    // Both handlers run on every move, and each acts only on a selected layer with
                    // an active gesture.
                    touchTextMove(event);
                    touchFgMove();

                    // Storing the current point as the new reference keeps every move a small step
                    // from the previous event.
                    clickPointF.x = mCurMovePointF.x;
                    clickPointF.y = mCurMovePointF.y;
                    break;
                case MotionEvent.ACTION_UP:

                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any finger ends both sticker and text gestures and clears the
                    // line-feed and touch-move flags on selected texts.
                    mode = 0;
                    textStatus = 0;
                    for (TextObject textObject : textObjects) {
                        if (textObject.isSelected()) {
                            textObject.setLineFeed(false);
                            textObject.setTouchMove(false);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Events go to PuzzleView only when no sticker or text gesture is active; its result is
        // ignored and true is always returned.
        if (mode == 0 && textStatus == 0) {
            super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Acts on the first selected sticker only, moving it in mode 1 and scaling and rotating it in
     * mode 2.
     */
    public void touchFgMove() {
        for (BlendObject box : blendObjects) {
            if (box.isSelected()) {
                if (mode == 1) {
                    box.drawFGMove(clickPointF, mCurMovePointF);
                } else if (mode == 2) {
                    box.drawFgScaleAndRotate(clickPointF, mCurMovePointF);
                }
                invalidate();
                break;
            }
        }
    }

    /**
     * Walks from the last-added, top-most sticker down. A hit on a sticker body starts a drag and
     * deselects the others. A miss deselects that sticker and checks its icons, where icon 0
     * deletes it and icon 2 sets ZOOM.
     */
    public void touch_down_Fg() {
        for (int i = blendObjects.size() - 1; i >= 0; i--) {
            BlendObject box = blendObjects.get(i);
            if (box.judgeSelected(clickPointF)) {
                mode = DRAG;
                for (BlendObject box2 : blendObjects) {
                    if (box != box2) {
                        box2.setSelected(false);
                    }
                }
                break;
            } else {// 取消图层选中，并判断操作图标
                box.setSelected(false);
                if (box.judgeIcoFG(clickPointF, 0)) {
                    box.remove();
                    // Removing by index while looping is safe here because the loop stops at once.
                    blendObjects.remove(i);
                    if (blendObjects.size() == 0) {
                        isTouch = false;
                    }
                    mode = NONE;
                    break;
                } else if (box.judgeIcoFG(clickPointF, 2)) {
                    mode = ZOOM;
                    break;
                }
            }

        }
    }

    public void touchTextMove(MotionEvent event) {
        for (TextObject textObject : textObjects) {
            if (textObject.isSelected()) {
                if (textStatus == 1) {
                    textObject.drawTextMove(clickPointF, mCurMovePointF);
                } else if (textStatus == 2) {
                    textObject.drawTextScale(mCurMovePointF);
                } else if (textStatus == 3) {
                    textObject.drawTextRotate(clickPointF, mCurMovePointF);
                } else if (textStatus == 4) {
                    textObject.drawTextLineFeed(mCurMovePointF);
                }
                invalidate();
            }
        }
    }

    /**
     * Detects a double tap from the time between presses: with qtime 1000, a press at 1150 gives
     * 150 ≤ 200 and counts as a double tap, while one at 1300 gives 300 and resets qtime to 1300.
     */
    public boolean touch_down_Text() {
        boolean isJudgeSelected = false;
        // 两次按下间隔不超过200毫秒视为双击
        if (System.currentTimeMillis() - qtime <= 200) {
            isTwoTouch = true;
        } else {
            isTwoTouch = false;
            qtime = System.currentTimeMillis();
        }
        // Top-most text first; a text that is already selected has its control icons tested before
        // its body.
        for (int i = textObjects.size() - 1; i >= 0; i--) {
            TextObject text = textObjects.get(i);
            if (text.isSelected()) {
                if (JudgeIco(text, i)) {
                    isJudgeSelected = true;
                    break;
                }
            }
            // A body hit deselects every other text and every sticker and posts 2011 for each
            // other text. A double tap on a text not yet being edited also forces the soft
            // keyboard open and posts 2010 with the current string.
            if (text.JudgeSelected(clickPointF)) {
                for (TextObject text2 : textObjects) {
                    if (text != text2) {
                        text2.setSelected(false);
                        text2.setAddText(false);
                        EventBusUtil.post(new BlendEvent(2011));
                    }
                }
                for (BlendObject box : blendObjects) {
                    box.setSelected(false);
                }
                if (isTwoTouch && !text.isAddText()) {
                    text.setAddText(true);
                    InputMethodManager mInputManager = (InputMethodManager) getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    mInputManager.showSoftInput(PhoneModelView.this, InputMethodManager.SHOW_FORCED);
                    EventBusUtil.post(new BlendEvent(2010, text.getStr()));
                }
                textStatus = 1;
                isJudgeSelected = true;
                break;
            } else {
                text.setAddText(false);
                EventBusUtil.post(new BlendEvent(2011));
                if (JudgeIco(text, i)) {
                    isJudgeSelected = true;
                    break;
                }
            }
        }
        return isJudgeSelected;
    }

    /**
     * Tests icons in the order 5, 2, 3, 0 and the first hit wins. Icon 5 starts re-wrapping
     * (status 4), icon 2 starts rotation (status 3), icon 3 starts editing and posts 2010, and
     * icon 0 removes the text at index i.
     */
    public boolean JudgeIco(TextObject text, int i) {
        boolean flag = false;
        if (text.JudgeIcoText(clickPointF, 5)) {
            textStatus = 4;
            text.setLineFeed(true);
            flag = true;
        } else if (text.JudgeIcoText(clickPointF, 2)) {
            textStatus = 3;
            flag = true;
        } else if (text.JudgeIcoText(clickPointF, 3)) {
            text.setAddText(true);
            EventBusUtil.post(new BlendEvent(2010, text.getStr()));
            flag = true;
        } else if (text.JudgeIcoText(clickPointF, 0)) {
            textObjects.remove(i);
            EventBusUtil.post(new BlendEvent(2011));
            flag = true;
        }
        return flag;
    }

    PointF defTranslate = new PointF(0, 0);
    PointF defScale = new PointF(1, 1);

    /**
     * Fits bmpSrc inside the view at its own aspect ratio by taking the smaller scale and centring
     * along the other axis. With a 480x640 view and a 240x480 template, scaleW is 2 and scaleH is
     * about 1.333, so the scale is 1.333, the width becomes 320 and x is shifted by (480-320)/2 =
     * 80.
     */
    public void compoundPhone(Canvas canvas) {//default 底片放大为view大小

        Matrix matrix = new Matrix();
        float scaleW = (float) viewWH.x / bmpSrc.getWidth();
        float scaleH = (float) viewWH.y / bmpSrc.getHeight();

        if (scaleW > scaleH) {
            defScale.x = defScale.y = scaleH;
            defTranslate.x = (viewWH.x - scaleH * bmpSrc.getWidth()) / 2;
            defTranslate.y = 0;
        } else {
            defScale.x = defScale.y = scaleW;
            defTranslate.x = 0;
            defTranslate.y = (viewWH.y - scaleW * bmpSrc.getHeight()) / 2;
        }

        // The scale and offset are kept in fields, so getDefTranslate returns the offset from the
        // latest frame.
        matrix.postScale(defScale.x, defScale.y);
        matrix.postTranslate(defTranslate.x, defTranslate.y);

        // Template, clipped user image and filter are drawn in that order. The template and filter
        // share the fit matrix, while the clipped image goes into the rectangle that
        // PhoneModelUtil.setDestRect gives for this brand, type and size.
        Bitmap model = setModel();
        canvas.drawBitmap(bmpSrc, matrix, null);
        canvas.drawBitmap(model, null, PhoneModelUtil.setDestRect(brand, type, viewWH), null);//手机后模板画笔。
        canvas.drawBitmap(bmpFilter, matrix, null);
    }

    public PointF getDefTranslate() {
        return defTranslate;
    }

    /**
     * The mask uses the same offset as the phone bitmap, so the two line up.
     */
    public void drawPhoneMaskBmp(Canvas canvas) {
        Matrix matrix = new Matrix();
        matrix.postTranslate(phoneLeft.x, phoneLeft.y);
        canvas.drawBitmap(phoneBmp, matrix, null);
        if (maskBmp != null) {
            canvas.drawBitmap(maskBmp, matrix, null);
        }
    }


    /**
     * Builds a new bitmap the size of the back model on each call. bmpDest is stretched over the
     * whole model with SRC_IN, so its colours show only where the model's pixels are opaque. If
     * memory runs out, the plain model is returned.
     */
    public Bitmap setModel() {
        try {
            Bitmap newbmp = null;
            Paint mPaint = new Paint();
            newbmp = Bitmap.createBitmap(bmpModel.getWidth(), bmpModel.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newbmp);
            cv.drawBitmap(bmpModel, 0, 0, mPaint);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            cv.drawBitmap(bmpDest, new Rect(0, 0, bmpDest.getWidth(), bmpDest.getHeight()), new
                    RectF(0, 0, bmpModel.getWidth(), bmpModel.getHeight()), mPaint);
            cv.save();
            return newbmp;
        } catch (OutOfMemoryError e) {
            return bmpModel;
        }

    }


    public void setMask(Bitmap bmp) {
        maskBmp = bmp;
        invalidate();
    }

    /**
     * Reads by index from maskBmps, so it needs initMask to have loaded that index already.
     */
    public void setMask(int position) {
        maskBmp = maskBmps.get(position);
        invalidate();
    }

    public void setPhoneBmp(Bitmap bitmap) {
        phoneBmp = bitmap;
        // Centres with integer division: a 300x600 phone in a 480x640 view gets phoneLeft (90,20),
        // and setLT receives that point inset by 10 on each axis, (100,30).
        phoneLeft.set((viewWH.x - phoneBmp.getWidth()) / 2, (viewWH.y - phoneBmp.getHeight()) / 2);
        setLT(new PointF(phoneLeft.x + 10, phoneLeft.y + 10));
        invalidate();
    }

    /**
     * Null or recycled bitmaps are ignored. Otherwise every layer is deselected, sticker touch
     * handling is turned on, and the new sticker is appended on top with icons 0 and 2 from
     * BlendUtil.toolIcons.
     */
    public void setStickerBitmap(Bitmap bitmap) {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                isTouch = true;
                for (BlendObject box : blendObjects) {
                    box.setSelected(false);
                }
                for (TextObject to : textObjects) {
                    to.setSelected(false);
                }
                BlendObject bob = new BlendObject(getContext(), bitmap, viewWH);
                bob.setFGIcons(BlendUtil.toolIcons[0], 0, BlendUtil.toolIcons[2], 0);
                blendObjects.add(bob);
                invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addText() {
        try {
            for (TextObject to : textObjects)
                to.setSelected(false);
            // New texts are appended, so they are drawn last and hit-tested first.
            textObjects.add(new TextObject(getContext(), viewWH, false));
            for (BlendObject box : blendObjects) {
                box.setSelected(false);
            }
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isEmptyTextSize() {
        return textObjects.size() == 0;
    }

    /**
     * Applies to every selected text. The style code picks the setter and the cast: 2001 expects a
     * String, 2002 to 2004 an Integer, and 2008 a Layout.Alignment. A type that does not match
     * throws, which is caught and printed, and any other code does nothing.
     */
    public void setTextObjectStyle(Object obj, int style) {
        try {
            for (TextObject text : textObjects) {
                if (text.isSelected()) {
                    switch (style) {
                        case 2001:
                            text.setStr((String) obj);
                            break;
                        case 2002:
                            text.setTextSize((Integer) obj);
                            break;
                        case 2003:
                            text.setTextColor((Integer) obj);
                            break;
                        case 2004:
                            text.setTextStyle((Integer) obj);
                            break;
                        case 2008:
                            text.setTextAlign((Layout.Alignment) obj);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    public void setFalseSelective() {
        for (BlendObject blendObject : blendObjects) {
            blendObject.setSelected(false);
        }
        for (TextObject textObject : textObjects) {
            textObject.setSelected(false);
        }
        invalidate();
    }

    /**
     * Replaced again by onSizeChanged whenever the view is measured.
     */
    public void setViewWH(Point mWidth) {
        this.viewWH = mWidth;
    }

    public Point getViewWH() {
        return viewWH;
    }


    /**
     * Does not invalidate; compoundPhone runs only once this is non-null.
     */
    public void setBmpDest(Bitmap bmp) {
        this.bmpDest = bmp;
    }

    public int getType() {
        return type;
    }

    /**
     * Outside puzzle mode this decodes all three template bitmaps from tables indexed by
     * [brand][position], so setBrand must come first. In puzzle mode only the type is stored.
     */
    public void setType(int position) {
        this.type = position;
        if (!isPuzzle) {
            Bitmap src = BitmapDecodeUtil.decodeBitmap(getContext(), PhoneModelUtil.srcs[brand][position]);
            Bitmap model = BitmapDecodeUtil.decodeBitmap(getContext(), PhoneModelUtil.backs[brand][position]);
            Bitmap filters = BitmapDecodeUtil.decodeBitmap(getContext(), PhoneModelUtil.filters[brand][position]);

            bmpSrc = src;
            bmpModel = model;
            bmpFilter = filters;
        }
        invalidate();
    }

    /**
     * Puzzle variant: stores the type and centres the given phone bitmap instead of decoding
     * templates.
     */
    public void setType(int position, Bitmap bitmap) {
        this.type = position;
        setPhoneBmp(bitmap);
    }

    /**
     * Has no visible effect until the next setType decodes templates for the new brand.
     */
    public void setBrand(int brand) {
        this.brand = brand;
    }

    public boolean isPuzzle() {
        return isPuzzle;
    }

    /**
     * Neither redraws nor loads anything, so it must be set before setType for the template decode
     * to be skipped.
     */
    public void setPuzzle(boolean puzzle) {
        isPuzzle = puzzle;
    }
}
