package com.peldeto.hairsalonstyles.renderscript;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.peldeto.hairsalonstyles.InitApp;

/**
 * RenderScript模糊化处理
 */

public class RsGaussFuzzy {
    private static RenderScript mScript;

    private static RsGaussFuzzy instance;

    /**
     * The instance and its RenderScript context are created together on the first call and reused
     * afterwards.
     */
    public static RsGaussFuzzy getInstance() {
        if (instance == null) {
            instance = new RsGaussFuzzy();
            mScript = RenderScript.create(InitApp.AppContext);
        }
        return instance;
    }

    /**
     * Blurs bmp in place and returns it. The intrinsic uses U8_4, so bmp needs four 8-bit
     * channels, and radius must be above 0 and at most 25.
     */
    public Bitmap getGaussianBlur(Bitmap bmp, int radius) {
        Allocation input = Allocation.createFromBitmap(mScript, bmp); // use this
        // constructor
        // for best
        // performance,
        // because it
        // uses the
        // USAGE_SHARED
        // flag, which
        // means the
        // system will
        // try to reuse
        // the copy of
        // the bitmap
        // already in
        // memory.
        Allocation output = Allocation.createTyped(mScript, input.getType());

        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(mScript, Element.U8_4(mScript));

        // set the blur radius
        script.setRadius(radius);
        script.setInput(input);
        script.forEach(output);

        output.copyTo(bmp);

        script.destroy();

        input.destroy();
        output.destroy();

        return bmp;
    }
}
