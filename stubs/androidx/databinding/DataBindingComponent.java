package androidx.databinding;

/**
 * Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (the runtime AAR is
 * not served). No binding adapter here needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
