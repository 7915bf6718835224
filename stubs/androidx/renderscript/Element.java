// Stands in for androidx.renderscript.Element: the byte size of one cell.
package androidx.renderscript;

/**
 * Keeps only a byte size, 1 or 4; rs is ignored.
 */
public class Element extends BaseObj {
    private final int bytes;

    private Element(int bytes) {
        this.bytes = bytes;
    }

    public static Element U8(RenderScript rs) {
        return new Element(1);
    }

    public static Element A_8(RenderScript rs) {
        return new Element(1);
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(4);
    }

    public static Element RGBA_8888(RenderScript rs) {
        return new Element(4);
    }

    public int getBytesSize() {
        return bytes;
    }
}
