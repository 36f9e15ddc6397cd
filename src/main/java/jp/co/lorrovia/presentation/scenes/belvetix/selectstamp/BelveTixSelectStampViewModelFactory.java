/*
 * Dagger Factory for the stamp-selection scene, carrying qualifier and scope metadata; its get()
 * raises a NullPointerException through throw null instead of returning an object.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelveTixSelectStampViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
