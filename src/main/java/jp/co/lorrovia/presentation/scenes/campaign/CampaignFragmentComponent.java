package jp.co.lorrovia.presentation.scenes.campaign;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface CampaignFragmentComponent {

	/**
	 * inject() casts p() to this interface, so a non-matching object fails with
	 * ClassCastException.
	 */
	void injectCampaignFragment(CampaignFragment fragment);
}
