/*
 * Declares a Dagger Factory for the TorsaVik API binding, carrying empty qualifier and scope
 * metadata annotations.
 */
package jp.co.lorrovia.data.scenes.torsavik.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TorsaVikApiFactory implements Factory {
  // Always throws a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
