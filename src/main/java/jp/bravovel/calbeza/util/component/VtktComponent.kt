/*
 * Keeps two strings on an injected Vtkt: a token held only in memory and a hashed token delegated
 * to shared preferences.
 */
package jp.bravovel.calbeza.util.component

import android.content.SharedPreferences
import jp.bravovel.calbeza.util.extension.string
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ＶＴＫＴ関連のＡｐｉ発行時に使用するＴｏｋｅｎのアクセッサ
 */
class VtktComponent : KoinComponent {

    /**
     * ＶＴＫＴ関連のＡｐｉ発行時に使用するＴｏｋｅｎアクセサ保持インスタンス
     */
    class Vtkt(sharedPreferences: SharedPreferences) {

        /**
         * A plain property rather than a preference delegate, so it starts empty and its value
         * lives only as long as this Vtkt instance.
         */
        var token: String = ""

        var hashingToken: String by sharedPreferences.string()
    }

    private val vtkt: Vtkt by inject()

    fun loadVtktToken(): String {
        return vtkt.token
    }

    fun saveVtktToken(vtktToken: String) {
        AppLogger.d("save Vtkt: $vtkt")
        vtkt.token = vtktToken
    }

    fun loadHashingVtkt(): String {
        return vtkt.hashingToken
    }

    fun saveHashingVtkt(hashingVtkt: String) {
        AppLogger.d("save Vtkt: $vtkt")
        vtkt.hashingToken = hashingVtkt
    }
}
