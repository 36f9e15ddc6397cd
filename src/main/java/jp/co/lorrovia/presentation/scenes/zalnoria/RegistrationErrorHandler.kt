package jp.co.lorrovia.presentation.scenes.zalnoria

import jp.co.lorrovia.android.R

/**
 * Each code opens a dialog with its own action number for ZalnoriaActionRunnable. The number must
 * stay paired with its message string, since the numbers do not follow branch order.
 */
internal class RegistrationErrorHandler(private val fragment: ZalnoriaFragment) : (String) -> Unit {
    override fun invoke(errorCode: String) {
        // Unknown error codes show nothing
        when (errorCode) {
            "NOT_REGISTRABLE_BY_CHANGE_POINT_CARD_NUMBER" -> {
                val message =
                    fragment.getString(R.string.zalnoria_register_change_card_number, fragment.selectedPointCard())
                fragment.showActionDialog(ZalnoriaActionRunnable(fragment, 3), message)
            }
            "NOT_REGISTRABLE_BY_CHANGE_MNP_AND_POINT_CARD_NUMBER" -> {
                val message =
                    fragment.getString(R.string.zalnoria_register_MNP_change_card_number, fragment.selectedPointCard())
                fragment.showActionDialog(ZalnoriaActionRunnable(fragment, 5), message)
            }
            "NOT_REGISTRABLE_BY_CHANGE_MNP" -> {
                val message =
                    fragment.getString(R.string.zalnoria_register_MNP, fragment.selectedPointCard())
                fragment.showActionDialog(ZalnoriaActionRunnable(fragment, 4), message)
            }
        }
    }
}
