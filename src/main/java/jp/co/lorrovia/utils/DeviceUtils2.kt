/*
 * Gathers device helpers in a companion object: a user-agent string built from build properties, a
 * check against a fixed cutoff instant, a lookup for an installed plugin activity, and a parser
 * that turns a scheme string carrying a hex payload into an explicit Intent. The install check and
 * the parser pick the package by the same SDK-level rule, so a parsed Intent targets the activity
 * the check looks for. No state is kept between calls.
 */
package jp.co.lorrovia.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import java.time.LocalDateTime
import java.time.ZoneOffset

class DeviceUtils2 {
    /**
     * 端末情報に関するクラス
     */
    companion object DeviceInfo {
        /**
         * device情報をもとにデバイス名を生成する
         */
        fun getUserAgent(): String {
            // Every space becomes %20, including any inside the product name; product "abc" with
            // release "13" gives "abc%2013".
            return (Build.PRODUCT + " " + Build.VERSION.RELEASE).replace(" ", "%20")
        }

        /**
         * 2023年7月1日 0時(JST)を過ぎているか
         */
        fun isCutoffReached(): Boolean {
            val dateTime = LocalDateTime.of(2023, 7, 1, 0, 0, 0, 0)
            val now = System.currentTimeMillis()
            // The fixed local date-time is read at UTC+9, so the result flips at that instant
            // whatever the device time zone is.
            return now >= dateTime.toInstant(ZoneOffset.ofHours(9)).toEpochMilli()
        }

        /**
         * FeliCa Pluginがインストールされているか
         *
         * @param context コンテキスト
         * @return false: インストールされていない
         */
        fun isFelicaPluginInstalled(context: Context): Boolean {
            // Felica Plugin のパッケージ名
            val packageName =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                "com.felicanetworks.mfw.a.main"
            } else {
                "com.felicanetworks.mfw.a.boot"
            }

            // getActivityInfo throws when the component is absent; that exception and any other
            // failure both yield false.
            return try {
                context.packageManager.getActivityInfo(
                    ComponentName(
                        packageName,
                        "$packageName.WebPluginActivity"
                    ),
                    0
                )
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            } catch (e: Exception) {
                false
            }
        }

        /**
         * [mfw]スキーマ.
         *
         * @param mfwSchema mfwスキーマ
         * @return Intent
         */
        fun parseWebPluginIntent(mfwSchema: String): Intent? {
            val indexOfColon = mfwSchema.indexOf(":")
            if (indexOfColon >= 0) {
                val fSub = mfwSchema.substring(indexOfColon + 1)

                // 16進数文字列をバイト配列へ変換
                val length = fSub.length
                val bytes = ByteArray(length / 2)
                // An odd digit count throws IllegalArgumentException before any digit is read;
                // input with no colon skips all this and returns null.
                require(length % 2 == 0) { "hexBinary needs to be even-length: $fSub" }
                var i = 0
                while (i < length) {
                    try {
                        val high = Integer.parseInt(fSub[i].toString(), 16)
                        val low = Integer.parseInt(fSub[i + 1].toString(), 16)
                        // Two hex digits form one byte: "0aFF" gives 0*16+10=10, then
                        // 15*16+15=255, stored as -1; any non-hex digit throws
                        // IllegalArgumentException.
                        bytes[i / 2] = (high * 16 + low).toByte()
                        i += 2
                    } catch (e: NumberFormatException) {
                        throw IllegalArgumentException("contains illegal character for hexBinary: $fSub")
                    }
                }

                // [mfw]スキーマをtargetUrlへ変換
                val fb = Intent()

                @Suppress("UNNECESSARY_SAFE_CALL")
                fb?.apply {
                    // The decoded bytes are read as UTF-8 and become the Intent's data URI.
                    val data = Uri.parse(String(bytes, Charsets.UTF_8))
                    setData(data)

                    val packageName =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        "com.felicanetworks.mfw.a.main"
                    } else {
                        "com.felicanetworks.mfw.a.boot"
                    }

                    val className =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        "com.felicanetworks.mfw.a.main.WebPluginActivity"
                    } else {
                        "com.felicanetworks.mfw.a.boot.WebPluginActivity"
                    }

                    setClassName(packageName, className)
                }
                return fb
            }
            return null
        }
    }
}
