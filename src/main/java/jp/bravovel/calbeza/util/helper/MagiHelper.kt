/*
 * Decides whether the stored token is unusable and routes a MagiItem response's state to a
 * listener. isInvalidToken reads the token through LOLaHelper when it is enabled, and through
 * VtktComponent otherwise.
 */
package jp.bravovel.calbeza.util.helper

import logging.AppLogger
import jp.bravovel.calbeza.data.model.MagiItem
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState
import jp.bravovel.calbeza.util.component.VtktComponent

object MagiHelper {
    fun isInvalidToken(): Boolean {
        if (LOLaHelper.isEnable) {
            // A failed LOLaHelper load counts as invalid; a successful load is invalid only when
            // isNoData reports no data.
            return LOLaHelper.loadVTKT().run {
                if (LOLaHelper.isSuccess(this.error)) LOLaHelper.isNoData(this)
                else true
            }
        } else {
            val vtkt = VtktComponent().loadVtktToken()
            // Only a non-empty stored token counts as valid; an empty one falls through to true.
            if (vtkt.isNotEmpty()) return false
        }

        return true
    }

    interface OnMagiErrorListener {
        fun onForceLogout()
        fun onRefreshToken()
    }

    /**
     * MagiItemレスポンス内のerror値をもとに以下の処理を実行する
     *
     *  - [MagiState.SUCCESS] 正常
     *  - [MagiState.NEED_REFRESH_TOKEN] リフレッシュトークン
     *  - その他 強制ログアウト
     */
    fun validateErrorFromMagiItemResponse(magiItem: MagiItem, listener: OnMagiErrorListener): Boolean {
        AppLogger.d("validateErrorFromMagiItemResponse $magiItem")

        // Returns true only for SUCCESS. NEED_REFRESH_TOKEN asks the listener to refresh; every
        // other state forces logout. Both of these return false.
        when (magiItem.magiState) {
            MagiState.SUCCESS -> {
                return true
            }
            MagiState.NEED_REFRESH_TOKEN -> {
                listener.onRefreshToken()
                return false
            }
            else -> {
                listener.onForceLogout()
                return false
            }
        }
    }
}
