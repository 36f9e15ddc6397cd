/*
 * Maps each of three account providers to the menu item ID used to select it.
 */
package jp.co.lorrovia.presentation.scenes.lid

import androidx.annotation.IdRes
import jp.co.lorrovia.android.R

enum class AccountProviderType(@IdRes val itemId: Int) {
    Ponta(R.id.pontaIdItem),

    DAccount(R.id.docomoIdItem),

    Email(R.id.emailItem);

    companion object
}
