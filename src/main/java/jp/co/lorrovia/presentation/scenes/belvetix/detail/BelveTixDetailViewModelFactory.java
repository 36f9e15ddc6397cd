/*
 * Dagger Factory for the BelveTix detail scene, marked with qualifier and scope metadata, whose
 * get() raises a NullPointerException through throw null instead of returning.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelveTixDetailViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
