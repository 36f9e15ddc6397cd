/*
 * Stand-in for the AppDynamics mobile agent's start flag holder (the agent's obfuscated d_2): the
 * instrumented classes set it when they load, telling the agent that instrumented code is present.
 * No AppDynamics runtime is served by a registry here.
 */
package com.appdynamics.eumagent.runtime;

public final class d_2 {
    /** True once instrumented code has been loaded in this process. */
    public static volatile boolean a;

    private d_2() {
    }
}
