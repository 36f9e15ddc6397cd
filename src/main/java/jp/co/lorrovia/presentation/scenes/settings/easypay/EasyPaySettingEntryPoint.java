package jp.co.lorrovia.presentation.scenes.settings.easypay;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingFragment.class)
public interface EasyPaySettingEntryPoint {
  /**
   * Whatever generatedComponent() returns is cast to this interface, so it must implement it or injection fails
   * with ClassCastException.
   */
  void inject(jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingFragment easyPaySettingFragment);
}
