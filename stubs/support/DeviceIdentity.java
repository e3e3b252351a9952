// Stand-in for the consent SDK's device identity helpers (User Messaging Platform, not available here).
package support;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class DeviceIdentity {
    private DeviceIdentity() {
    }

    /** Emulators count as test devices. */
    public static boolean isTestDevice() {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator");
    }

    /** The hashed id a test-device list names: MD5 of ANDROID_ID, upper-case hex. */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes());
            return String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            return "";
        }
    }
}
