/*
 * Tracks, for the whole process, the API type last recorded and whether it has already been
 * retried, so a repeated failure on the same API can lead to a logout. updateRetryState records
 * the type, and shouldLogout tests and sets the retried flag. commonLogicForRefreshedToken stores
 * the token it is given, updates the type and resets cached home values.
 */
package jp.bravovel.calbeza.util.helper

import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.component.VtktComponent

/**
 * リトライ処理ヘルパークラス
 */
object RetryHelper {

    /**
     * APIタイプ列挙型
     */
    enum class APIType(val type: Int) {
        TOP(0),
        AGREEMENTS(1),
        QR_READ(2),
        QR_PAY(3),
        MOD_AGREEMENTS(4),
        QR_USE_START(5),
        AUTO_CHARGE(6),
        SEVEN_CHARGE(7),
        SMART_LOAN(8),
        NON(-1)
    }

    /**
     * APIタイプ持つクラス
     */
    data class RetryState(val apiType: APIType)

    /**
     * 前回APIタイプ
     */
    private var retryState: RetryState = RetryState(APIType.NON)

    /**
     * リトライ
     */
    var isRetried = false

    /**
     * リトライオブジェクト
     */
    private var retryApi: CalbeZaFacade.RetryHandler? = null

    /**
     * リトライ中か
     */
    var isRetryingOnTop: Boolean = false

    fun getRetryObject(): CalbeZaFacade.RetryHandler? = retryApi

    /**
     * リトライ用Apiをセットする
     */
    fun setRetryObject(retryApiImpl: CalbeZaFacade.RetryHandler) {
        retryApi = retryApiImpl
    }

    /**
     * リトライフラグを初期化する
     */
    fun resetRetry() {
        isRetried = false
    }

    /**
     * logout処理をするか判定する
     */
    fun shouldLogout(apiType: APIType): Boolean {
        // After updateRetryState(QR_PAY), the first shouldLogout(QR_PAY) returns false and sets
        // isRetried, and the second returns true. Any other type returns false.
        val isDuplicateCall: Boolean = (apiType == retryState.apiType) && isRetried
        if (!isDuplicateCall) isRetried = true
        return isDuplicateCall
    }

    /**
     * 前回パラメータを更新
     * @param apiType 前回APIタイプ
     */
    fun updateRetryState(apiType: APIType) {
        // isRetried is cleared only when the type changes, so repeating the same type keeps the
        // flag set.
        if (retryState.apiType != apiType) {
            resetRetry()
        }
        retryState = RetryState(apiType)
    }

    /**
     * 共通ロジックを処理する
     */
    fun commonLogicForRefreshedToken(refreshedToken: String, type: APIType = APIType.NON) {
        // The token is saved through VtktComponent only when LOLaHelper reports that LOLa is
        // disabled.
        if (!LOLaHelper.isEnable) {
            VtktComponent().saveVtktToken(refreshedToken)
        }
        if (type != APIType.NON) {
            updateRetryState(type)
        }
        // Resets the balance, point value and point badge flag that HomeComponent stores.
        HomeComponent().saveLastBalance(0)
        HomeComponent().saveLastPoint(-99)
        HomeComponent().saveIsShowPointBadge(false)
    }
}
