/*
 * A Dagger factory with no fields and a public no-argument constructor, whose empty qualifier and
 * scope metadata mark an unqualified, unscoped binding.
 */
package jp.co.lorrovia.presentation.scenes.belrarix;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelraRixProviderFactory implements dagger.internal.Factory {
  public BelraRixProviderFactory() {
  }

  @Override
  public final Object get() {
    throw null;
  }
}
