/*
 * Dagger-generated Factory whose get always throws NullPointerException through throw null.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class EasyPaySettingViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
