package jp.co.lorrovia.presentation.scenes.settings.easypay;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface EasyPaySettingEntryPoint {
  /**
   * Whatever p() returns is cast to this interface, so it must implement it or injection fails
   * with ClassCastException.
   */
  void inject(jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingFragment easyPaySettingFragment);
}
