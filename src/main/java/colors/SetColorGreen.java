/*
 * Shared ColorSetter that passes GreenSetterProperty.INSTANCE to its base and reports
 * setColorGreen as its name.
 */
package colors;

import org.jetbrains.annotations.NotNull;

public final class SetColorGreen extends ColorSetter {

    /**
     * Returned by getPropertyName.
     */
    public static final String NAME = "setColorGreen";

    @NotNull
    public static final SetColorGreen INSTANCE = new SetColorGreen();

    public SetColorGreen() {
        super(GreenSetterProperty.INSTANCE);
    }

    @NotNull
    @Override
    public final String getPropertyName() {
        return NAME;
    }
}
