package jp.co.lorrovia.presentation.scenes.bonuspoint.detail;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BonusPointDetailViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    // Never yields an instance; always throws a NullPointerException.
    throw null;
  }
}
