/*
 * Shared ColorGetter that passes BlueProperty.INSTANCE to its base and reports getColorBlue as its
 * name.
 */
package colors;

import org.jetbrains.annotations.NotNull;

public final class GetColorBlue extends ColorGetter {

    /**
     * Returned by getPropertyName.
     */
    public static final String NAME = "getColorBlue";

    @NotNull
    public static final GetColorBlue INSTANCE = new GetColorBlue();

    public GetColorBlue() {
        super(BlueProperty.INSTANCE);
    }

    @NotNull
    @Override
    public final String getPropertyName() {
        return NAME;
    }
}
