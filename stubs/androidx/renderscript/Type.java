// Stands in for androidx.renderscript.Type: a 2D grid of elements.
package androidx.renderscript;

public class Type extends BaseObj {
    private final Element element;
    private final int x;
    private final int y;

    /**
     * The library builds types through Type.Builder, which this stub lacks.
     */
    Type(Element element, int x, int y) {
        this.element = element;
        this.x = x;
        this.y = y;
    }

    public Element getElement() {
        return element;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getCount() {
        return x * y;
    }
}
