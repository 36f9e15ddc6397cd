package com.lanretix.android.ast.client.nativeapirequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a login page's native request, native://API?key=value&..., into a map: "api" holds the
 * API name, every query pair its value as the page sent it (still URL-encoded: a caller that needs
 * the text, such as the finish request's message, decodes it). Gives null for a URL that is no
 * native request or names no API.
 */
public final class NativeAPIRequestParser {
    private static final String SCHEME = "native://";

    private NativeAPIRequestParser() {
    }

    public static Map<String, String> parse(String url) {
        if (url == null || !url.startsWith(SCHEME)) {
            return null;
        }
        String rest = url.substring(SCHEME.length());
        int q = rest.indexOf('?');
        String api = q < 0 ? rest : rest.substring(0, q);
        if (api.endsWith("/")) {
            api = api.substring(0, api.length() - 1);
        }
        if (api.isEmpty()) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        if (q >= 0) {
            for (String pair : rest.substring(q + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        params.put("api", api);
        return params;
    }
}
