/*
 * Accepts Long values of zero or more for every kind, while kind chooses which factory turns a
 * Bundle into a wf.
 */
package view.model;

import android.os.Bundle;

import com.yandex.mobile.ads.impl.ec0;
import com.yandex.mobile.ads.impl.nj;
import com.yandex.mobile.ads.impl.wf;

import validation.ValueValidator;

public final class NonNegativeValidator implements ValueValidator, wf.a_2 {
    public final int kind;

    public NonNegativeValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isValid(Object value) {
        return (Long) value >= 0L;
    }

    @Override
    public final wf fromBundle(Bundle bundle) {
        // Kind 1 goes to ec0.b; every other kind, including 0, goes to nj.b.
        switch (this.kind) {
            case 1:
                return ec0.b(bundle);
            default:
                return nj.b(bundle);
        }
    }
}
