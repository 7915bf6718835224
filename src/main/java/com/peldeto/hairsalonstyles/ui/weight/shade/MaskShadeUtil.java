/*
 * Builds a gradient mask the size of a source bitmap, then hands the source, the mask and an
 * output bitmap to a native routine, returning the output when that routine reports success. If an
 * allocation runs out of memory or the native call returns false, the source bitmap comes back
 * unchanged. getShader holds the same sixteen-pattern table as the view's shader builder, but
 * works over an arbitrary rectangle and takes its colors as varargs. The drawing canvas is
 * borrowed from CanvasUtils and handed back before the native call.
 */
package com.peldeto.hairsalonstyles.ui.weight.shade;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.peldeto.hairsalonstyles.jni.JNIHairProcess;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;

public class MaskShadeUtil {

    public Bitmap hairBmp;


    /**
     *发质遮罩渐变处理
     */
    public static Bitmap hairGradientProcess(Bitmap bitmap,int shadeStyle,int shadeHeight,int position,int... color){
        // res receives the gradient mask, and dst receives the native result.
        Bitmap res=null;
        Bitmap dst=null;
        try {
            res=Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }catch (OutOfMemoryError outOfMemoryError){
            // If a blank bitmap cannot be allocated, a mutable copy of the source serves as the
            // mask instead, since canvas drawing needs a mutable bitmap; if that also fails, the
            // source is returned.
            try {
                res=bitmap.copy(Bitmap.Config.ARGB_8888,true);
            }catch (OutOfMemoryError copyError){
                return bitmap;
            }
        }

        try {
            try {
                dst=Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            }catch (OutOfMemoryError outOfMemoryError){
                // The fallback output is a mutable copy of the mask, and it is still passed to the
                // native call as the destination.
                dst=res.copy(Bitmap.Config.ARGB_8888,true);
            }

            Paint maskPainter=new Paint(Paint.ANTI_ALIAS_FLAG);
            Canvas canvas= CanvasUtils.getCanvas();
            // Binds the pooled canvas to the mask bitmap so the fill below lands in res.
            canvas.setBitmap(res);
            // The gradient spans the full width but only shadeHeight vertically. With CLAMP,
            // pattern 0 on a 1000-pixel-high bitmap with shadeHeight 400 gives every row from 400
            // down color[1].
            maskPainter.setShader(getShader(0,0,bitmap.getWidth(),shadeHeight,shadeStyle,color));
            // drawPaint fills the whole bitmap with the shader, regardless of the gradient's
            // bounds.
            canvas.drawPaint(maskPainter);
            CanvasUtils.putCanvas(canvas);

            // shadeStyle has already chosen the gradient pattern, and position goes to the native
            // routine separately.
            boolean result=JNIHairProcess.gradientBmp(position,bitmap,res,dst);
            if(result){
                return dst;
            }else{
                return bitmap;
            }

        } catch (OutOfMemoryError error) {
            return bitmap;
        }

    }


    /**
     * Every matched pattern reads color[0] and color[1], so fewer than two colors throws
     * ArrayIndexOutOfBoundsException. Coordinates are computed in int arithmetic before any float
     * cast, so divisions truncate. Positions outside 0 to 15 return null.
     */
    public static Shader getShader(int left,int top,int right,int bottom, int position, int... color) {
        Shader shader=null;

        switch (position){
            case 0://垂直整体
                shader = new LinearGradient(
                        left, top, (float)left, (float)bottom,
                        new int[] {color[0],color[1]},
                        null, Shader.TileMode.CLAMP);
                break;

            case 1://垂直整体
                shader = new LinearGradient(
                        left, top, (float)left, (float)bottom,
                        new int[] {color[1],color[0]},
                        null, Shader.TileMode.CLAMP);
                break;

            case 2://水平
                shader = new LinearGradient(
                        left, top, (float)right, (float)top,
                        new int[] {color[0],color[1]},
                        null, Shader.TileMode.CLAMP);
                break;

            case 3://水平
                shader = new LinearGradient(
                        left, top, (float)right, (float)top,
                        new int[] {color[1],color[0]},
                        null, Shader.TileMode.CLAMP);
                break;

            case 4://垂直重复
                // Spans the top third and then mirrors, so top 0 and bottom 400 give an end y of
                // 133.
                shader = new LinearGradient(
                        left, top, left, top+(bottom-top)/3,
                        new int[] {color[0],color[1]},
                        null, Shader.TileMode.MIRROR);
                break;

            case 5://垂直重复
                shader = new LinearGradient(
                        left, top, left, top+(bottom-top)/3,
                        new int[] {color[1],color[0]},
                        null, Shader.TileMode.MIRROR);
                break;

            case 6://水平
                // The divided span is one ninth of the width before mirroring, so left 0 and right
                // 900 give an end x of 100.
                shader = new LinearGradient(
                        left, top, left+(right-left)/3/3, top,
                        new int[] {color[0],color[1]},
                        null, Shader.TileMode.MIRROR);
                break;

            case 7://水平
                shader = new LinearGradient(
                        left, top, left+(right-left)/3/3, top,
                        new int[] {color[1],color[0]},
                        null, Shader.TileMode.MIRROR);
                break;

            case 8://径向
                // Centered in the rectangle, with a radius of left plus half the width; when left
                // is 0, as hairGradientProcess passes, that is half the width.
                shader = new RadialGradient(left + (right - left) / 2, top + (bottom - top) / 2,  left + (right - left) / 2, //半径
                        new int[] {color[0], color[1]}, //渐变颜色
                        null,
                        Shader.TileMode.CLAMP);
                break;

            case 9://径向
                shader = new RadialGradient(left + (right - left) / 2, top + (bottom - top) / 2,  left + (right - left) / 2, //半径
                        new int[] {color[1], color[0]}, //渐变颜色
                        null,
                        Shader.TileMode.CLAMP);
                break;

            case 10://吧开始和结束设置为左上和右下即可
                shader = new LinearGradient(
                        left, top, (float)right, (float)bottom,
                        new int[] {color[0],color[1]},
                        null, Shader.TileMode.CLAMP);
                break;

            case 11://吧开始和结束设置为右下和左上即可
                // Starts at the bottom-right with color[0] and ends at the top-left with color[1].
                shader = new LinearGradient(
                        (float)right, (float)bottom, left, top,
                        new int[] {color[0],color[1]},
                        null, Shader.TileMode.CLAMP);
                break;


            case 12://两端颜色重复
                // Three evenly spaced stops across the width put color[1] at both edges and
                // color[0] in the center.
                shader = new LinearGradient(
                        left, top, (float)right, (float)top,
                        new int[] {color[1],color[0],color[1]},
                        null, Shader.TileMode.CLAMP);
                break;


            case 13://两端颜色重复
                shader = new LinearGradient(
                        left, top, (float)right, (float)top,
                        new int[] {color[0],color[1],color[0]},
                        null, Shader.TileMode.CLAMP);
                break;

            case 14://两端颜色重复
                // Vertical form of the three-stop pattern, with the middle color at half the
                // height.
                shader = new LinearGradient(
                        left, top, left, (float)bottom,
                        new int[] {color[1],color[0],color[1]},
                        null, Shader.TileMode.CLAMP);
                break;

            case 15://两端颜色重复
                shader = new LinearGradient(
                        left, top, left, (float)bottom,
                        new int[] {color[0],color[1],color[0]},
                        null, Shader.TileMode.CLAMP);
                break;
        }

        return shader;
    }
}
