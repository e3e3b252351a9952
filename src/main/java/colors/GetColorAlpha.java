/*
 * Shared ColorGetter that passes AlphaProperty.INSTANCE to its base and reports getColorAlpha as
 * its name.
 */
package colors;

import org.jetbrains.annotations.NotNull;

public final class GetColorAlpha extends ColorGetter {

    /**
     * Returned by getPropertyName.
     */
    public static final String NAME = "getColorAlpha";

    @NotNull
    public static final GetColorAlpha INSTANCE = new GetColorAlpha();

    public GetColorAlpha() {
        super(AlphaProperty.INSTANCE);
    }

    @NotNull
    @Override
    public final String getPropertyName() {
        return NAME;
    }
}
