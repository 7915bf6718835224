// Stands in for androidx.renderscript.Script: base of the host scripts.
package androidx.renderscript;

public class Script extends BaseObj {
}
