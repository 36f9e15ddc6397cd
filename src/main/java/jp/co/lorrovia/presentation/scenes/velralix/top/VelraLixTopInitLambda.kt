/*
 * On each invocation runs VelraLixTopFragment.initialize on the held fragment and ignores the Unit
 * argument.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

internal class VelraLixTopInitLambda(private val fragment: VelraLixTopFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        VelraLixTopFragment.initialize(fragment)
    }
}
