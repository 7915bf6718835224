// Stand-in for the androidx data binding runtime's DataBindingComponent (no binding adapters are used here).
package androidx.databinding;

public interface DataBindingComponent {
}
