/*
 * Handles a card registration result. On true it sends a UID log for the current point card type,
 * then runs CouponActionRunnable code 0 after login, with a completion message naming the selected
 * card. On false nothing happens.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog

/** おサイフケータイ対応カード登録完了時 */
internal class ZalnoriaRegisterCompleteHandler(private val fragment: CouponFragment) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        value.let { result ->
            if (result) {
                fragment.homeViewModel.sendUidLog(
                    UidLog(
                        UidLog.TypeCode.ZALNORIA_KETAI,
                        UidLog.actionNameFor(fragment.userDataModel.currentPointCardType()),
                        4
                    )
                )
                // Code 0 opens the card settings page, and that throws unless the card type is
                // PONTA or D_POINT.
                fragment.runAfterLogin(
                    action = CouponActionRunnable(fragment, 0),
                    loginMessage = fragment.getString(
                        R.string.zalnoria_register_complete,
                        fragment.selectedPointCard()
                    )
                )
            }
        }
    }
}
