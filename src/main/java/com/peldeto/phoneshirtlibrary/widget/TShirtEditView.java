/*
 * Composes a shirt preview and lets the user edit it by touch. The shirt bitmap is drawn centred
 * first. In an offscreen layer the model bitmap is drawn, then the user's image is clipped to the
 * model's opaque pixels, or drawn see-through while src_status is set; stickers and text objects
 * are drawn on top. On ACTION_DOWN, texts are hit-tested first, then stickers, and otherwise the
 * gesture goes to GestrueUtil for the image. ACTION_MOVE applies the drag, zoom, rotate or
 * line-feed chosen at down, and any finger lift resets it. viewWH must be set before any bitmap
 * setter runs.
 */
package com.peldeto.phoneshirtlibrary.widget;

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
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.event.BlendEvent;
import com.peldeto.phoneshirtlibrary.utility.BlendObject;
import com.peldeto.phoneshirtlibrary.utility.BlendUtil;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.peldeto.phoneshirtlibrary.utility.GestrueUtil;
import com.peldeto.phoneshirtlibrary.utility.MediaUtils;
import com.peldeto.phoneshirtlibrary.utility.TShirtUtils;
import com.peldeto.phoneshirtlibrary.utility.TextObject;

import java.util.ArrayList;
import java.util.List;

public class TShirtEditView extends View {

    /**
     * Values for src_status; onDraw uses only the SRC_NONE test to choose between clipped and
     * semi-transparent drawing of srcBmp, and only finger-up here resets it.
     */
    public static final int SRC_NONE =1000;
    public static final int SRC_MOVE=1001;
    public static final int SRC_ROTATE_SCALE=1002;
    public int src_status=SRC_NONE;

    /**
     * Sticker gesture modes. textStatus reuses DRAG and ZOOM and adds 3 for rotate and 4 for line
     * feed.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;    //拖动
    private static final int ZOOM = 2;

    public Bitmap shirtBmp;//上衣
    public PointF shirtLeft;

    public Bitmap modelBmp;//人模型

    public Bitmap srcBmp;//添加图片
    /**
     * srcLeft is the fitted image's starting top-left, handed to GestrueUtil; srcCp is its centre
     * at that position.
     */
    public PointF srcCp,srcLeft;

    public PointF modelLeft;

    /**
     * Set by onSizeChanged; the one-argument constructor seeds 1000x1000 so the asynchronous Glide
     * callbacks can place bitmaps before layout.
     */
    public Point viewWH;

    private Paint modelPaint;
    private PorterDuffXfermode xfermode;

    /**
     * clickPointF holds the last processed touch point; during moves it is advanced after each
     * step, so objects move by incremental deltas.
     */
    private PointF clickPointF,curMovePointF;

    private GestrueUtil gestrueUtil;
    Matrix matrix=new Matrix();

    private Paint textPaint;

    /**
     * Time of the last tap not counted as a double tap, used by touch_down_Text.
     */
    private long qtime;
    private int mode=NONE;

    private List<TextObject> textObjects;
    public int textStatus=0;

    private List<BlendObject> blendObjects;

    /**
     * True once a sticker is added and false after the last one is deleted; while false,
     * touch-down skips the sticker hit test.
     */
    private boolean isTouch;
    private boolean isTwoTouch;
    private int type;

    private int brand =0;

    public TShirtEditView(Context context) {
        super(context);
        setViewWH(new Point(1000,1000));

        //初始化设置 上衣
        Glide.with(this).asBitmap().load(Integer.valueOf(R.drawable.difshort0)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                setShirtBmp(resource);
                invalidate();
            }
        });
        Glide.with(this).asBitmap().load(MediaUtils.getAssetShirtTypeImage(0)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                setModelBmp(resource);
                invalidate();
            }
        });
        init();
    }

    public TShirtEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TShirtEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Public; calling it again replaces both lists and drops every sticker and text.
     */
    public void init(){
        modelPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        clickPointF=new PointF();
        curMovePointF=new PointF();

        textPaint=new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.LTGRAY);
        textPaint.setStrokeWidth(10);
        textPaint.setStyle(Paint.Style.STROKE);

        blendObjects=new ArrayList<>();
        textObjects = new ArrayList<>();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only stores the new size; bitmaps already placed are not repositioned.
        viewWH=new Point(w,h);
    }

    /**
     * Requires a non-null bitmap, since the fitted result is dereferenced. Integer division
     * centres it: for a 999-wide bitmap in a 1000-wide view, x = 1/2 = 0.
     */
    public void setShirtBmp(Bitmap shirtBmp) {
        this.shirtBmp = setBitmap(viewWH,shirtBmp);
        shirtLeft =new PointF((viewWH.x-this.shirtBmp.getWidth())/2,(viewWH.y-this.shirtBmp.getHeight())/2);
        invalidate();
    }

    /**
     * Stored unscaled, centred horizontally by integer division with its top at y = 400.
     */
    public void setModelBmp(Bitmap modelBmp) {
        this.modelBmp = modelBmp;
        this.modelLeft =new PointF((viewWH.x-this.modelBmp.getWidth())/2,400);
        invalidate();
    }

    /**
     * Fits the image within 720x720 and centres it 60 px above the view centre. For 1440x720 in a
     * 1000x1000 view the result is 720x360, srcLeft (140, 260) and srcCp (500, 440). Each call
     * builds a new GestrueUtil, discarding any earlier transform.
     */
    public void setSrcBmp(Bitmap bitmap) {
        srcBmp = setBitmap(new Point(720,720), bitmap);
        srcLeft=new PointF((viewWH.x-srcBmp.getWidth())/2,(viewWH.y-srcBmp.getHeight())/2-60);

        gestrueUtil=new GestrueUtil(getContext(),SRC_MOVE,srcLeft);
        matrix=gestrueUtil.getAllMatrix();

        srcCp=new PointF(srcLeft.x+srcBmp.getWidth()/2,srcLeft.y+srcBmp.getHeight()/2);

        invalidate();
    }

    //按比例缩放 适配目标尺寸
    public Bitmap setBitmap(Point wh,Bitmap sBmp){
        if (sBmp!=null){
            float k1= ((float) wh.x)/sBmp.getWidth();
            float k2= ((float) wh.y)/sBmp.getHeight();

            PointF pointF=new PointF(1,1);
            PointF p=new PointF(0,0);
            // The smaller factor wins so both sides fit; for a 500x250 bitmap in 1000x1000, k1 = 2
            // and k2 = 4, so scale 2 gives 1000x500. Equal factors take the else branch.
            if(k1>k2){
                pointF.x=k2;
                pointF.y=k2;
                p.x=(wh.x-k2*sBmp.getWidth())/2;
                p.y=0;
            }else {
                pointF.x=k1;
                pointF.y=k1;
                p.x=0;
                p.y=(wh.y-k1*sBmp.getHeight())/2;
            }

            Matrix k=new Matrix();
            k.reset();
            k.postScale(pointF.x,pointF.y);
            k.postTranslate(p.x,p.y);

            // filter is false, so scaling is nearest-neighbour.
            Bitmap bitmap = Bitmap.createBitmap(sBmp, 0, 0, sBmp.getWidth(), sBmp.getHeight(), k, false);

            return bitmap;

        }
        return null;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (shirtBmp!=null){
            canvas.drawBitmap(shirtBmp,shirtLeft.x,shirtLeft.y,null);
        }
        // Anti-aliasing and bitmap filtering apply to every draw after this point, including
        // stickers and text.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // The offscreen layer makes SRC_IN composite against the model pixels in this layer only,
        // not against the shirt already on the canvas.
        int sc=canvas.saveLayer(0,0,viewWH.x,viewWH.y,null,Canvas.ALL_SAVE_FLAG);
        modelPaint.setXfermode(null);
        if(modelBmp!=null){
            canvas.drawBitmap(modelBmp,new Rect(0,0,modelBmp.getWidth(), modelBmp.getHeight()),
                    TShirtUtils.getDestRect(viewWH),modelPaint);
        }
        // With SRC_IN, srcBmp pixels survive only where the model has alpha.
        modelPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        if(srcBmp!=null){
            // While the image is being manipulated it is drawn unclipped at alpha 125, so the
            // whole image stays visible.
            if(src_status!=SRC_NONE){
                modelPaint.setXfermode(null);
                modelPaint.setAlpha(125);
            }
            canvas.drawBitmap(srcBmp,gestrueUtil.getAllMatrix(),modelPaint);
        }

        modelPaint.setXfermode(null);
        // Composites the layer back onto the canvas so the stickers and text below draw over it.
        canvas.restoreToCount(sc);

        //绘制 贴图
        for (BlendObject blendObject:blendObjects){
            blendObject.drawFGBitmap(canvas,new Paint());
        }

        //绘制 文字
        for (TextObject textObject:textObjects){
            // Every text shares textPaint; control icons are drawn only on the selected one.
            textObject.setTextBitmap(canvas,textPaint);
            if (textObject.isSelected()){
                textObject.drawTextCtlIco(canvas);
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Until srcBmp is set, all touches are ignored but still consumed by returning true.
        if (srcBmp!=null){
            gestrueUtil.setMotionEvent(event,srcBmp.getWidth(),srcBmp.getHeight());
            // ACTION_MASK strips the pointer index so ACTION_POINTER_UP matches for any finger.
            switch (event.getAction()&MotionEvent.ACTION_MASK){
                case MotionEvent.ACTION_DOWN:
                    clickPointF.x=event.getX();
                    clickPointF.y=event.getY();

                    // Texts win the hit test over stickers and the image.
                    if (!touch_down_Text()){

                        EventBusUtil.post(new BlendEvent(2013));

                        // With no stickers present the gesture always goes to the image.
                        if (isTouch){
                            if (touch_down_Fg()){
                                // A hit sticker disables the image gesture so moves affect only
                                // the sticker.
                                gestrueUtil.setTouch(false);
                            }else {
                                EventBusUtil.post(new BlendEvent(2021));
                                gestrueUtil.setTouch(true);
                            }
                        }else {
                            EventBusUtil.post(new BlendEvent(2021));
                            gestrueUtil.setTouch(true);
                        }
                        
                        invalidate();

                    }else {
                        gestrueUtil.setTouch(false);
                        EventBusUtil.post(new BlendEvent(2012));
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:

                    // Any finger lift ends all operations and clears the line-feed and move flags
                    // of selected texts.
                    src_status=SRC_NONE;
                    mode=NONE;

                    textStatus=0;
                    for (TextObject object:textObjects){
                        if (object.isSelected()){
                            object.setLineFeed(false);
                            object.setTouchMove(false);
                        }
                    }

                    break;

                case MotionEvent.ACTION_MOVE:

                    curMovePointF.x=event.getX();
                    curMovePointF.y=event.getY();

                    // Both handlers run on every move; each acts only on a selected object whose
                    // status was set at touch-down.
                    touchTextMove(event);

                    touchFgMove();

                    clickPointF.set(curMovePointF);
                    invalidate();
                    break;
                default:

                    break;

            }
        }


        return true;
    }


    /**
     * Applies the move to the first selected sticker only, then stops.
     */
    public void touchFgMove(){
        for (BlendObject object:blendObjects){
            if (!object.isSelected()){// 未点击 直接跳过
                continue;
            }

            if (mode==DRAG){
                object.drawFGMove(clickPointF,curMovePointF);
            }else if (mode==ZOOM){
                object.drawFgScaleAndRotate(clickPointF,curMovePointF);
            }

            invalidate();
            break;

        }
    }

    public boolean touch_down_Fg(){

        // Walks from the end because later stickers are drawn on top, so the topmost hit wins.
        for (int q=blendObjects.size()-1;q>=0;q--){

            BlendObject blendObject=blendObjects.get(q);

            // A body hit starts a drag and deselects every other sticker.
            if (blendObject.judgeSelected(clickPointF)){

                mode=DRAG;

                    for (BlendObject object:blendObjects){
                        if (blendObject!=object){
                            object.setSelected(false);
                        }
                    }
                return true;
            }else {
                blendObject.setSelected(false);
            }

            // Icon 0 deletes the sticker; breaking out returns false, so the same touch then goes
            // to the image gesture.
            if (blendObject.judgeIcoFG(clickPointF,0)){
                blendObject.remove();
                blendObjects.remove(q);

                if (blendObjects.size()==0){
                    isTouch=false;
                }

                mode=NONE;

                break;
            }
            else if (blendObject.judgeIcoFG(clickPointF,2)){
                mode=ZOOM;
                return true;
            }
        }

        return false;
    }

    public void touchTextMove(MotionEvent event){
            for (TextObject textObject:textObjects){
                if (textObject.isSelected()){

                    if (textStatus==DRAG){
                        textObject.drawTextMove(clickPointF,curMovePointF);
                    }else if (textStatus==ZOOM){
                        textObject.drawTextScale(curMovePointF);
                    }else if (textStatus==3){
                        textObject.drawTextRotate(clickPointF,curMovePointF);
                    }else if (textStatus==4){
                        textObject.drawTextLineFeed(curMovePointF);
                    }

                    invalidate();

                }
            }
    }

    public boolean touch_down_Text(){
        // Interval is measured from the last single tap: taps at 0, 150 and 300 ms give single,
        // double, single, because qtime is not moved on a double tap.
        long t=System.currentTimeMillis()-qtime;
        // 两次点击间隔不超过 200ms 视为双击
        if (t<=200){
            isTwoTouch=true;
        }else {
            isTwoTouch=false;
            qtime=System.currentTimeMillis();
        }

        // Reverse order so the topmost text is tested first.
        for (int q=textObjects.size()-1;q>=0;q--){

            TextObject textObject=textObjects.get(q);

            // The selected text's icons take priority over body hits on any text.
            if (textObject.isSelected()){

                if (JudgeIco(textObject,q)){
                    return true;
                }

            }

            // A body hit selects this text alone, posting code 2011 once per other text, and
            // clears sticker selection.
            if (textObject.JudgeSelected(clickPointF)){

                for (TextObject another:textObjects){
                    if (textObject!=another){
                        another.setSelected(false);
                        another.setAddText(false);

                        EventBusUtil.post(new BlendEvent(2011));
                    }
                }
                for (BlendObject object:blendObjects){
                    object.setSelected(false);
                }


                // A double tap on a text not yet in add mode turns it on, forces the soft keyboard
                // and posts code 2010 with the text's string.
                if (isTwoTouch){
                    if (!textObject.isAddText()){
                        textObject.setAddText(true);

                        InputMethodManager imm=(InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                        imm.showSoftInput(this,InputMethodManager.SHOW_FORCED);

                        EventBusUtil.post(new BlendEvent(2010,textObject.getStr()));
                    }
                }

                textStatus=DRAG;
                return true;
            }
            else {
                // A miss clears add mode and posts 2011, then checks this text's icons even if it
                // is not selected.
                textObject.setAddText(false);
                EventBusUtil.post(new BlendEvent(2011));

                if (JudgeIco(textObject,q)){
                    return true;
                }
            }
        }


        return false;
    }


    /**
     * Checks icons in the order 5, 2, 3, 0 and stops at the first match; q must be textObject's
     * index in textObjects.
     */
    public boolean JudgeIco(TextObject textObject,int q){

        if (textObject.JudgeIcoText(clickPointF,5)){
            textStatus=4;
            textObject.setLineFeed(true);
            return true;
        }
        else if (textObject.JudgeIcoText(clickPointF,2)){
            textStatus=3;
            return true;
        }
        else if (textObject.JudgeIcoText(clickPointF,3)){
            textObject.setAddText(true);
            EventBusUtil.post(new BlendEvent(2010,textObject.getStr()));
            return true;
        }
        else if (textObject.JudgeIcoText(clickPointF,0)){
            // Callers return immediately after this, so removing by index during their reverse
            // loop is not followed by further indexing.
            textObjects.remove(q);
            EventBusUtil.post(new BlendEvent(2011));
            return true;
        }

        return false;
    }

    /**
     * Ignores null or recycled bitmaps; otherwise deselects all texts and stickers before adding
     * the new sticker. Exceptions are printed and swallowed.
     */
    public void setStickerBitmap(Bitmap bitmap) {
        try{
            if (bitmap==null||bitmap.isRecycled()){
                return;
            }

            isTouch=true;
            for(BlendObject object:blendObjects){
                object.setSelected(false);
            }

            for(TextObject object:textObjects){
                object.setSelected(false);
            }

            BlendObject object=new BlendObject(getContext(),bitmap,viewWH);
            object.setFGIcons(BlendUtil.toolIcons[0],0,BlendUtil.toolIcons[2],0);

            blendObjects.add(object);

            invalidate();

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Deselects all texts and stickers, then appends a new TextObject.
     */
    public void addText(){

        try{
            for (TextObject object:textObjects){
                object.setSelected(false);
            }

            textObjects.add(new TextObject(getContext(),viewWH,false));

            for (BlendObject object:blendObjects){
                object.setSelected(false);
            }

            invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True only when no text objects exist.
     */
    public boolean isEmptyTextSize(){
        if (textObjects.size()==0){
            return true;
        }
        return false;
    }

    /**
     * msg selects which style setter runs on every selected text, and msgObject must match it:
     * Integer for 2002–2004, Layout.Alignment for 2008, String for 2001. A wrong type throws
     * ClassCastException, which stops the loop and is printed; the view redraws either way.
     */
    public void setTextObjectStyle(Object msgObject,int msg){
        try{
            for(TextObject object:textObjects){
                if (object.isSelected()){
                    switch (msg){
                        case 2002:
                            object.setTextSize((int)msgObject);
                            break;
                        case 2003:
                            object.setTextColor((int)msgObject);
                            break;
                        case 2004:
                            object.setTextStyle((int)msgObject);
                            break;
                        case 2008:
                            object.setTextAlign((Layout.Alignment)msgObject);
                            break;
                        case 2001:
                            object.setStr((String) msgObject);
                            break;
                        default:
                            break;
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        invalidate();
    }

    public void setFalseSelective(){
        for (BlendObject object:blendObjects){
            object.setSelected(false);
        }

        for (TextObject object:textObjects){
            object.setSelected(false);
        }

        invalidate();
    }


    public Point getViewWH() {
        return viewWH;
    }

    /**
     * Only stores the size; positions already computed are not updated.
     */
    public void setViewWH(Point viewWH) {
        this.viewWH = viewWH;
    }
}
