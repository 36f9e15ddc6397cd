package jp.co.lorrovia.presentation.scenes.velralix.productdetail

/**
 * Why buying a liquor product is stopped (or not), which decides the dialog and footer shown.
 */
sealed class LiquorAuthStatusStoppedDialog {
    /** 顧客保護ロック未設定 */
    object LockNotSet : LiquorAuthStatusStoppedDialog()

    /** 顧客保護ロック超過 */
    object LockExceeded : LiquorAuthStatusStoppedDialog()

    /** 酒類年齢未登録 */
    object UnregisteredLiquorAge : LiquorAuthStatusStoppedDialog()

    /** 酒類年齢有効期限切れ */
    object LiquorAgeExpired : LiquorAuthStatusStoppedDialog()

    /** 酒類年齢未満 */
    object IneligibleLiquorAge : LiquorAuthStatusStoppedDialog()

    /** 酒類年齢確認中 */
    object AgeCertificationRecording : LiquorAuthStatusStoppedDialog()

    /** 購入可能 */
    object Eligible : LiquorAuthStatusStoppedDialog()
}
