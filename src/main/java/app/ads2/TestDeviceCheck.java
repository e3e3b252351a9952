package app.ads2;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.RecentlyNonNull;

import support.DeviceIdentity;

import java.util.ArrayList;

/**
 * Immutable result of a test-device check. It is built through TestDeviceBuilder, which also
 * supplies the debug geography.
 */
public final class TestDeviceCheck {

    public final int debugGeography;

    public final boolean testDevice;

    /**
     * Collects the settings for a {@link TestDeviceCheck}.
     */
    public static final class TestDeviceBuilder {

        /**
         * List of test device ids to check with.
         */
        public final ArrayList testDeviceIds = new ArrayList();

        /**
         * Debug geography value handed on to the built {@link TestDeviceCheck}.
         */
        public int debugGeography = 0;

        /**
         * Cached context to build {@link TestDeviceCheck}.
         */
        public final Context context;

        /**
         * Creates a TestDeviceBuilder with the application context of the given wrapper.
         *
         * @param contextWrapper wrapper whose application context is kept.
         */
        public TestDeviceBuilder(@RecentlyNonNull ContextWrapper contextWrapper) {
            // Only the application context is kept, so the builder holds no reference to the
            // wrapper it was given.
            this.context = contextWrapper.getApplicationContext();
        }

        /**
         * It creates a new TestDeviceCheck object and returns it.
         *
         * @return A new TestDeviceCheck object.
         */
        @RecentlyNonNull
        public final TestDeviceCheck build() {
            // Test device if always flagged as one, or if this device's id is in the list.
            boolean isTestDevice =
                DeviceIdentity.isTestDevice() || testDeviceIds.contains(DeviceIdentity.getDeviceId(context));
            // The builder's debugGeography is read during construction, so set it before calling
            // build.
            return new TestDeviceCheck(isTestDevice, this);
        }
    }

    /**
     * Creates a TestDeviceCheck object.
     *
     * @param testDevice True if the device is a test device, false otherwise.
     * @param testDeviceBuilder The {@link TestDeviceBuilder} object to construct a TestDeviceCheck.
     */
    public TestDeviceCheck(boolean testDevice, TestDeviceBuilder testDeviceBuilder) {
        this.testDevice = testDevice;
        // The value is copied once; changing the builder afterwards does not affect this object.
        this.debugGeography = testDeviceBuilder.debugGeography;
    }

}
