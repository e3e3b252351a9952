/*
 * Shared ColorGetter that passes GreenProperty.INSTANCE to its base and reports getColorGreen as
 * its name.
 */
package colors;

import org.jetbrains.annotations.NotNull;

public final class GetColorGreen extends ColorGetter {

    /**
     * Returned by getPropertyName.
     */
    public static final String NAME = "getColorGreen";

    @NotNull
    public static final GetColorGreen INSTANCE = new GetColorGreen();

    public GetColorGreen() {
        super(GreenProperty.INSTANCE);
    }

    @NotNull
    @Override
    public final String getPropertyName() {
        return NAME;
    }
}
