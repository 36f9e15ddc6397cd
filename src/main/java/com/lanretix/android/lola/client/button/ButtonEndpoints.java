/*
 * Maps release-type keys to the base URL for button resources; ButtonManager looks up the key and
 * uses the release URL when the lookup gives null.
 */
package com.lanretix.android.lola.client.button;

import java.util.HashMap;

final class ButtonEndpoints {

    public static final HashMap endpoints = new HashMap<>();

    static {
        endpoints.put("release", "https://resources.example/res/LOLa/resources/Android/");
        endpoints.put("test_k1", "https://test.resources.example/res/LOLa/resources/Android/");
        endpoints.put("test_k3", "https://test.resources.example/res/LOLa/resources/Android/");
    }

    public ButtonEndpoints() {
    }

    public static final class ReservedA {
    }

    public static final class ReservedB {
    }
}
