// Stand-in for the sign-in SDK's secure token library (native, not served by any registry). Written from
// the calls the in-tree SDK makes; no server is contacted.
package com.lanretix.android.lola.secure.exception;

public class NoTokenException extends LOLaException {
    public NoTokenException(String message) {
        super(message);
    }
}
