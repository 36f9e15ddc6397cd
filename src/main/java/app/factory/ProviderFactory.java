/*
 * Dagger factory whose get() throws NullPointerException on every call, so it never provides an
 * instance.
 */
package app.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProviderFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
