package android.databinding;

/**
 * The app's binding component. No layout uses an instance binding adapter, so it declares no
 * getters.
 */
public interface DataBindingComponent {
}
