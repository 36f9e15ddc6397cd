package jp.co.lorrovia.presentation.scenes.belrarix;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelraRixViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    // Must equal BelraRixViewModel's qualified name; change both together when it moves.
    return "jp.co.lorrovia.presentation.scenes.belrarix.BelraRixViewModel";
  }

  public static final class InstanceHolder {
    static {
      new BelraRixViewModelKey();
    }
  }
}
