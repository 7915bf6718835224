// Stands in for androidx.renderscript.BaseObj: base of the host RenderScript objects.
package androidx.renderscript;

public class BaseObj {
    public void destroy() {
    }
}
