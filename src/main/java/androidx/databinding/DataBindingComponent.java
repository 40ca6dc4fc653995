package androidx.databinding;

/**
 * Binding component the generated code names; no binding adapters need instance members here.
 */
public interface DataBindingComponent {
}
