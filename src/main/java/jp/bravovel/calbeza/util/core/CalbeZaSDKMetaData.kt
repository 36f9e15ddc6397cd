/*
 * Reads the metaData bundle from the host app's application info, returning null when the package
 * lookup fails.
 */
package jp.bravovel.calbeza.util.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import logging.AppLogger

import jp.bravovel.calbeza.util.extension.getAppInfo

/** 連携アプリ側で設定したSDKの外部設定 / App-side SDK external settings */
internal class CalbeZaSDKMetaData(private val embeddingSourceContext: Context) {
    /** 外部設定のロード / Loading external settings */
    fun load(): Bundle? {
        return try {
            embeddingSourceContext.getAppInfo().metaData
        } catch(e: PackageManager.NameNotFoundException) {
            // A lookup failure is only logged, so callers must handle a missing bundle.
            AppLogger.d("get MetaData Exception_$e")
            null
        }
    }
}
