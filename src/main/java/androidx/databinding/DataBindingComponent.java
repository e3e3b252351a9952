package androidx.databinding;

/**
 * The component interface the data-binding runtime refers to; the Android build generates it
 * (empty here: the app has no instance binding adapters), which Maven does not, so it is written
 * here as the build would write it.
 */
public interface DataBindingComponent {
}
