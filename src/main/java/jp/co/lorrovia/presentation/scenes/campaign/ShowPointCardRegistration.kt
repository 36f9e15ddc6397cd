/*
 * Shows the point card registration dialog in the fragment's child manager under the
 * "point_card_registration" tag, with "REQUEST_POINT_CARD_REGISTER" as its request key.
 */
package jp.co.lorrovia.presentation.scenes.campaign

class ShowPointCardRegistration(private val fragment: CampaignFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        PointCardRegistrationDialogFragment.newInstance("REQUEST_POINT_CARD_REGISTER").show(
            fragment.childFragmentManager,
            "point_card_registration"
        )
    }
}
