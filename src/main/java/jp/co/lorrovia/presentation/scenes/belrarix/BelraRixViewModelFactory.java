package jp.co.lorrovia.presentation.scenes.belrarix;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BelraRixViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    // Every call builds a new BelraRixViewModel; nothing is cached here.
    return new BelraRixViewModel();
  }

  public static final class InstanceHolder {
    static {
      new BelraRixViewModelFactory();
    }
  }
}
