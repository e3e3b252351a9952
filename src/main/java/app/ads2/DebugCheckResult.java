/*
 * Immutable snapshot of a test-device flag and an optional TestDeviceCheck, copied field by field
 * from a mutable CheckResultBuilder.
 */
package app.ads2;

import androidx.annotation.Nullable;

public final class DebugCheckResult {

    public final boolean testDevice;

    @Nullable
    public final TestDeviceCheck check;

    public static final class CheckResultBuilder {

        public boolean testDevice;

        @Nullable
        public TestDeviceCheck check;

    }

    public DebugCheckResult(CheckResultBuilder builder) {
        this.testDevice = builder.testDevice;
        this.check = builder.check;
    }

}
