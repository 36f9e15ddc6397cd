/*
 * Dagger factory whose get() throws a NullPointerException on every call instead of returning an
 * object.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class MyBoxTopEntryFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
