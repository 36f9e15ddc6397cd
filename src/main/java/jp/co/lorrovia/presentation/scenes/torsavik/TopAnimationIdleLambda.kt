package jp.co.lorrovia.presentation.scenes.torsavik

internal class TopAnimationIdleLambda(
    private val fragment: TorsaVikTopFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // The claim event is handled here only while d() on secondaryAnimation returns false.
        if (!fragment.binding.secondaryAnimation.d()) {
            TorsaVikTopFragment.handleClaimEvent(fragment)
        }
    }
}
