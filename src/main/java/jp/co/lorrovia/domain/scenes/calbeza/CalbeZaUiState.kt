/*
 * Lists events shown to the user, each saying whether its error needs handling other than a retry.
 * Only InitializationError and LoginError take this from their LolaResult. The idle, info and
 * logout cases always report false.
 */
package jp.co.lorrovia.domain.scenes.calbeza

/** ユーザーに通知が必要なトピック。 */
sealed class CalbeZaUiState {
    /** 対処方法が異なるエラーか。 */
    abstract val isNotRetryable: Boolean

    /** 何も起きていない。 */
    object CalbeZaUiIdle : CalbeZaUiState() {
        override val isNotRetryable: Boolean
            get() = false
    }

    /** 利用開始に失敗した。 */
    data class InitializationError(val result: LolaResult) : CalbeZaUiState() {
        /**
         * For example, a Timeout result gives false, while NoNetwork gives true.
         */
        override val isNotRetryable: Boolean
            get() = result.isNotRetryable
    }

    /** ログインに失敗した。 */
    data class LoginError(val result: LolaResult) : CalbeZaUiState() {
        override val isNotRetryable: Boolean
            get() = result.isNotRetryable
    }

    /** 顧客情報を取得できなかった。 */
    data class CalbeZaInfoError(val result: CalbeZaDataResult.DataAcquisitionError) : CalbeZaUiState() {
        override val isNotRetryable: Boolean
            get() = false
    }

    /** ログアウトに失敗した。 */
    data class LogoutError(val result: LolaResult) : CalbeZaUiState() {
        override val isNotRetryable: Boolean
            get() = false
    }
}
