/*
 * Static helpers for the custom URI scheme: recognising the scheme, splitting a query string into
 * a map, checking the mandatory keys for a path, and classifying a login state.
 */
package com.lanretix.android.ast.client.scheme;

import com.lanretix.android.ast.client.Util;

import java.util.HashMap;
import java.util.Map;

public class SchemeUtil {
    public SchemeUtil() {
    }

    /**
     * True only for states 2, 3 and 4; any other value, including 0, counts as not logged in.
     */
    public static boolean isLogin(int loginState) {
        return loginState == 2 || loginState == 3 || loginState == 4;
    }

    public static boolean isMandatoryParametersSet(String scheme, String path, Map<String, String> parameter) {
        if (Util.isStringValid(scheme) && Util.isStringValid(path) && parameter != null) {
            // A path with no entry in the table needs no keys. Otherwise each listed key must be
            // present, and a key mapped to null counts as missing.
            String[] mandatoryKeys = SchemeConstants.MANDATORY_PARAMETERS_CONTROL_AUONEIDSETTING.get(path);
            if (mandatoryKeys == null) {
                return true;
            }
            for (String key : mandatoryKeys) {
                if (parameter.get(key) == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static Map<String, String> getParameter(String parameter) {
        if (parameter == null) {
            return null;
        }
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // No URL decoding is done, and later duplicates overwrite earlier ones. Pieces without
        // exactly two parts are dropped: "a=1&b&c=2=3&d=" yields only a=1, since "d=" splits into
        // a single part.
        String[] split = parameter.split("&");
        for (String str : split) {
            String[] split2 = str.split("=");
            if (split2.length == 2) {
                hashMap.put(split2[0], split2[1]);
            }
        }
        return hashMap;
    }

    public static boolean isSchemeValid(String scheme) {
        if (scheme == null) {
            return false;
        }
        // Matching is exact, so only these two casings pass.
        return scheme.equals("control-auoneidsetting") || scheme.equals("Control-auoneidSetting");
    }
}
