package com.lanretix.android.ast.client.scheme;

import java.util.HashMap;
import java.util.Map;

/**
 * Values of the account-setting links.
 */
final class SchemeConstants {

    private SchemeConstants() {
    }

    /**
     * Per link host, the query keys that must be present. "application.start" takes an optional
     * "via" only, so nothing is mandatory there.
     */
    static final Map<String, String[]> MANDATORY_PARAMETERS_CONTROL_AUONEIDSETTING = new HashMap<>();

    static {
        MANDATORY_PARAMETERS_CONTROL_AUONEIDSETTING.put("application.start", new String[0]);
    }
}
