package com.peldeto.hairsalonstyles.renderscript;

import androidx.renderscript.Allocation;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptC;

/**
 * Script img_skin_color_detection, run on the CPU: kernel invert writes the inverted skin mask of
 * the input, black where the pixel has a skin colour (Cb 77..127 and Cr 133..173 in YCbCr) and
 * white elsewhere, opaque; into a one-byte output the mask value itself (0 skin, 255 not skin).
 */
public class ScriptC_img_skin_color_detection extends ScriptC {

    public ScriptC_img_skin_color_detection(RenderScript rs) {
        super(rs);
    }

    public void forEach_invert(Allocation ain, Allocation aout) {
        int n = ain.getType().getCount();
        byte[] in = new byte[n * 4];
        ain.copyTo(in);
        int outSize = aout.getElement().getBytesSize();
        byte[] out = new byte[n * outSize];
        for (int i = 0; i < n; i++) {
            int a = in[4 * i + 3] & 0xff;
            boolean skin = false;
            if (a != 0) {
                int r = (in[4 * i] & 0xff) * 255 / a;
                int g = (in[4 * i + 1] & 0xff) * 255 / a;
                int b = (in[4 * i + 2] & 0xff) * 255 / a;
                int cb = 128 + (-169 * r - 331 * g + 500 * b) / 1000;
                int cr = 128 + (500 * r - 419 * g - 81 * b) / 1000;
                skin = cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
            }
            byte v = (byte) (skin ? 0 : 255);
            if (outSize == 1) {
                out[i] = v;
            } else {
                out[outSize * i] = v;
                out[outSize * i + 1] = v;
                out[outSize * i + 2] = v;
                out[outSize * i + 3] = (byte) 255;
            }
        }
        aout.copyFrom(out);
    }
}
