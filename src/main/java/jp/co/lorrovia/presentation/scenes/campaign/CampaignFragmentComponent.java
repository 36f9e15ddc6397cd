package jp.co.lorrovia.presentation.scenes.campaign;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CampaignFragment.class)
public interface CampaignFragmentComponent {

	/**
	 * inject() casts generatedComponent() to this interface, so a non-matching object fails with
	 * ClassCastException.
	 */
	void injectCampaignFragment(CampaignFragment fragment);
}
