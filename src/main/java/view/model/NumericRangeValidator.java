/*
 * Checks numbers against a range chosen by kind: kind 0 expects a Double from 0 to 1, other kinds
 * a non-negative Long.
 */
package view.model;

import expressions.Expression;
import validation.ValueValidator;

public final class NumericRangeValidator implements ValueValidator {
    public final int kind;

    public NumericRangeValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isValid(Object value) {
        switch (this.kind) {
            case 0: {
                double doubleValue = (Double) value;
                // Both ends are inclusive: 1.0 passes, 1.01 fails, and NaN fails both comparisons.
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            default: {
                long longValue = (Long) value;
                Expression<RangeUnit> defaultUnit = RangeSpec.Companion.DEFAULT_UNIT;
                return longValue >= 0L;
            }
        }
    }
}
