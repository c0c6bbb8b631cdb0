package androidx.databinding;

/**
 * The component that binding adapters would be taken from; this app declares none.
 */
public interface DataBindingComponent {
}
