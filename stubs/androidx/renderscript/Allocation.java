// Stands in for androidx.renderscript.Allocation: the cells in a byte array on the host, as
// RenderScript keeps them (ARGB_8888 bitmaps as premultiplied R,G,B,A bytes; ALPHA_8 as one byte).
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation extends BaseObj {
    private final Type type;
    private final byte[] data;

    private Allocation(Type type) {
        this.type = type;
        this.data = new byte[type.getCount() * type.getElement().getBytesSize()];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
        // Every config but ALPHA_8 becomes a 4-byte RGBA cell in this stub, whereas RenderScript
        // gives RGB_565 and ARGB_4444 bitmaps their own elements.
        Element e = b.getConfig() == Bitmap.Config.ALPHA_8 ? Element.A_8(rs) : Element.RGBA_8888(rs);
        Allocation a = new Allocation(new Type(e, b.getWidth(), b.getHeight()));
        a.copyFrom(b);
        return a;
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(type);
    }

    public Type getType() {
        return type;
    }

    public Element getElement() {
        return type.getElement();
    }

    public void copyFrom(Bitmap b) {
        int n = type.getCount();
        int[] px = new int[n];
        b.getPixels(px, 0, type.getX(), 0, 0, type.getX(), type.getY());
        boolean one = getElement().getBytesSize() == 1;
        for (int i = 0; i < n; i++) {
            int c = px[i], a = c >>> 24;
            if (one) {
                data[i] = (byte) a;
            } else {
                data[4 * i] = (byte) ((c >> 16 & 0xff) * a / 255);
                data[4 * i + 1] = (byte) ((c >> 8 & 0xff) * a / 255);
                data[4 * i + 2] = (byte) ((c & 0xff) * a / 255);
                data[4 * i + 3] = (byte) a;
            }
        }
    }

    public void copyTo(Bitmap b) {
        int n = type.getCount();
        int[] px = new int[n];
        boolean one = getElement().getBytesSize() == 1;
        for (int i = 0; i < n; i++) {
            if (one) {
                px[i] = (data[i] & 0xff) << 24;
            } else {
                int a = data[4 * i + 3] & 0xff;
                int r = a == 0 ? 0 : Math.min(255, (data[4 * i] & 0xff) * 255 / a);
                int g = a == 0 ? 0 : Math.min(255, (data[4 * i + 1] & 0xff) * 255 / a);
                int bl = a == 0 ? 0 : Math.min(255, (data[4 * i + 2] & 0xff) * 255 / a);
                px[i] = a << 24 | r << 16 | g << 8 | bl;
            }
        }
        b.setPixels(px, 0, type.getX(), 0, 0, type.getX(), type.getY());
    }

    public void copyFrom(byte[] d) {
        // This stub copies only the bytes both arrays share, unlike RenderScript, which throws
        // when the array is too small for the allocation.
        System.arraycopy(d, 0, data, 0, Math.min(d.length, data.length));
    }

    public void copyTo(byte[] d) {
        System.arraycopy(data, 0, d, 0, Math.min(d.length, data.length));
    }
}
