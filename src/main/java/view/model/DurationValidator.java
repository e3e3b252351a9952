/*
 * Validates Long values against a bound chosen by kind and, as a wf.a_2, turns a Bundle into a wf
 * through v61.b.b whatever the kind.
 */
package view.model;

import android.os.Bundle;

import com.yandex.mobile.ads.impl.v61;
import com.yandex.mobile.ads.impl.wf;

import expressions.Expression;
import validation.ValueValidator;

public final class DurationValidator implements ValueValidator, wf.a_2 {
    public final int kind;

    public DurationValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isValid(Object value) {
        switch (this.kind) {
            // Kind 1 is strict: 0 is rejected and 5 accepted, while every other kind also accepts
            // 0. Non-Long input throws ClassCastException, and null throws NullPointerException on
            // unboxing.
            case 1: {
                long longValue = (Long) value;
                DurationValidator durationValidator = DurationSpec.Companion.DURATION_VALIDATOR;
                return longValue > 0L;
            }
            default: {
                long longValue = (Long) value;
                Expression<Long> defaultLimit = Action.DEFAULT_LIMIT;
                return longValue >= 0L;
            }
        }
    }

    @Override
    public final wf fromBundle(Bundle bundle) {
        return v61.b.b(bundle);
    }
}
