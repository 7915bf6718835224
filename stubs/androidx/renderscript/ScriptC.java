// Stands in for androidx.renderscript.ScriptC: base of the ScriptC_* classes, whose kernels run in Java.
package androidx.renderscript;

public class ScriptC extends Script {
    protected ScriptC(RenderScript rs) {
    }
}
