// Stand-in for the LINE SDK for Android (com.linecorp.linesdk:linesdk 5.x; not served by any registry):
// the SDK's environment settings, which the app only subclasses (app/line/LineEnvironment).
package com.linecorp.linesdk.api;

/** The LINE servers the SDK talks to; a subclass may point elsewhere. */
public class LineEnvConfig {
}
