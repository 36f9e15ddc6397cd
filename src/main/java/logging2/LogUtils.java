/*
 * Static logging helpers that all go through the shared ThresholdLogger.DEFAULT and first ask it
 * whether a level is enabled: 6 for the error methods, 5 for the warning methods and 2 for the
 * verbose ones. With the default threshold of 5, the verbose bodies never run. Where a body runs,
 * the format and name calls still execute, but only the exception variants pass any data to the
 * logger, through logStackTrace.
 */
package logging2;

import com.facebook.imagepipeline.cache.BufferedDiskCache;

import java.util.Locale;

public class LogUtils {
    /**
     * Read once at class initialization; every helper uses this instance, so its threshold decides
     * for all of them.
     */
    public static final ThresholdLogger logger = ThresholdLogger.DEFAULT;

    public static void logError(Class cls) {
        ThresholdLogger thresholdLogger = logger;
        if (thresholdLogger.isEnabled(6)) {
            thresholdLogger.getClass();
        }
    }

    public static void logErrorFormat(Class<?> cls, String str, Object... objArr) {
        ThresholdLogger thresholdLogger = logger;
        // String.format runs with a null Locale, meaning no localization; a pattern that does not
        // match objArr throws an IllegalFormatException from here to the caller.
        if (thresholdLogger.isEnabled(6)) {
            cls.getSimpleName();
            String.format((Locale) null, str, objArr);
            thresholdLogger.getClass();
        }
    }

    public static void logErrorMessage(String str) {
        ThresholdLogger thresholdLogger = logger;
        if (thresholdLogger.isEnabled(6)) {
            thresholdLogger.getClass();
        }
    }

    public static void logErrorThrowable(String text, Throwable throwable) {
        ThresholdLogger thresholdLogger = logger;
        if (thresholdLogger.isEnabled(6)) {
            // A null throwable passes the level check, but logStackTrace then does nothing with
            // it.
            thresholdLogger.logStackTrace(text, throwable);
        }
    }

    public static boolean isLoggable(int level) {
        // True when level is at least the threshold; for example 5 and 6 pass and 2 does not.
        return logger.isEnabled(level);
    }

    public static void logVerboseObject(Class cls, Object obj, String str) {
        ThresholdLogger thresholdLogger = logger;
        if (thresholdLogger.isEnabled(2)) {
            cls.getSimpleName();
            String.format((Locale) null, str, obj);
            thresholdLogger.getClass();
        }
    }

    public static void logVerboseFormat(Class cls, String str, Integer num, Object first, Object second, Object third) {
        ThresholdLogger thresholdLogger = logger;
        if (thresholdLogger.isEnabled(2)) {
            cls.getSimpleName();
            // The four values are packed into one array so they fill the pattern's placeholders in
            // order: num, first, second, third.
            String.format((Locale) null, str, new Object[]{num, first, second, third});
            thresholdLogger.getClass();
        }
    }

    public static void logVerbosePair(Class<?> cls, String str, Object first, Object second) {
        ThresholdLogger thresholdLogger = logger;
        if (thresholdLogger.isEnabled(2)) {
            cls.getSimpleName();
            String.format((Locale) null, str, new Object[]{first, second});
            thresholdLogger.getClass();
        }
    }

    public static void logVerboseTriple(Class<?> cls, String str, Object first, Object second, Object third) {
        // The level is tested twice, and the format call sits between the tests, so it runs
        // whenever level 2 is enabled.
        if (isLoggable(2)) {
            String.format((Locale) null, str, new Object[]{first, second, third});
            ThresholdLogger thresholdLogger = logger;
            if (thresholdLogger.isEnabled(2)) {
                cls.getSimpleName();
            }
        }
    }

    public static void logVerboseLong(String str, Long number, Object first, Object second) {
        ThresholdLogger thresholdLogger = logger;
        if (thresholdLogger.isEnabled(2)) {
            String.format((Locale) null, str, new Object[]{number, first, second});
            thresholdLogger.getClass();
        }
    }

    public static void logVerboseVarargs(String str, Object... objArr) {
        ThresholdLogger thresholdLogger = logger;
        if (thresholdLogger.isEnabled(2)) {
            String.format((Locale) null, str, objArr);
            thresholdLogger.getClass();
        }
    }

    public static void logWarningException(Class cls, Exception exc) {
        ThresholdLogger thresholdLogger = logger;
        if (thresholdLogger.isEnabled(5)) {
            String simpleName = cls.getSimpleName();
            // The simple class name becomes the text argument, and the exception's stack trace is
            // rendered to a string.
            thresholdLogger.logStackTrace(simpleName, exc);
        }
    }

    public static void logWarningFormat(Class<?> cls, String str, Object... objArr) {
        ThresholdLogger thresholdLogger = logger;
        if (thresholdLogger.isEnabled(5)) {
            String.format((Locale) null, str, objArr);
            thresholdLogger.getClass();
        }
    }

    /**
     * Whatever the caller is, the exception is passed on under BufferedDiskCache.class. That call checks level 5
     * again.
     */
    public static void logWarningExceptionFormat(Exception exc, String str, Object... objArr) {
        if (isLoggable(5)) {
            String.format((Locale) null, str, objArr);
            logWarningException(BufferedDiskCache.class, exc);
        }
    }

    public static void logWarningTagFormat(String tag, String format, Object... objArr) {
        ThresholdLogger thresholdLogger = logger;
        if (thresholdLogger.isEnabled(5)) {
            String.format((Locale) null, format, objArr);
            thresholdLogger.getClass();
        }
    }

    public static void logErrorTagFormat(String tag, String format, Object... objArr) {
        ThresholdLogger thresholdLogger = logger;
        // Same shape as logWarningTagFormat but gated on level 6, so it runs under the default
        // threshold.
        if (thresholdLogger.isEnabled(6)) {
            String.format((Locale) null, format, objArr);
            thresholdLogger.getClass();
        }
    }
}
