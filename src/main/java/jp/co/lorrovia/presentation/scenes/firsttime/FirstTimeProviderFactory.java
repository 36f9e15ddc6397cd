/*
 * A Dagger factory that keeps no state and has a public no-argument constructor; its empty
 * qualifier and scope metadata describe an unqualified, unscoped binding.
 */
package jp.co.lorrovia.presentation.scenes.firsttime;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirstTimeProviderFactory implements Factory {
  public FirstTimeProviderFactory() {
  }

  @Override
  public final Object get() {
    throw null;
  }
}
