/*
 * Dagger factory whose get() returns the fully qualified class name of MyStoreSettingViewModel as
 * a string key; InstanceHolder's static initializer constructs one key.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class MyStoreSettingViewModelKey implements Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.mystore.setting.MyStoreSettingViewModel";
  }

  public static final class InstanceHolder {
    static {
      new MyStoreSettingViewModelKey();
    }
  }
}
