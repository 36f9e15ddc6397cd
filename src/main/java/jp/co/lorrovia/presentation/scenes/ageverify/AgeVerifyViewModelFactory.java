package jp.co.lorrovia.presentation.scenes.ageverify;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AgeVerifyViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    // Never yields an instance; always throws a NullPointerException.
    throw null;
  }
}
