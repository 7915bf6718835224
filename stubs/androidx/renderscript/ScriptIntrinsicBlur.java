// Stands in for androidx.renderscript.ScriptIntrinsicBlur: a Gaussian blur on the CPU over every byte
// channel of the cells (sigma = 0.4 * radius + 0.6 as RenderScript's, edges clamped).
package androidx.renderscript;

public class ScriptIntrinsicBlur extends Script {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    /**
     * This stub accepts any element, unlike RenderScript, which throws for elements other than U8
     * and U8_4.
     */
    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation ain) {
        input = ain;
    }

    public void forEach(Allocation aout) {
        int w = input.getType().getX(), h = input.getType().getY(), ch = input.getElement().getBytesSize();
        byte[] src = new byte[w * h * ch];
        input.copyTo(src);
        int r = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f;
        float[] k = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            k[i + r] = (float) Math.exp(-i * i / (2 * sigma * sigma));
            sum += k[i + r];
        }
        for (int i = 0; i < k.length; i++) {
            k[i] /= sum;
        }
        float[] tmp = new float[w * h * ch];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                for (int c = 0; c < ch; c++) {
                    float v = 0;
                    for (int i = -r; i <= r; i++) {
                        int xx = Math.min(w - 1, Math.max(0, x + i));
                        v += k[i + r] * (src[(y * w + xx) * ch + c] & 0xff);
                    }
                    tmp[(y * w + x) * ch + c] = v;
                }
            }
        }
        byte[] out = new byte[src.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                for (int c = 0; c < ch; c++) {
                    float v = 0;
                    for (int i = -r; i <= r; i++) {
                        int yy = Math.min(h - 1, Math.max(0, y + i));
                        v += k[i + r] * tmp[(yy * w + x) * ch + c];
                    }
                    out[(y * w + x) * ch + c] = (byte) Math.min(255, Math.round(v));
                }
            }
        }
        aout.copyFrom(out);
    }
}
