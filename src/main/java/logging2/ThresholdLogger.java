/*
 * Level gate with a fixed threshold of 5, plus a helper that renders a throwable's stack trace
 * into a string.
 */
package logging2;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThresholdLogger implements Logger {
    public static final ThresholdLogger DEFAULT = new ThresholdLogger();
    public final int minLevel = 5;

    public ThresholdLogger() {
    }

    public final boolean isEnabled(int level) {
        // Levels 5 and up pass; for example isEnabled(2) compares 5 <= 2 and returns false.
        if (this.minLevel <= level) {
            return true;
        }
        return false;
    }

    public final void logStackTrace(String text, Throwable throwable) {
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            stringWriter.toString();
        }
    }
}
