/*
 * Dagger factory whose get() throws a NullPointerException on every call, so it never supplies an
 * instance.
 */
package jp.co.lorrovia.presentation.scenes.mybox.tutorial;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MyBoxTutorialFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
