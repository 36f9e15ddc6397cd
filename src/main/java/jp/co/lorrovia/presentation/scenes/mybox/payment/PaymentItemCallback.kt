package jp.co.lorrovia.presentation.scenes.mybox.payment

/**
 * 支払い方法選択画面のコールバック.
 */
interface PaymentItemCallback {

    /**
     * 支払いアプリ起動時にエラーが発生したコールバック.
     */
    fun onLaunchFailed()

    /**
     * 支払い方法選択コールバック.
     *
     * @param payName 支払い方法
     */
    fun onItemSelected(payName: String)
}
