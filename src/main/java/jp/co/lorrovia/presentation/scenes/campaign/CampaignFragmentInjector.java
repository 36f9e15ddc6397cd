package jp.co.lorrovia.presentation.scenes.campaign;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class CampaignFragmentInjector implements dagger.MembersInjector<CampaignFragment> {
}
