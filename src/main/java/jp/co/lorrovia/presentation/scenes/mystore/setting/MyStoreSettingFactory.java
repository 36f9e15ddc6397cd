/*
 * Dagger factory whose get() throws a NullPointerException on every call instead of returning an
 * object.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class MyStoreSettingFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
