/*
 * Allowed environment names and link prefixes, checked against manifest metadata by
 * LolaClient.initialize.
 */
package com.lanretix.android.lola.client;

import java.util.Arrays;
import java.util.List;

public class LolaEnvironment {

    public static final List<String> environments = Arrays.asList("release", "test_k1", "test_k3");
    public static final List<String> linkPrefixes = Arrays.asList("", "test.");

}
