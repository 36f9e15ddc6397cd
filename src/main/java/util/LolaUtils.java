/*
 * Static helpers for a non-blank check, for reading one manifest meta-data entry as text, and for
 * hashing a package name.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers LolaClient uses at initialization.
 */
public final class LolaUtils {

    private LolaUtils() {
    }

    public static boolean isValid(String value) {
        // Whitespace-only text such as "  " counts as invalid, as does null.
        return value != null && !value.trim().isEmpty();
    }

    /**
     * A string value of the application's manifest meta-data, or null when it is absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Both a missing meta-data block and a missing key yield null rather than an error.
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            // Values that are not strings, such as an integer 42, come back as their toString
            // text, "42".
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name also yields null.
            return null;
        }
    }

    /**
     * SHA-256 of the package name, URL-safe Base64 without padding.
     */
    public static String createAppHash(String packageName) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(packageName.getBytes(StandardCharsets.UTF_8));
            // The 32-byte digest becomes 43 characters on one line, using '-' and '_' where
            // standard Base64 uses '+' and '/'.
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // Callers get an empty string instead of an exception; a null packageName still throws
            // from getBytes.
            return "";
        }
    }
}
