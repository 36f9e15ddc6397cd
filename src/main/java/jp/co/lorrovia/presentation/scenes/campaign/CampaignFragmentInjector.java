package jp.co.lorrovia.presentation.scenes.campaign;

@dagger.internal.e_2
@dagger.internal.r_2
public final class CampaignFragmentInjector implements p4.g_2<CampaignFragment> {
}
