/*
 * Fills the whole view with a rectangle or a centered circle, painted either with a single tint
 * color or with one of sixteen gradient patterns built from a start and an end color. The
 * two-argument constructor reads the shape, color mode, pattern index and three colors from XML
 * attributes. onSizeChanged then creates the paint and a white bitmap sized to the view, and
 * onDraw sets up that paint again on every pass before drawing. Each setter stores its value and
 * calls invalidate, so the change shows on the next draw. onDraw relies on onSizeChanged having
 * run first, because the paint is only created there.
 */
package com.peldeto.hairsalonstyles.ui.weight.shade;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.peldeto.hairsalonstyles.R;

public class CustomShaderView extends View {
    //画笔
    private Paint paint;

    //绘制形状:矩形/圆形
    public static final int DRAW_RECTANGLE = 1001;
    public static final int DRAW_CIRCULAR = 1002;
    /**
     * Any value other than DRAW_RECTANGLE draws the circle, because onDraw only tests for the
     * rectangle.
     */
    private int drawShape=DRAW_RECTANGLE;

    //渲染类型：单色，渐变色
    public final static int SINGLE_COLOR=1003;
    public final static int GRADIENT_COLOR=1004;
    /**
     * Any value other than SINGLE_COLOR takes the gradient branch in onDraw.
     */
    private int drawColor=GRADIENT_COLOR;

    private Bitmap bitmap;

    /**
     * Tint applied only in SINGLE_COLOR mode.
     */
    private int colorFilter=Color.YELLOW;
    /**
     * Start and end colors read by getShader; in each pair of patterns the odd index swaps them.
     */
    private int colorStart=Color.WHITE;
    private int colorEnd=Color.BLACK;
    /**
     * Pattern index passed to getShader; only 0 to 15 build a shader, and any other value yields
     * null.
     */
    private int selectShaderPosition=0;

    public CustomShaderView(Context context) {
        super(context);
    }


    public CustomShaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //自定义属性来源
        TypedArray typedArray =context.obtainStyledAttributes(attrs, R.styleable.CustomShaderView);
        // Each styleable index is read with a default equal to the field's initializer, so a
        // missing attribute leaves the field as declared.
        drawShape=typedArray.getInteger(4,DRAW_RECTANGLE);
        drawColor=typedArray.getInteger(3,GRADIENT_COLOR);
        selectShaderPosition=typedArray.getInteger(5,0);

        colorFilter=typedArray.getColor(1,Color.YELLOW);
        colorStart=typedArray.getColor(2,Color.WHITE);
        colorEnd=typedArray.getColor(0,Color.BLACK);
        // The TypedArray goes back to the framework here and must not be read afterwards.
        typedArray.recycle();

    }

    public CustomShaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A fresh paint on each size change: anti-aliasing smooths the circle's edge and dithering
        // softens banding in gradients.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        //填充样式画笔
        paint.setStyle(Paint.Style.FILL);

        // ARGB_8888 stores four bytes per pixel, so a 400 by 300 view allocates 480000 bytes.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //擦除所有像素，填充为白色
        bitmap.eraseColor(Color.WHITE);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        //颜色设置
        if(drawColor==SINGLE_COLOR){
            // SRC_IN keeps the alpha of what is drawn but replaces its color with colorFilter, so
            // the shape comes out as a flat tint.
            paint.setColorFilter(new PorterDuffColorFilter(colorFilter,PorterDuff.Mode.SRC_IN));
        }else{
            // Clears any tint left from an earlier SINGLE_COLOR draw, and the shader is rebuilt
            // from the current size, colors and pattern on each pass.
            paint.setColorFilter(null);
            paint.setShader(getShader(getWidth(),getHeight(),selectShaderPosition));
        }

        //形状绘制
        if(drawShape==DRAW_RECTANGLE) {
            // Covers the whole view, from (0,0) to (width,height).
            canvas.drawRect(new Rect(0, 0, getWidth(), getHeight()), paint);
        }else{
            // Centered with a radius of half the width, using integer division: a 201 by 300 view
            // gives center (100,150) and radius 100.
            canvas.drawCircle(getWidth()/2,getHeight()/2,getWidth()/2,paint);
        }

    }


    /**
     * 渐变模式
     */
    public Shader getShader(int width,int height,int position) {
        // Builds a gradient for a width-by-height area. A null stop-position array spaces the
        // colors evenly, and CLAMP extends the end colors past the gradient line.
        Shader shader=null;

        switch (position){
            case 0://垂直整体
                shader = new LinearGradient(
                        0, 0, 0, height,
                        new int[] {colorStart,colorEnd},
                        null, Shader.TileMode.CLAMP);
                break;

            case 1://垂直整体
                shader = new LinearGradient(
                        0, 0, 0, height,
                        new int[] {colorEnd,colorStart},
                        null, Shader.TileMode.CLAMP);
                break;

            case 2://水平
                shader = new LinearGradient(
                        0, 0, width, 0,
                        new int[] {colorStart,colorEnd},
                        null, Shader.TileMode.CLAMP);
                break;

            case 3://水平
                shader = new LinearGradient(
                        0, 0, width, 0,
                        new int[] {colorEnd,colorStart},
                        null, Shader.TileMode.CLAMP);
                break;

            case 4://垂直重复
                // The gradient spans only the top third, and MIRROR reflects it. For height 300 it
                // runs start to end over 0–100, end to start over 100–200, then start to end again
                // over 200–300.
                shader = new LinearGradient(
                        0, 0, 0, height/3,
                        new int[] {colorStart,colorEnd},
                        null, Shader.TileMode.MIRROR);
                break;

            case 5://垂直重复
                shader = new LinearGradient(
                        0, 0, 0, height/3,
                        new int[] {colorEnd,colorStart},
                        null, Shader.TileMode.MIRROR);
                break;

            case 6://水平
                // The same mirrored repeat across the width, one third at a time.
                shader = new LinearGradient(
                        0, 0, width/3, 0,
                        new int[] {colorStart,colorEnd},
                        null, Shader.TileMode.MIRROR);
                break;

            case 7://水平
                shader = new LinearGradient(
                        0, 0, width/3, 0,
                        new int[] {colorEnd,colorStart},
                        null, Shader.TileMode.MIRROR);
                break;

            case 8://径向
                // Centered in the area with a radius of half the width; CLAMP holds the outer
                // color beyond the radius, for example in the corners.
                shader = new RadialGradient(width/2, height/2,  width / 2, //半径
                        new int[] {colorStart, colorEnd}, //渐变颜色
                        null,
                        Shader.TileMode.CLAMP);
                break;

            case 9://径向
                shader = new RadialGradient(width/2, height/2,  width / 2, //半径
                        new int[] {colorEnd, colorStart}, //渐变颜色
                        null,
                        Shader.TileMode.CLAMP);
                break;

            case 10://吧开始和结束设置为左上和右下即可
                // Diagonal from the top-left corner to the bottom-right corner.
                shader = new LinearGradient(
                        0, 0, width, height,
                        new int[] {colorStart,colorEnd},
                        null, Shader.TileMode.CLAMP);
                break;

            case 11://吧开始和结束设置为右下和左上即可
                // Reversed diagonal, with colorStart at the bottom-right fading to colorEnd at the
                // top-left.
                shader = new LinearGradient(
                        width, height, 0, 0,
                        new int[] {colorStart,colorEnd},
                        null, Shader.TileMode.CLAMP);
                break;


            case 12://两端颜色重复
                // Three evenly spaced stops put the outer color at both edges and the inner color
                // in the middle, so width 200 places colorStart at x=100.
                shader = new LinearGradient(
                        0, 0, width, 0,
                        new int[] {colorEnd,colorStart,colorEnd},
                        null, Shader.TileMode.CLAMP);
                break;


            case 13://两端颜色重复
                shader = new LinearGradient(
                        0, 0, width, 0,
                        new int[] {colorStart,colorEnd,colorStart},
                        null, Shader.TileMode.CLAMP);
                break;

            case 14://两端颜色重复
                // Vertical form of the three-stop pattern, with the middle color at height/2.
                shader = new LinearGradient(
                        0, 0, 0, height,
                        new int[] {colorEnd,colorStart,colorEnd},
                        null, Shader.TileMode.CLAMP);
                break;

            case 15://两端颜色重复
                shader = new LinearGradient(
                        0, 0, 0, height,
                        new int[] {colorStart,colorEnd,colorStart},
                        null, Shader.TileMode.CLAMP);
                break;
        }

        return shader;
    }



    public int getDrawShape() {
        return drawShape;
    }

    /**
     * 设置绘制形状
     */
    public void setDrawShape(int drawShape) {
        this.drawShape = drawShape;
        invalidate();
    }

    public int getDrawColor() {
        return drawColor;
    }

    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
        invalidate();
    }


    public int getColorFilter() {
        return colorFilter;
    }

    public void setColorFilter(int bg_color) {
        this.colorFilter = bg_color;
        invalidate();
    }

    /**
     * 获取渐变起始色
     */
    public int getColorStart() {
        return colorStart;
    }

    /**
     * 设置渐变起始色
     */
    public void setColorStart(int start_color) {
        this.colorStart = start_color;
        invalidate();
    }

    /**
     * 获取渐变结束色
     */
    public int getColorEnd() {
        return colorEnd;
    }

    /**
     * 设置渐变结束色
     */
    public void setColorEnd(int end_color) {
        this.colorEnd = end_color;
        invalidate();
    }

    /**
     * 获取渐变色
     */
    public int[] getColors(){
        // Builds a new two-element array on each call, start color first.
        return new int[]{getColorStart(),getColorEnd()};
    }


    /**
     * 获取选择的渐变模式
     */
    public int getSelectShaderPosition() {
        return selectShaderPosition;
    }

    /**
     * 设置渐变模式
     */
    public void setSelectShaderPosition(int selectShaderPosition) {
        this.selectShaderPosition = selectShaderPosition;
        invalidate();
    }
}
