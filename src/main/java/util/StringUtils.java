package util;

import java.util.Map;

/**
 * String helpers of the sign-in SDK.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * The value for key, or null for a null key or a key the map does not hold.
     */
    public static Object lookup(String key, Map<?, ?> map) {
        if (key == null || map == null) {
            return null;
        }
        return map.get(key);
    }

    public static Object getValue(String key, Map<?, ?> map) {
        return lookup(key, map);
    }
}
