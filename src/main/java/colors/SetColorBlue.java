/*
 * Shared ColorSetter that passes BlueSetterProperty.INSTANCE to its base and reports setColorBlue
 * as its name.
 */
package colors;

import org.jetbrains.annotations.NotNull;

public final class SetColorBlue extends ColorSetter {

    /**
     * Returned by getPropertyName.
     */
    public static final String NAME = "setColorBlue";

    @NotNull
    public static final SetColorBlue INSTANCE = new SetColorBlue();

    public SetColorBlue() {
        super(BlueSetterProperty.INSTANCE);
    }

    @NotNull
    @Override
    public final String getPropertyName() {
        return NAME;
    }
}
