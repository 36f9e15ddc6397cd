package jp.co.lorrovia.presentation.scenes.settings.easypay;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class EasyPaySettingFragmentMembersInjector implements dagger.MembersInjector<jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingFragment> {
}
