package jp.co.lorrovia.presentation.scenes.zalnoria

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import pointcard.AccountType

/**
 * A false result shows nothing and logs nothing.
 */
internal class RegisterCompleteAction(private val fragment: ZalnoriaFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // The account type is read before registerModel.reset() below. ponta1 and dpoint log
            // fixed screen names, and every other type logs under the selected point card.
            val uidLog = when (fragment.viewModel.registerModel.selectedAccountType()) {
                AccountType.ponta1 ->
                    UidLog(
                        actionScreen = "[LawApp]PointCardSelectPonta_P"
                    )
                AccountType.dpoint ->
                    UidLog(
                        actionScreen = "[LawApp]PointCardSelectDpoint_D"
                    )
                else -> UidLog(
                    typecode = UidLog.TypeCode.ZALNORIA_KETAI,
                    actionScreen = UidLog.actionNameFor(
                        fragment.pointCardModel.selectedPointCard()
                    )
                )
            }
            fragment.viewModel.saveUidLog(uidLog)

            fragment.viewModel.registerModel.reset()
            val message = fragment.getString(R.string.zalnoria_register_complete, fragment.selectedPointCard())
            fragment.showActionDialog(
                ZalnoriaActionRunnable(fragment, 0),
                message
            )
        }
    }
}
