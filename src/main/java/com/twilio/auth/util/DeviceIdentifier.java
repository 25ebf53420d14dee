/*
 * Derives a per-app device id by hashing the package name joined with the device's ANDROID_ID
 * setting.
 */
package com.twilio.auth.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.provider.Settings;

import com.authy.commonandroid.internal.util.Hasher;
import com.authy.commonandroid.internal.util.InputValidator;

public class DeviceIdentifier {

    @SuppressLint("HardwareIds")
    public static String deriveDeviceId(ContentResolver contentResolver, String packageName) {
        InputValidator.checkNotNull(contentResolver, "Content resolver can't be null");
        InputValidator.checkNotNull(packageName, "Package name can't be null");
        String androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        // The same package on the same device always hashes the same input, so the id stays
        // stable. Another package on that device hashes a different input.
        return Hasher.hash(packageName + androidId);
    }

}
