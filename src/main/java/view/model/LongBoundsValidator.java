/*
 * Checks a Long against zero, with the bound picked by kind.
 */
package view.model;

import validation.ValueValidator;

public final class LongBoundsValidator implements ValueValidator {
    public final int kind;

    public LongBoundsValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isValid(Object value) {
        switch (this.kind) {
            // Kind 0 accepts 0, and any other kind rejects it, so under kind 1 the value 0 fails
            // and 3 passes. Non-Long input throws ClassCastException.
            case 0:
                return (Long) value >= 0L;
            default: {
                long longValue = (Long) value;
                DurationValidator durationValidator = DurationSpec.Companion.DURATION_VALIDATOR;
                return longValue > 0L;
            }
        }
    }
}
