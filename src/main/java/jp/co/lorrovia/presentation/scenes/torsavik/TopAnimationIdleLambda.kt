package jp.co.lorrovia.presentation.scenes.torsavik

internal class TopAnimationIdleLambda(
    private val fragment: TorsaVikTopFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // The claim event is handled here only while secondaryAnimation is not animating.
        if (!fragment.binding.secondaryAnimation.isAnimating) {
            TorsaVikTopFragment.handleClaimEvent(fragment)
        }
    }
}
