/*
 * Runs a colour-replacement RenderScript kernel over bitmaps. The constructor creates one
 * RenderScript context and one script object that every call reuses. Each replaceColor overload
 * wraps the input bitmap in an allocation, sets the script's average and color globals, runs
 * replace_color into a same-typed output allocation, copies the result into a bitmap and destroys
 * both allocations. release destroys the script and then the context, so it must follow the last
 * replaceColor call.
 */
package com.peldeto.hairsalonstyles.renderscript;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import androidx.renderscript.Allocation;
import androidx.renderscript.RenderScript;
import androidx.renderscript.Short4;

/**
 * Renderscript 功能入口
 *
 */

public class RsFacade {
    /**
     * Context owned by this instance: created in the constructor, destroyed in release, and shared
     * by the script and every allocation.
     */
    private RenderScript renderScript;
    private  ScriptC_img_replace_color scriptCImgReplaceColor;

    public RsFacade(Context context) {
        renderScript = RenderScript.create(context);
        scriptCImgReplaceColor = new ScriptC_img_replace_color(renderScript);
    }
    /**
     * Returns a new bitmap of the input's size and config; ave is passed unchanged to the script's
     * average global.
     */
    public Bitmap replaceColor(Bitmap inputimg, int replace_color, int ave) {
        Log.w("average",""+ave);
        // The field is set only in the constructor, so this returns null instead of throwing when
        // the script is absent.
        if (scriptCImgReplaceColor == null) {
            return null;
        }
        Bitmap outputimg;
        Allocation input = Allocation.createFromBitmap(renderScript, inputimg);
        // Taking the input's type gives the output the same dimensions and element, which copyTo
        // needs to fill a bitmap of matching size and config.
        Allocation output = Allocation.createTyped(renderScript, input.getType());

        scriptCImgReplaceColor.set_average(ave);
        // The packed ARGB int is split into channels in R, G, B, A order; for example 0xFF336699
        // gives (51, 102, 153, 255).
        scriptCImgReplaceColor.set_color(new Short4((short) Color.red(replace_color),
                (short) Color.green(replace_color),
                (short) Color.blue(replace_color),
                (short) Color.alpha(replace_color)));
        scriptCImgReplaceColor.forEach_replace_color(input, output);
        outputimg = Bitmap.createBitmap(inputimg.getWidth(), inputimg.getHeight(),
                inputimg.getConfig());
        output.copyTo(outputimg);
        input.destroy();
        output.destroy();
        return outputimg;
    }

    /**
     * Writes into the caller's bitmap and returns that same object; it must match inputimg's size
     * and config, because the output allocation uses the input's type.
     */
    public Bitmap replaceColor(Bitmap inputimg, Bitmap outputimg , int replace_color,
                               int ave) {
        Log.w("average",""+ave);
        if (scriptCImgReplaceColor == null) {
            return null;
        }

        Allocation input = Allocation.createFromBitmap(renderScript, inputimg);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        scriptCImgReplaceColor.set_average(ave);
        scriptCImgReplaceColor.set_color(new Short4((short) Color.red(replace_color),
                (short) Color.green(replace_color),
                (short) Color.blue(replace_color),
                (short) Color.alpha(replace_color)));
        scriptCImgReplaceColor.forEach_replace_color(input, output);

        output.copyTo(outputimg);
        input.destroy();
        output.destroy();
        return outputimg;
    }

    /**
     * The script is destroyed before the context that created it.
     */
    public void release(){
        if(scriptCImgReplaceColor != null){
            scriptCImgReplaceColor.destroy();
        }
        if(renderScript != null) {
            renderScript.destroy();
        }

    }

}
