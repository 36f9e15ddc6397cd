/*
 * Dagger-generated Factory with qualifier and scope metadata; get never returns a value, as throw
 * null raises NullPointerException.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.acquired;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelvetixAcquiredStampViewModelFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
