// Stands in for androidx.renderscript.RenderScript: a host context; the scripts run on the CPU.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
