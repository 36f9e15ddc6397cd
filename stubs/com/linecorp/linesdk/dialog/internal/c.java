// Stand-in for the LINE SDK for Android (com.linecorp.linesdk:linesdk 5.x; not served by any registry):
// the send-message dialog's target-list adapter, of which the app's SendMessageDialog only names the
// listener type it implements.
package com.linecorp.linesdk.dialog.internal;

/** The send-message dialog's target list. */
public class c {

    /** Told when the picked targets change; the app's dialog declares no callback of its own. */
    public interface b_2 {
    }
}
