/*
 * Adapts AnalyticsApi onto the single o2_2 held in service. Setters wrap service and their
 * arguments in a command object, pass it to service.b and return nothing. String getters create a
 * fresh r0_2 receiver, pass it inside the command, then return what receiver.g1 yields, using 50
 * for the app instance id and 500 for the rest. User property lookups, the event count and the
 * time call service directly.
 */
package analytics.bridge;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.t1_2;

import java.util.List;
import java.util.Map;

import measurement.AnalyticsApi;

public final class AnalyticsEventLogger implements AnalyticsApi {
    /**
     * Set once in the constructor and shared by every call; nothing here replaces it.
     */
    public final o2_2 service;

    public AnalyticsEventLogger(o2_2 sdk) {
        this.service = sdk;
    }

    @Override
    public final long currentTimeMillis() {
        return this.service.d();
    }

    @Override
    public final void setUserId(String userId) {
        o2_2 sdk = this.service;
        // Calling getClass() on a null service throws NullPointerException before any command is
        // built; every delegating method below opens with this step.
        sdk.getClass();
        sdk.b(new n1_2(sdk, userId));
    }

    @Override
    public final void logEvent(Bundle params, String origin, String name) {
        o2_2 sdk = this.service;
        sdk.getClass();
        // Arguments are reordered: origin and name come before params, and this method always
        // passes true as the last argument.
        sdk.b(new b2_2(sdk, origin, name, params, true));
    }

    @Override
    public final void setUserProperty(@Nullable Bundle params, String name, @Nullable String value) {
        o2_2 sdk = this.service;
        sdk.getClass();
        // The command takes name, value, then params, while the interface passes params first.
        sdk.b(new g1_2(sdk, name, value, params));
    }

    @Override
    public final void setDefaultEventParameters(Bundle params) {
        o2_2 sdk = this.service;
        sdk.getClass();
        sdk.b(new f1_2(sdk, params));
    }

    @Override
    @Nullable
    public final String getAppInstanceId() {
        o2_2 sdk = this.service;
        sdk.getClass();
        // Each call gets its own receiver, so one lookup's result is kept apart from other calls.
        r0_2 receiver = new r0_2();
        sdk.b(new q1_2(sdk, receiver));
        // Passes 50 here, one tenth of the 500 that the other string getters use.
        return receiver.g1(50L);
    }

    @Override
    public final void setCurrentScreenName(String screenName) {
        o2_2 sdk = this.service;
        sdk.getClass();
        sdk.b(new m1_2(sdk, screenName));
    }

    @Override
    @Nullable
    public final String getAppId() {
        o2_2 sdk = this.service;
        sdk.getClass();
        r0_2 receiver = new r0_2();
        sdk.b(new t1_2(sdk, receiver));
        return receiver.g1(500L);
    }

    @Override
    @Nullable
    public final String getCurrentScreenClass() {
        o2_2 sdk = this.service;
        sdk.getClass();
        r0_2 receiver = new r0_2();
        sdk.b(new s1_2(sdk, receiver));
        return receiver.g1(500L);
    }

    @Override
    @Nullable
    public final String getCurrentScreenName() {
        o2_2 sdk = this.service;
        sdk.getClass();
        r0_2 receiver = new r0_2();
        sdk.b(new p1_2(sdk, receiver));
        return receiver.g1(500L);
    }

    @Override
    public final List getUserProperties(@Nullable String origin, @Nullable String name) {
        // No command object is built here: the list comes straight from service.f, and either
        // filter may be null.
        return this.service.f(origin, name);
    }

    @Override
    public final Map getUserPropertiesMap(@Nullable String origin, @Nullable String name, boolean includeInternal) {
        return this.service.g(origin, name, includeInternal);
    }

    @Override
    public final int getEventCount(String name) {
        return this.service.c(name);
    }
}
