package jp.co.lorrovia.presentation.scenes.settings.easypay;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class EasyPaySettingViewModelKey implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // This is a plain string, so renaming or moving EasyPaySettingViewModel will not update it.
    return "jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingViewModel";
  }

  public static final class InstanceHolder {
    static {
      new EasyPaySettingViewModelKey();
    }
  }
}
