/*
 * Curried handler: given the fragment, it returns a Unit callback that logs a select_content
 * event.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

internal val SELECT_CONTENT = { f: VelraLixCartConfirmationFragment ->
    { it: Unit ->
        f.logFirebaseEventWithBuilder("select_content", { PurchaseButtonAnalyticsLambda(this) })
    }
}
