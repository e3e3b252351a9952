/*
 * Shared ColorGetter that passes RedProperty.INSTANCE to its base and reports getColorRed as its
 * name.
 */
package colors;

import org.jetbrains.annotations.NotNull;

public final class GetColorRed extends ColorGetter {

    /**
     * Returned by getPropertyName.
     */
    public static final String NAME = "getColorRed";

    @NotNull
    public static final GetColorRed INSTANCE = new GetColorRed();

    public GetColorRed() {
        super(RedProperty.INSTANCE);
    }

    @NotNull
    @Override
    public final String getPropertyName() {
        return NAME;
    }
}
