package jp.co.lorrovia.presentation.scenes.selfpay

/**
 * セルフペイの画面遷移方針をまとめるポリシー。
 */
interface SelfPayNavigationPolicy {
    /** 位置情報が OFF かどうか。 */
    val isLocationOff: Boolean

    /** 戻る操作を許可するか。 */
    val allowsBackNavigation: Boolean

    /** Bluetooth スキャンが OFF かどうか。 */
    val isBluetoothOff: Boolean

    /** 閉じるボタンを表示するかどうか。 */
    val showsCloseButton: Boolean

    /** ツールバータイトルを表示するか。 */
    val showsToolbarTitle: Boolean

    /** HomeUp を有効にするか。 */
    val isHomeUpEnabled: Boolean
}
