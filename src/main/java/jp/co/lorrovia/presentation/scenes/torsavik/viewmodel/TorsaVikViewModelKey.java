package jp.co.lorrovia.presentation.scenes.torsavik.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TorsaVikViewModelKey implements Factory {
  @Override
  public final Object get() {
    // Must equal TorsaVikViewModel's qualified name in the viewmodel package; change both
    // together when it moves.
    return "jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel";
  }

  public static final class InstanceHolder {
    static {
      new TorsaVikViewModelKey();
    }
  }
}
