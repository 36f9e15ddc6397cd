// Stand-in for the LINE SDK for Android (com.linecorp.linesdk:linesdk 5.x; not served by any registry).
// Only the members the app calls. It talks to no LINE server: a login started through it never
// returns a LINE credential unless a test hands one back.
package com.linecorp.linesdk;

/** A permission a LINE login asks for. */
public class Scope {
    public static final Scope PROFILE = new Scope("profile");
    public static final Scope OPENID_CONNECT = new Scope("openid");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
