package app.prefs

/** プレファレンスストア */
interface PreferenceStore {

    /**
     * 登録されているか取得する
     * @return true 登録されている false 登録されていない
     */
    fun isRegistered(): Boolean


    /**
     * 利用可能か取得する
     * @return true 利用可能 false 利用不可能
     */
    fun isEnabled(): Boolean


    /**
     * 利用可能状態を設定する
     * @param enabled true 利用可能 false 利用不可能
     */
    fun setEnabled(enabled: Boolean)


    /**
     * 表示有無を設定する
     * @param visible true 表示有り false 表示無し
     */
    fun setVisible(visible: Boolean)


    /**
     * 有効期限を取得する
     * @return 期限切れ日時(Linux時間)
     */
    fun getExpiryTime(): Long


    /**
     * 有効期限を設定する
     * @param expiryTime 期限切れ日時(Linux時間)
     */
    fun setExpiryTime(expiryTime: Long)


    /**
     * 自動更新設定を行う
     * @param autoRenew true 自動更新有り false 自動更新無し
     */
    fun setAutoRenew(autoRenew: Boolean)


    /**
     * プレミアム会員か取得する
     * @return true プレミアム会員 false プレミアム会員ではない
     */
    fun isPremium(): Boolean

    /**
     * ポイント獲得(抽選当選)フラグを設定する。isPremium が返す値
     * @param value true ポイント獲得済み
     */
    fun setPremium(value: Boolean)
}
