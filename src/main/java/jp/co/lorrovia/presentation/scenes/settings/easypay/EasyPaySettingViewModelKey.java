/*
 * Dagger-generated Factory whose get returns the same fixed String on every call, the fully
 * qualified name of EasyPaySettingViewModel.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class EasyPaySettingViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingViewModel";
  }

  /**
   * Initializing this holder class runs its static block, which constructs one key.
   */
  public static final class InstanceHolder {
    static {
      new EasyPaySettingViewModelKey();
    }
  }
}
