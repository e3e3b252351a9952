/*
 * Shared ColorSetter that passes RedSetterProperty.INSTANCE to its base and reports setColorRed as
 * its name.
 */
package colors;

import org.jetbrains.annotations.NotNull;

public final class SetColorRed extends ColorSetter {

    /**
     * Returned by getPropertyName.
     */
    public static final String NAME = "setColorRed";

    @NotNull
    public static final SetColorRed INSTANCE = new SetColorRed();

    public SetColorRed() {
        super(RedSetterProperty.INSTANCE);
    }

    @NotNull
    @Override
    public final String getPropertyName() {
        return NAME;
    }
}
