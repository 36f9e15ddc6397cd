/*
 * Maps a not-registrable reason string to a dialog. Its message names the point card, and its
 * action is a HomeActionRunnable built with a code chosen per case.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.android.R

// HomeFragment class body lambdas

internal class RegistrableErrorLambda(private val fragment: HomeFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // A card number change passes 1, an MNP change passes 2, and a change of both passes 3.
        // Any other string shows no dialog.
        when (it) {
            "NOT_REGISTRABLE_BY_CHANGE_POINT_CARD_NUMBER" -> {
                fragment.showRunnableDialog(
                    HomeActionRunnable(fragment, 1),
                    fragment.getString(R.string.zalnoria_register_change_card_number, fragment.pointCardName),
                )
            }

            "NOT_REGISTRABLE_BY_CHANGE_MNP_AND_POINT_CARD_NUMBER" -> {
                fragment.showRunnableDialog(
                    HomeActionRunnable(fragment, 3),
                    fragment.getString(R.string.zalnoria_register_MNP_change_card_number, fragment.pointCardName),
                )
            }

            "NOT_REGISTRABLE_BY_CHANGE_MNP" -> {
                fragment.showRunnableDialog(
                    HomeActionRunnable(fragment, 2),
                    fragment.getString(R.string.zalnoria_register_MNP, fragment.pointCardName),
                )
            }
        }
    }
}
