/*
 * Dagger Factory for the scan-store scene, annotated with qualifier and scope metadata; its get()
 * raises a NullPointerException through throw null instead of returning an object.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.scanstore;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelveTixScanStoreViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
