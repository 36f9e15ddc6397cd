package jp.co.lorrovia.presentation.scenes.belvetix.acquired;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelvetixAcquiredStampViewModelKey implements Factory {
  @Override
  public final Object get() {
    // This is a plain string, so renaming or moving BelvetixAcquiredStampViewModel will not
    // update it.
    return "jp.co.lorrovia.presentation.scenes.belvetix.acquired.BelvetixAcquiredStampViewModel";
  }

  public static final class InstanceHolder {
    static {
      new BelvetixAcquiredStampViewModelKey();
    }
  }
}
