/*
 * Maps each font weight to the matching TypefaceProvider getter.
 */
package typography;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

public enum FontWeight {
    REGULAR, MEDIUM, BOLD, LIGHT;

    public Typeface getTypeface(@NonNull TypefaceProvider host) {
        switch (this) {
            case REGULAR:
            // The default label shares the REGULAR branch, so any constant without its own case
            // falls back to the regular typeface.
            default:
                return host.getRegular();
            case MEDIUM:
                return host.getMedium();
            case BOLD:
                return host.getBold();
            case LIGHT:
                return host.getLight();
        }
    }
}
