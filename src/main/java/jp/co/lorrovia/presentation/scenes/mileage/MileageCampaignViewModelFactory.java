/*
 * Implements Dagger's raw Factory interface with a get() that can never return an object to its
 * caller.
 */
package jp.co.lorrovia.presentation.scenes.mileage;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provider whose body always throws a {@link NullPointerException}.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MileageCampaignViewModelFactory implements Factory {

  @Override
  public final Object get() {
    // Java turns throw null into a NullPointerException here, so control never reaches a return.
    throw null;
  }
}
