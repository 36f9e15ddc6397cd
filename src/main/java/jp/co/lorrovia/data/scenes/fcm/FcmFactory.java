/*
 * A Dagger factory type carrying scope, qualifier and generated markers, which implements the raw
 * Factory interface through one get method.
 */
package jp.co.lorrovia.data.scenes.fcm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FcmFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
