/*
 * Curried handler: given the fragment, it returns a Unit callback that calls close().
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

internal val CLOSE = { f: VelraLixCartConfirmationFragment ->
    { it: Unit -> f.close() }
}
