/*
 * Runs after a registration attempt. A false result does nothing. On success it saves a UID log
 * chosen by the linked account type, clears the register model's cache, and shows a completion
 * dialog that names the selected point card.
 */
package jp.co.lorrovia.presentation.scenes.zalnoria

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import app.captcha.base.LinkedAccountType

internal class RegisterCompleteAction(private val fragment: ZalnoriaFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // The account type is read before registerModel.clearCache() below. ponta1 and dpoint log
            // fixed screen names, and every other type logs under the selected point card.
            val uidLog = when (fragment.viewModel.registerModel.loadState) {
                LinkedAccountType.Ponta ->
                    UidLog(
                        actionName = "[LawApp]PointCardSelectPonta_P"
                    )
                LinkedAccountType.DAccount ->
                    UidLog(
                        actionName = "[LawApp]PointCardSelectDpoint_D"
                    )
                else -> UidLog(
                    typeCode = UidLog.TypeCode.ZALNORIA_KETAI,
                    actionName = UidLog.actionNameFor(
                        fragment.pointCard
                    )
                )
            }
            fragment.viewModel.saveUidLog(uidLog)

            fragment.viewModel.registerModel.clearCache()
            // selectedPointCard() is read after clearCache(), so it must not depend on the cleared
            // state.
            val message = fragment.getString(R.string.zalnoria_register_complete, fragment.selectedPointCard())
            // This dialog uses action number 0 for ZalnoriaActionRunnable, while
            // RegistrationErrorHandler uses 3, 4 and 5.
            fragment.showActionDialog(
                ZalnoriaActionRunnable(fragment, 0),
                message
            )
        }
    }
}
