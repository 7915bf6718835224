/*
 * Wraps a RenderScript context that owns an intrinsic blur built for Element.U8 and a
 * skin-colour-detection script, all created once in the constructor. The blur methods and
 * skinColorDetection each turn the bitmaps into allocations, run one kernel, copy the output back
 * into a bitmap and destroy the allocations. release destroys the scripts and context and nulls
 * the fields, after which any processing call fails on a null field.
 */
package com.peldeto.hairsalonstyles.renderscript;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

/**
 * RenderScript图像处理
 *
 */

public class RsImgProc {
    private RenderScript renderScript;
    /**
     * Reused across calls; radius and input stay set on the object, so each blur call sets both
     * before forEach.
     */
    private ScriptIntrinsicBlur imgBlur = null;
    private ScriptC_img_skin_color_detection skinColorDetection;

    public RsImgProc(Context context) {
        renderScript = RenderScript.create(context);
        imgBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8(renderScript));
        skinColorDetection = new ScriptC_img_skin_color_detection(renderScript);
    }

    /**
     * Nulling each field after destroying it lets a second release skip everything.
     */
    public void release() {
        if (imgBlur != null) {
            imgBlur.destroy();
            imgBlur = null;
        }

        if (skinColorDetection != null) {
            skinColorDetection.destroy();
            skinColorDetection = null;
        }
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    /**
     * The output allocation wraps outputimg, and the result is then copied into it;
     * ScriptIntrinsicBlur accepts radii greater than 0 and up to 25 and throws outside that range.
     */
    public void blur(Bitmap inputimg, Bitmap outputimg, float blur) {
        Allocation input = Allocation.createFromBitmap(renderScript, inputimg);
        Allocation output = Allocation.createFromBitmap(renderScript, outputimg);
        imgBlur.setRadius(blur);
        imgBlur.setInput(input);
        imgBlur.forEach(output);
        output.copyTo(outputimg);
        input.destroy();
        output.destroy();
    }

    /**
     * The output is always a fresh ARGB_8888 bitmap of the input's width and height, whatever
     * config the input has.
     */
    public Bitmap blur(Bitmap inputbitmap, float blur) {
        Bitmap outputBitmap = null;
        outputBitmap = Bitmap.createBitmap(inputbitmap.getWidth(), inputbitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Allocation input = Allocation.createFromBitmap(renderScript, inputbitmap);
        Allocation output = Allocation.createFromBitmap(renderScript, outputBitmap);
        imgBlur.setRadius(blur);
        imgBlur.setInput(input);
        imgBlur.forEach(output);
        output.copyTo(outputBitmap);
        input.destroy();
        output.destroy();
        return outputBitmap;
    }

    /**
     * The caller supplies the output bitmap; the invert kernel writes into its allocation, which
     * is then copied back into it.
     */
    public void skinColorDetection(Bitmap inputBitmap, Bitmap outputBitmap) {
        Allocation input = Allocation.createFromBitmap(renderScript, inputBitmap);
        Allocation output = Allocation.createFromBitmap(renderScript, outputBitmap);
        skinColorDetection.forEach_invert(input, output);
        output.copyTo(outputBitmap);
        output.destroy();
        input.destroy();
    }
}
