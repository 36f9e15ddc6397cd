/*
 * On true, logs a Zalnoria UID event for the card type and shows a completion dialog; false does
 * nothing.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog

internal class ZalnoriaRegisterLambda(
    private val fragment: HomeFragment,
) : (Boolean) -> Unit {
    override fun invoke(useZalnoria: Boolean) {
        if (useZalnoria) {
            fragment.homeViewModel.sendUidLog(UidLog(UidLog.TypeCode.ZALNORIA_KETAI, UidLog.actionNameFor(fragment.userDataModel.cardType)))
            val caption = fragment.getString(R.string.zalnoria_register_complete,
                fragment.pointCardName)
            // Kind 0 makes the dialog's action open the card-type web page through
            // HomeActionRunnable.
            fragment.showRunnableDialog(HomeActionRunnable(fragment,
                0),
                caption)
        }
    }
}
