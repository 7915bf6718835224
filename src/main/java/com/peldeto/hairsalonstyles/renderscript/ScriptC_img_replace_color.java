package com.peldeto.hairsalonstyles.renderscript;

import androidx.renderscript.Allocation;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptC;
import androidx.renderscript.Short4;

/**
 * Script img_replace_color, run on the CPU: kernel replace_color gives each pixel the colour
 * {@code color} (r, g, b, a) made lighter or darker by how far the pixel's luminance lies from
 * {@code average}, so the shading stays; alpha is the pixel's alpha times the colour's. Cells are
 * premultiplied R, G, B, A bytes.
 */
public class ScriptC_img_replace_color extends ScriptC {
    private int mExportVar_average;
    private Short4 mExportVar_color = new Short4((short) 0, (short) 0, (short) 0, (short) 255);

    public ScriptC_img_replace_color(RenderScript rs) {
        super(rs);
    }

    public synchronized void set_average(int v) {
        mExportVar_average = v;
    }

    public synchronized void set_color(Short4 v) {
        mExportVar_color = v;
    }

    public void forEach_replace_color(Allocation ain, Allocation aout) {
        int n = ain.getType().getCount();
        byte[] cells = new byte[n * 4];
        ain.copyTo(cells);
        int average;
        Short4 color;
        synchronized (this) {
            average = mExportVar_average;
            color = mExportVar_color;
        }
        for (int i = 0; i < n * 4; i += 4) {
            int a = cells[i + 3] & 0xff;
            if (a == 0) {
                continue;
            }
            int r = (cells[i] & 0xff) * 255 / a;
            int g = (cells[i + 1] & 0xff) * 255 / a;
            int b = (cells[i + 2] & 0xff) * 255 / a;
            int shade = (299 * r + 587 * g + 114 * b) / 1000 - average;
            int outA = a * color.w / 255;
            cells[i] = (byte) (clamp(color.x + shade) * outA / 255);
            cells[i + 1] = (byte) (clamp(color.y + shade) * outA / 255);
            cells[i + 2] = (byte) (clamp(color.z + shade) * outA / 255);
            cells[i + 3] = (byte) outA;
        }
        aout.copyFrom(cells);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
