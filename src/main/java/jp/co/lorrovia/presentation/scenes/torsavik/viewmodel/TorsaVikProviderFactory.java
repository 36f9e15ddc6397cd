/*
 * A Dagger factory in the torsavik viewmodel package, keeping no state and built through a public
 * no-argument constructor, with empty qualifier and scope metadata.
 */
package jp.co.lorrovia.presentation.scenes.torsavik.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TorsaVikProviderFactory implements Factory {
  public TorsaVikProviderFactory() {
  }

  @Override
  public final Object get() {
    throw null;
  }
}
