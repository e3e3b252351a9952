package typography;

import android.graphics.Typeface;

/**
 * Supplies the face of each weight for FontWeight.
 */
public interface TypefaceProvider {
    Typeface getRegular();

    Typeface getMedium();

    Typeface getBold();

    Typeface getLight();
}
