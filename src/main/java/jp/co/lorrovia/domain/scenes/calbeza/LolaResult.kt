package jp.co.lorrovia.domain.scenes.calbeza

/** au PAY 確認結果。 */
sealed class LolaResult {
    /** キャンセルした。 */
    object LolaResultCancelled : LolaResult()

    /** 認証が必要。 */
    object LolaResultAuthRequired : LolaResult()

    /** タイムアウトが発生した。 */
    object LolaResultTimeout : LolaResult()

    /** オフライン。 */
    object LolaResultNoNetwork : LolaResult()

    /** サーバーが BUSY （混雑）。 */
    object LolaResultServerBusy : LolaResult()

    /** 不明なエラー。 */
    object LolaResultUnknown : LolaResult()

    /** サポート外の ABI。 */
    data class LolaResultErrNoSupportAbi(val message: String) : LolaResult()

    /** バージョンアップが必須。 */
    object LolaResultVersionMismatch : LolaResult()

    /** ロックされている。 */
    object LolaResultLocked : LolaResult()

    /** 拒否された。 */
    object LolaResultDenied : LolaResult()

    /** 有効期限切れ。 */
    object LolaResultExpired : LolaResult()

    /** 停止されている。 */
    object LolaResultSuspended : LolaResult()

    /** 接続エラー。 */
    data class LolaErrConnection(val message: String) : LolaResult()

    /** メッセージに従ってエラー表示。 */
    data class LolaErrDisplayText(val message: String) : LolaResult()

    /** 完了。 */
    object LolaResultCompleted : LolaResult()
}
