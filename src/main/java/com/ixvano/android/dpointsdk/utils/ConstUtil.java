/*
 * Static helpers for two jobs: turning a base key and two space-separated business keys into a
 * lowercase hex key string through a native routine, and reading package data for the host app
 * through the Context held by SdkContext.instance. Every package helper reaches the system through
 * getPackageManager, so a missing Context makes getPackageManager return null, the getPackageInfo
 * methods throw NameNotFoundException and getAppSignature return null. The native library is
 * loaded once, when the class is first initialized, before any createCommonKey call can run.
 */
package com.ixvano.android.dpointsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import dpoint.sdk.internal.core.util.SdkLog;
import android.util.Log;

import androidx.annotation.Nullable;

import dpoint.sdk.internal.core.manager.SdkContext;

public class ConstUtil {

    static {
        // Runs during class initialization so the native createCommonKey method is bound before
        // its first use; if the library cannot be loaded, initializing the class fails with an
        // UnsatisfiedLinkError.
        System.loadLibrary("CreateCommonKey");
    }

    public static final String TAG = "ConstUtil";

    /**
     * 暗号化鍵生成
     *
     * @param baseKey    元になるキー
     * @param bizKey1    業務鍵１
     * @param bizKey2    業務鍵２
     * @param backupFlag true:バックアップ用暗号化キーを作成 false:通常暗号化キーを作成
     * @return 暗号化鍵。生成に失敗した場合はnull
     */
    public static native byte[] createCommonKey(String baseKey, String bizKey1, String bizKey2, boolean backupFlag);

    /**
     * 共通暗号取得メソッド
     *
     * @param baseKey 元になるキー
     * @param bizKeys 半角スペース区切りの業務鍵
     * @param isBack  バックアップフラグ
     * @return 暗号化した共通鍵の16進文字列。生成に失敗した場合は空文字
     */
    public static String getCommonKey(String baseKey, String bizKeys, boolean isBack) {
        // bizKeys must split into at least two tokens on single spaces, or paramArray[1] throws
        // ArrayIndexOutOfBoundsException; tokens after the second are ignored, and a double space
        // makes the second key empty.
        SdkLog.start(TAG, ".getCommonKey:");
        // 半角スペース区切りの業務鍵２つ
        String[] paramArray = bizKeys.split(" ");
        // ネイティブで共通鍵を生成する
        byte[] newKey = ConstUtil.createCommonKey(
                baseKey, paramArray[0], paramArray[1], isBack);
        // A null result from the native call becomes an empty string, so callers test for an empty
        // result rather than null.
        if (newKey == null) {
            SdkLog.println(Log.WARN, TAG, "failed to create common key");
            SdkLog.info(TAG, ".getCommonKey:");
            return "";
        }
        // Masking with 0xFF turns each signed byte into the range 0 to 255, so a byte of -1
        // becomes 255 and prints as "ff" instead of a negative value.
        int[] bytes = new int[newKey.length];
        for (int i = 0; i < newKey.length; i++) {
            bytes[i] = newKey[i] & 0x000000FF;
        }
        // Integer.toHexString gives lowercase digits; for example, a value of 171 is appended as
        // "ab".
        StringBuilder sb = new StringBuilder();
        for (int aByte : bytes) {
            sb.append(Integer.toHexString(aByte));
        }
        SdkLog.end(TAG, ".getCommonKey:");
        return sb.toString();
    }

    /**
     * 共通暗号取得メソッド（通常キー）
     *
     * @param baseKey 元になるキー
     * @param bizKeys 半角スペース区切りの業務鍵
     * @return 暗号化した共通鍵
     */
    public static String getCommonKey(String baseKey, String bizKeys) {
        return getCommonKey(baseKey, bizKeys, false);
    }

    /**
     * 共通暗号取得メソッド（バックアップ用）
     *
     * @param baseKey 元になるキー
     * @param bizKeys 半角スペース区切りの業務鍵
     * @return 暗号化した共通鍵
     */
    public static String getCommonKeyForBackup(String baseKey, String bizKeys) {
        return getCommonKey(baseKey, bizKeys, true);
    }

    /**
     * パッケージマネージャを取得する
     *
     * @return PackageManager
     */
    @Nullable
    public static PackageManager getPackageManager() {
        PackageManager packageManager = null;
        // Returns null while SdkContext holds no Context, and every caller below checks for that.
        Context context = SdkContext.instance.getContext();
        if (context != null) {
            //PackageManagerの取得
            packageManager = context.getPackageManager();
        }
        return packageManager;
    }

    /**
     * PackageInfoを取得する
     *
     * @param packageName PackageName
     * @param code        code
     * @return PackageInfo
     * @throws PackageManager.NameNotFoundException 該当するパッケージ名がない場合
     */
    public static PackageInfo getPackageInfo(String packageName, int code) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo;
        PackageManager manager = getPackageManager();
        if (manager != null) {
            packageInfo = manager.getPackageInfo(
                    packageName,
                    code);
        } else {
            // A missing Context is reported as NameNotFoundException with TAG as its message, so
            // callers handle it the same way as an unknown package.
            throw new PackageManager.NameNotFoundException(TAG);
        }
        return packageInfo;
    }

    /**
     * PackageInfoを取得する
     *
     * @return PackageInfo
     * @throws PackageManager.NameNotFoundException 該当するパッケージ名がない場合
     */
    public static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo;
        PackageManager manager = getPackageManager();
        Context context = SdkContext.instance.getContext();
        // Looks up the host app's own package with no extra flags; the Context is read again here
        // because its package name is needed.
        if (manager != null && context != null) {
            packageInfo = manager.getPackageInfo(
                    context.getPackageName(),
                    0);
        } else {
            throw new PackageManager.NameNotFoundException(TAG);
        }
        return packageInfo;
    }

    /**
     * AppSignatureを取得する
     *
     * @return AppSignature
     */
    public static String getAppSignature() {
        String signature = null;
        PackageManager packageManager = getPackageManager();
        Context context = SdkContext.instance.getContext();
        // GET_SIGNATURES fills info.signatures, and only the first entry is converted to its char
        // string; a missing Context or a NameNotFoundException leaves the result null.
        if (packageManager != null && context != null) {
            try {
                PackageInfo info = packageManager.getPackageInfo(
                        context.getPackageName(),
                        PackageManager.GET_SIGNATURES);
                signature = info.signatures[0].toCharsString();
            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }
        return signature;
    }
}
