/*
 * Logs the store-registration-complete analytics event through the fragment when it is invoked
 * with a shop code.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

/**
 * 店舗登録完了ハンドラ。
 *
 * @property fragment Fragmentの参照
 */
internal class RegistrationCompleteHandler(private val fragment: MyStoreSettingFragment) : (String) -> Unit {

    override fun invoke(shopCode: String) {
        fragment.logFirebaseEventWithBuilder("mystore_regist_complete") {
            // Shop code "123" yields the parameter value "mystore_123".
            param("affiliation", "mystore_$shopCode")
        }
    }

}
