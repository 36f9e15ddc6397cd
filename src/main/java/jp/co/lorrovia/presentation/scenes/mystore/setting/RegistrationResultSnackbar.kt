/*
 * Maps each store-setting event to its message string, then builds a short Snackbar on the
 * fragment's coordinator layout with raised elevation and the app's shared styling.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import jp.co.lorrovia.android.R
import snackbar.applyLdiStyle

/**
 * 店舗登録結果事象ハンドラ。登録を結果としたSnackBarを表示する。
 *
 * @property fragment Fragmentの参照
 */
internal class RegistrationResultSnackbar(private val fragment: MyStoreSettingFragment) : (MyStoreSettingEvent) -> Unit {

    override fun invoke(type: MyStoreSettingEvent) {
        // The when is used as an expression with no else branch, so it must cover every event
        // case; a new event type will not compile until it gets a branch here.
        val msgRes = when (type) {
            MyStoreSettingEvent.RegisteredEvent -> R.string.my_store_setting_store_registration_completed
            MyStoreSettingEvent.EmptyEvent -> R.string.my_store_setting_store_already_registered
            MyStoreSettingEvent.UnregisteredEvent -> R.string.my_store_setting_store_unregister
        }
        val msg = fragment.getString(msgRes)

        Snackbar.make(fragment.binding.coordinatorLayout, msg, Snackbar.LENGTH_SHORT).apply {
            ViewCompat.setElevation(view, 6f)
            applyLdiStyle()
        }
    }

}
