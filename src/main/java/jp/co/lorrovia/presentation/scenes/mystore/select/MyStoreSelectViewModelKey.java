/*
 * Dagger factory whose get() returns the fully qualified class name of MyStoreSelectViewModel as a
 * string key; the nested InstanceHolder constructs one key when initialized.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyStoreSelectViewModelKey implements Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.mystore.select.MyStoreSelectViewModel";
  }

  public static final class InstanceHolder {
    static {
      new MyStoreSelectViewModelKey();
    }
  }
}
