/*
 * Dagger Factory implementation whose get() returns nothing: the throw null statement raises a
 * NullPointerException.
 */
package app.di.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SingletonProvider implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
