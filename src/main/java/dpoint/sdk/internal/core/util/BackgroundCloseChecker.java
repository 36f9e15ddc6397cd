package dpoint.sdk.internal.core.util;

/**
 * The rule that closes the card screen after it has stayed in the background longer than the
 * SDK's close interval; CardActivity.onResume applies it and logs under this class's name.
 */
public final class BackgroundCloseChecker {
    private BackgroundCloseChecker() {
    }
}
