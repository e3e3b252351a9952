/*
 * Callable that reaches the o2_2 in FirebaseAnalytics field a, submits a z1_2 command holding a
 * fresh r0_2 receiver, and returns receiver.g1(120000L).
 */
package analytics.bridge;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsInstanceIdTask implements Callable {
    public final FirebaseAnalytics analytics;

    public AnalyticsInstanceIdTask(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        o2_2 sdk = this.analytics.a;
        // Throws NullPointerException if field a is null, before the command is built.
        sdk.getClass();
        r0_2 receiver = new r0_2();
        sdk.b(new z1_2(sdk, receiver));
        return receiver.g1(120000L);
    }
}
