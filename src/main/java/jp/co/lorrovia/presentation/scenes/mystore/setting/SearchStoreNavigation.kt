/*
 * Handles the find-a-store button: it logs the register-button analytics event, then navigates
 * from the store-setting destination to the store search screen, passing a localized title as the
 * argument.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import androidx.navigation.findNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreFragment

internal class SearchStoreNavigation(val fragment: MyStoreSettingFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // 店舗を探す
        // Firebase アナリティクス送信
        fragment.logFirebaseEventWithBuilder("select_content", RegistButtonAnalytics)
        val args = ZenrinSearchStoreFragment.argsForTitle(
            fragment.getString(R.string.my_store_setting_store_search_title)
        )
        // Passes the store-setting destination id along with the action; when the view is null,
        // navigateTo receives a null NavController.
        fragment.navigateTo(
            fragment.view?.findNavController(),
            R.id.myStoreSettingFragment,
            R.id.action_myStoreSettingFragment_to_velraLixSearchStoreFragment,
            args
        )
    }
}
