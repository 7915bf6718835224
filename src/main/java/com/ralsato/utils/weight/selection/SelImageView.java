package com.ralsato.utils.weight.selection;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ralsato.utils.R;

/**
 * 支持选中和非选中
 * 使用说明 : 1. 通过setSrc() 或 siv_src\siv_srcSelected 属性设置图片 ; 支持Tint着色
 *          2. 通过siv_drawable_Width , siv_drawable_Height 可以将图片大小重置绘制
 *          3. 通过(siv_circle_XXX / siv_sel_circle_XXX)属性, 可以绘制背景圆, 支持渐变色
 *          4. 设置(siv_is_use_clickable)后, 仅 Clickable 状态下切换选中图
 *          5. 设置按下图(siv_pressed), 通过(siv_enabled_pressed)属性 可以设置按下是否有效
 *          6. 设置不可用图(siv_not_enabled)
 */
public class SelImageView extends ImageView {

    /**
     * Resource ids of the four state images; for the pressed and disabled setters an id of 0 skips
     * loading and keeps the previous drawable.
     */
    private int srcResId , srcSelectedResId , pressedResId , notEnabledResId;
    /**
     * A tint of 0 means no tint: setDrawableTint and setSrcTint return early on it, so passing 0
     * does not clear a tint already applied.
     */
    private int srcTint = 0 , selectTint = 0 , pressedTint = 0 , notEnabledTint = 0;
    /**
     * isSelected holds the last setSelected argument and is what setPressed, setEnabled and
     * setClickable restore; isNotInterceptDispatchTouch makes dispatchTouchEvent drop every event.
     */
    private boolean isSelected  , isNotInterceptDispatchTouch;
    private Drawable srcDraw , selectDraw , pressedDraw , notEnabledDraw;

    /**
     * -1 means unset; onDraw only rescales the drawable when at least one of these is set.
     */
    private int drawableWidth = -1 , drawableHeight = -1;

    // 圆 背景
    private boolean circleBg , selCircleBg , isUseClickable , isEnableCircleShadow ;

    /**
     * 圆 背景色, 支持渐变色设置
     */
    private int selCircleColor , selCircleStartColor ,selCircleEndColor , circleColor , circleStartColor ,circleEndColor;
    /**
     * Radii are computed in onLayout; cx and cy are the view centre shared by both circles.
     */
    private float selCircleRadius , circleRadius , cx, cy;
    /** 修正值 */
    private float selCorrectionRadius , correctionRadius;
    /**
     * Blur radius for setShadowLayer; with zero offsets the shadow spreads evenly around the
     * circle.
     */
    private float shadowRadius = 1f  ; // 阴影半径
    private int shadowColor , shadowSelColor;
    private boolean enabledPressed = true;
    /** 圆 */
    private Paint selCirclePaint , circlePaint;


    /**
     * This constructor skips init, so no attributes are read and every state drawable stays null
     * until a setter supplies one.
     */
    public SelImageView(Context context) {
        super(context);
    }

    public SelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    public SelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The selected, pressed and disabled images default to siv_src, each state tint defaults to
     * siv_srcTint, and siv_src itself falls back to a platform drawable. The setters run last so
     * all drawables are loaded and tinted before setSelected chooses the visible one.
     */
    public void init(AttributeSet attrs){
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SelImageView);
        // src
        srcResId = a.getResourceId(R.styleable.SelImageView_siv_src, android.R.drawable.ic_input_get);
        srcSelectedResId = a.getResourceId(R.styleable.SelImageView_siv_srcSelected, srcResId);
        pressedResId = a.getResourceId(R.styleable.SelImageView_siv_pressed, srcResId);
        notEnabledResId = a.getResourceId(R.styleable.SelImageView_siv_not_enabled, srcResId);
        // tint
        srcTint = a.getColor(R.styleable.SelImageView_siv_srcTint, 0);
        selectTint = a.getColor(R.styleable.SelImageView_siv_selectTint, srcTint);
        pressedTint = a.getColor(R.styleable.SelImageView_siv_pressedTint, srcTint);
        notEnabledTint = a.getColor(R.styleable.SelImageView_siv_not_enabledTint, srcTint);
        // width height
        drawableWidth = a.getDimensionPixelSize(R.styleable.SelImageView_siv_drawable_Width, -1);
        drawableHeight = a.getDimensionPixelSize(R.styleable.SelImageView_siv_drawable_Height, -1);
        // Clickable
        isUseClickable = a.getBoolean(R.styleable.SelImageView_siv_is_use_clickable,false);
        // circle
        selCircleBg = a.getBoolean(R.styleable.SelImageView_siv_sel_circle_bg,false);
        isEnableCircleShadow = a.getBoolean(R.styleable.SelImageView_siv_sel_circle_bg,false);
        enabledPressed = a.getBoolean(R.styleable.SelImageView_siv_enabled_pressed,true);

        // Shadow colours are read only when this flag is set; otherwise they stay 0.
        if(isEnableCircleShadow){
            shadowColor = a.getColor(R.styleable.SelImageView_siv_shadow_color, Color.BLACK);
            shadowSelColor = a.getColor(R.styleable.SelImageView_siv_shadow_sel_color, Color.BLACK);
        }

        // These are read only when the circle is turned on, else they stay 0. The radius here is a
        // correction added to the layout radius, e.g. +4px turns a 26px circle into 30px.
        if(selCircleBg){
            selCircleColor = a.getColor(R.styleable.SelImageView_siv_sel_circle_bg_color, Color.WHITE);
            selCircleStartColor = a.getColor(R.styleable.SelImageView_siv_sel_circle_bg_start_color, Color.WHITE);
            selCircleEndColor = a.getColor(R.styleable.SelImageView_siv_sel_circle_bg_end_color, Color.WHITE);
            selCorrectionRadius = a.getDimensionPixelSize(R.styleable.SelImageView_siv_sel_circle_radius, 0);
        }

        circleBg = a.getBoolean(R.styleable.SelImageView_siv_circle_bg,false);
        if(circleBg){
            circleColor = a.getColor(R.styleable.SelImageView_siv_circle_bg_color, Color.WHITE);
            circleStartColor = a.getColor(R.styleable.SelImageView_siv_circle_bg_start_color, Color.WHITE);
            circleEndColor = a.getColor(R.styleable.SelImageView_siv_circle_bg_end_color, Color.WHITE);
            correctionRadius = a.getDimensionPixelSize(R.styleable.SelImageView_siv_circle_radius, 0);
        }
        isNotInterceptDispatchTouch = a.getBoolean(R.styleable.SelImageView_siv_intercept_dispatchTouch,false);

        setSrcAndSelect(srcResId,srcSelectedResId);
        setPressedResId(pressedResId);
        setNotEnabledResId(notEnabledResId);
        // Runs after all drawables exist, so the first image shown already reflects siv_selected.
        setSelected(a.getBoolean(R.styleable.SelImageView_siv_selected, false));


        a.recycle();
    }

    /**
     * isNotInterceptDispatchTouch 为 true 时, 不分发触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is reported as not handled and never reaches this view's onTouchEvent or
        // listeners.
        if(isNotInterceptDispatchTouch){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Loads the drawable with no theme, so theme attribute references inside it are not resolved.
     */
    public Drawable getDrawable(int id){
        return ResourcesCompat.getDrawable(getResources(), id, null);
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
        // With siv_is_use_clickable, a non-clickable view keeps its current image (e.g. the
        // disabled one set by setClickable(false)); only the flag and the base selected state
        // change.
        if(!isUseClickable || isClickable()){
            if(selected){
                // Falls back to the normal image when no selected drawable was loaded.
                setImageDrawable(selectDraw != null ? selectDraw : srcDraw);
            }else{
                setImageDrawable( srcDraw);
            }
            invalidate();
        }

        super.setSelected(selected);
    }

    /**
     * Last drawable handed to setImageDrawable; onDraw resizes this one.
     */
    private Drawable mDrawable;
    @Override
    public void setImageDrawable(Drawable drawable) {
        this.mDrawable = drawable;
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any exception thrown while drawing is printed and the rest of this frame, including
        // super.onDraw, is skipped.
        try {
            // At most one circle is drawn per frame, chosen by isSelected; it is painted before
            // super.onDraw so the image lies on top.
            if(isSelected && selCircleBg){
                if(isEnableCircleShadow){
                    selCirclePaint.setShadowLayer(shadowRadius, 0, 0, shadowSelColor);
                }
                canvas.drawCircle(cx, cy, selCircleRadius + selCorrectionRadius , selCirclePaint);
            }else if(!isSelected && circleBg){
                if(isEnableCircleShadow){
                    circlePaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
                }
                canvas.drawCircle(cx, cy, circleRadius + correctionRadius , circlePaint);
            }

            // 重新绘制
            if(null != mDrawable){
                int srcWidth = -1;
                int srcHeight = -1;
                // Both sizes set gives w x h; only one set gives a square of that side, e.g. only
                // siv_drawable_Height=24 gives 24x24; neither leaves -1 and skips rescaling.
                if(drawableWidth != -1 && drawableHeight != -1){
                    srcWidth = drawableWidth;
                    srcHeight = drawableHeight;
                }else {
                    if(drawableWidth != -1){
                        srcWidth = drawableWidth;
                    }else if(drawableHeight != -1){
                        srcWidth = drawableHeight;
                    }
                    srcHeight = srcWidth;
                }

                if(srcWidth != -1){
                    // 获取缩放比
                    final int minimumWidth = mDrawable.getMinimumWidth();
                    final int minimumHeight = mDrawable.getMinimumHeight();
                    // Converts the requested size into the drawable's own units: a 96x96 drawable
                    // in a 48x48 view gives max(2, 2)=2, so a 24px request becomes 48x48 bounds.
                    float ratio = Math.max(1f * minimumWidth / getWidth(), 1f * minimumHeight / getHeight());
                    // 按比例缩放, 并居中显示
                    final int w = (int) (srcWidth * ratio) ;
                    final int h = (int) (srcHeight * ratio);

                    // Bounds are reset only when they differ and are centred on the drawable's
                    // minimum-size box: for the example l=t=48-24=24 and r=b=48+24=72.
                    if(mDrawable.getBounds().width()!= w || mDrawable.getBounds().height() != h){
                        int l = minimumWidth / 2 - w / 2;
                        int t = minimumHeight/ 2 - h/ 2;
                        int r = minimumWidth / 2 + w / 2;
                        int b = minimumHeight / 2 + h / 2;
                        mDrawable.setBounds(l , t , r ,b);// 设置绘制位置 居中
                    }
                }
            }
            super.onDraw(canvas);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        float width;
        // The diameter is the shorter side less a third of the padding on that axis: a 100x60 view
        // with 12px top and bottom padding gives 60-4-4=52, so a radius of 26.
        if(getWidth() > getHeight()){
            width = getHeight() - getPaddingTop()/ 3f - getPaddingBottom()/ 3f;
        }else {
            width = getWidth() - getPaddingLeft()/ 3f - getPaddingRight()/ 3f;
        }

        float radius = width * 1.0f / 2; // 半径 是宽度的一半
        if(selCircleBg){
            // Paints are rebuilt on every layout so the gradient follows the current size.
            selCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            selCirclePaint.setStyle(Paint.Style.FILL);
            selCircleRadius = radius ;
            cx = getWidth() * 1.0f / 2;
            cy = getHeight() * 1.0f / 2;

            // Start and end colours default to Color.WHITE, whose int value is -1, so the gradient
            // is used only when both were set to some other colour; otherwise the solid circle
            // colour applies.
            if(selCircleStartColor != -1 && selCircleEndColor != -1){
                // 线性渐变色
                Shader mShader = new LinearGradient(-getWidth() ,getHeight()/2f ,getWidth()*2 ,getHeight()/2f, selCircleStartColor ,selCircleEndColor, Shader.TileMode.MIRROR);
                // The gradient runs from -width to 2*width, so only the middle third of the colour
                // ramp falls inside the view.
                selCirclePaint.setShader(mShader);
            }else{
                selCirclePaint.setColor(selCircleColor);
            }
        }

        if(circleBg){
            circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            circlePaint.setStyle(Paint.Style.FILL);
            circleRadius = radius ;
            cx = getWidth() * 1.0f / 2;
            cy = getHeight() * 1.0f / 2;

            // Same rule as the selected circle: both start and end must differ from white (-1) to
            // get a gradient.
            if(circleStartColor != -1 && circleEndColor != -1){
                // 线性渐变色
                Shader mShader = new LinearGradient(-getWidth() ,getHeight()/2f ,getWidth()*2 ,getHeight()/2f, circleStartColor ,circleEndColor,Shader.TileMode.MIRROR);
                circlePaint.setShader(mShader);
            }else{
                circlePaint.setColor(circleColor);
            }
        }
    }

    /**
     * Id 0 keeps the previous pressed drawable; otherwise the stored pressedTint is reapplied to
     * the newly loaded one.
     */
    public void setPressedResId(int pressedResId) {
        this.pressedResId = pressedResId;
        if(pressedResId== 0){return;}
        this.pressedDraw = getDrawable(pressedResId);
        setPressedTint(pressedTint);
    }

    /**
     * Both ints are resource ids; the second is a colour resource resolved through
     * ContextCompat.getColor, not a colour value.
     */
    public void setNotEnabled(int pressedResId , int pressedTintColor){
        setNotEnabledResId(pressedResId);
        setNotEnabledTint(ContextCompat.getColor(getContext(), pressedTintColor));
    }

    /**
     * Replaces the disabled image untinted and without refreshing the view; it shows on the next
     * setEnabled(false) or setClickable(false).
     */
    public void setNotEnabled(Drawable drawable) {
        this.notEnabledDraw = drawable;
    }

    /**
     * Id 0 keeps the previous disabled drawable; otherwise the stored notEnabledTint is reapplied.
     */
    public void setNotEnabledResId(int notEnabledResId) {
        this.notEnabledResId = notEnabledResId;
        if(notEnabledResId== 0){return;}
        this.notEnabledDraw = getDrawable(notEnabledResId);
        setNotEnabledTint(notEnabledTint);
    }

    public void setNotEnabledTint(int notEnabledTint) {
        this.notEnabledTint = notEnabledTint;
        setDrawableTint(notEnabledDraw,notEnabledTint);
    }

    /**
     * 设置未选中图片
     * @param normalResId  : 设置未选中图
     * @param tintColor : 设置Tint
     */
    public void setSrc(int normalResId , int tintColor){
        // The pressed image becomes the same drawable object as the normal one, so this tint
        // colours both, as would a later pressed tint. tintColor is a colour resource id.
        this.srcResId = normalResId;
        this.srcDraw =getDrawable(normalResId);
        this.pressedDraw = srcDraw;
        setSrcTint(ContextCompat.getColor(getContext(), tintColor));
        setSelected(isSelected);
    }

    /**
     * 设置未选中图片, 同时作为按下图
     * @param drawable  未选中图
     */
    public void setSrc(Drawable drawable){
        // No tint is applied here; the pressed image is shared with the normal one as in
        // setSrc(int, int).
        this.srcDraw = drawable;
        this.pressedDraw = srcDraw;
        setSelected(isSelected);
    }

    /**
     * 设置未选中图片和选中图片
     * @param normalResId  : 设置未选中图
     * @param selectResId : 设置选中图
     */
    public void setSrcAndSelect(int normalResId , int selectResId){
        this.srcResId = normalResId;
        this.srcSelectedResId = selectResId;
        // Both drawables are loaded anew, so the stored tints are reapplied before setSelected
        // refreshes the shown image.
        this.srcDraw =getDrawable(normalResId);
        this.selectDraw = getDrawable(selectResId);
        setSrcTint(srcTint);
        setSelectTint(selectTint);
        setSelected(isSelected);
    }

    /**
     * 改变图标颜色
     */
    public void setSrcTint(int srcTint) {
        this.srcTint = srcTint;
        // Returning on 0 leaves any earlier tint on the drawable.
        if(srcTint == 0){return;}

        if(null != srcDraw){
            srcDraw.mutate();
            DrawableCompat.setTint(srcDraw, srcTint);
        }
    }

    /**
     * 改变图标颜色
     */
    public void setSelectTint(int selectTint) {
        this.selectTint = selectTint;
        setDrawableTint(selectDraw,selectTint);
    }

    /**
     * 改变图标颜色
     */
    public void setPressedTint(int pressedTint) {
        this.pressedTint = pressedTint;
        setDrawableTint( pressedDraw , pressedTint);
    }

    private void setDrawableTint(Drawable drawable, int tint) {
        if(tint == 0){return;}
        if(null != drawable){
            // mutate gives the drawable its own state, so tinting does not change other drawables
            // loaded from the same resource.
            drawable.mutate();
            DrawableCompat.setTint(drawable, tint);
        }
    }

    public int getSrcSelectedResId() {
        return srcSelectedResId;
    }

    public int getSrcResId() {
        return srcResId;
    }

    public int getNotEnabledResId() {
        return notEnabledResId;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Only a clickable view with enabledPressed swaps images; otherwise only the base pressed
        // state changes.
        if(isClickable() && enabledPressed){
            if(pressed){
                // Pressing shows pressedDraw even when selected; release goes back through
                // setSelected to the selected or normal image.
                setImageDrawable(pressedDraw);
            }else{
                setSelected(isSelected);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Re-enabling goes through setSelected, so with siv_is_use_clickable a non-clickable view
        // keeps the disabled image.
        if(!enabled){
            setImageDrawable(notEnabledDraw);
        }else {
            setSelected(isSelected);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Losing clickability also shows the disabled image, and with siv_is_use_clickable
        // setSelected leaves it in place until the view is clickable again.
        if(!clickable){
            setImageDrawable(notEnabledDraw);
        }else {
            setSelected(isSelected);
        }
    }

    public boolean isEnabledPressed() {
        return enabledPressed;
    }

    /**
     * Returns this for chaining; the image currently shown is not changed.
     */
    public SelImageView setEnabledPressed(boolean enabledPressed) {
        this.enabledPressed = enabledPressed;
        return this;
    }

    public Drawable getSrcDraw() {
        return srcDraw;
    }

    public Drawable getSelectDraw() {
        return selectDraw;
    }

    public Drawable getPressedDraw() {
        return pressedDraw;
    }

    public Drawable getNotEnabledDraw() {
        return notEnabledDraw;
    }
}
