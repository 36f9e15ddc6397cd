/*
 * Gives the app version cut at the first hyphen, and the device OS release, or null if reading it
 * throws.
 */
package jp.bravovel.calbeza.util.helper

import android.os.Build

object AppVersionHelper {

    /**
     * アプリバージョン
     */
    val appVersion: String
        get() = "1.2.6".split("-")[0]

    /**
     * OSバージョン
     * 取得時に例外が起きたときはnullを返す
     */
    @get:JvmName("getOSVersion")
    val osVersion: String?
        get() = runCatching { Build.VERSION.RELEASE }.getOrNull()
}
