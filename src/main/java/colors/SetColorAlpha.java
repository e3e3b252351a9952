/*
 * Shared ColorSetter that passes AlphaSetterProperty.INSTANCE to its base and reports
 * setColorAlpha as its name.
 */
package colors;

import org.jetbrains.annotations.NotNull;

public final class SetColorAlpha extends ColorSetter {

    /**
     * Returned by getPropertyName.
     */
    public static final String NAME = "setColorAlpha";

    @NotNull
    public static final SetColorAlpha INSTANCE = new SetColorAlpha();

    public SetColorAlpha() {
        super(AlphaSetterProperty.INSTANCE);
    }

    @NotNull
    @Override
    public final String getPropertyName() {
        return NAME;
    }
}
