/*
 * Dagger factory that builds a new MyStoreSelectViewModel on every get() call, with no
 * dependencies passed in; InstanceHolder constructs one factory when initialized.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@QualifierMetadata
@dagger.internal.DaggerGenerated
public final class MyStoreSelectViewModelFactory implements Factory {
  @Override
  public final Object get() {
    return new MyStoreSelectViewModel();
  }

  public static final class InstanceHolder {
    static {
      new MyStoreSelectViewModelFactory();
    }
  }
}
