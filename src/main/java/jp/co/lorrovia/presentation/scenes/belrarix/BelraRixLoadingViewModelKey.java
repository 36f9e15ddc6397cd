package jp.co.lorrovia.presentation.scenes.belrarix;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelraRixLoadingViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    // Must equal BelraRixLoadingViewModel's qualified name; change both together when that
    // class moves.
    return "jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel";
  }

  public static final class InstanceHolder {
    static {
      new BelraRixLoadingViewModelKey();
    }
  }
}
