package android.databinding;

/**
 * This module's binding adapters are all static, so the component has no getters.
 */
public interface DataBindingComponent {
}
