/*
 * Exposes seven static native methods from the library lax, each taking a Context, an argument
 * array and an int code.
 */
package jp.co.lorrovia.nativelib;

import android.content.Context;

/**
 * ネイティブライブラリ lax のラッパークラス
 */
public class LaxNative {

    public static native String a(Context context, Object[] args, int code);

    public static native String b(Context context, Object[] args, int code);

    public static native String c(Context context, Object[] args, int code);

    public static native int d(Context context, Object[] args, int code);

    public static native int e(Context context, Object[] args, int code);

    public static native String f(Context context, Object[] args, int code);

    public static native String g(Context context, Object[] args, int code);

    static {
        // Class initialization loads the library before any native method can run; a failed load
        // raises UnsatisfiedLinkError at that point.
        System.loadLibrary("lax");
    }
}
