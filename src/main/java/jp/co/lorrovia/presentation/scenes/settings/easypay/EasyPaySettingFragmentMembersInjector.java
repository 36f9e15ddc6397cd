package jp.co.lorrovia.presentation.scenes.settings.easypay;

@dagger.internal.e_2
@dagger.internal.r_2
public final class EasyPaySettingFragmentMembersInjector implements p4.g_2<jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingFragment> {
}
