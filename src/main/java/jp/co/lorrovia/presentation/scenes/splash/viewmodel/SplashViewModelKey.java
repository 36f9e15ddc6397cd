/*
 * Dagger-generated Factory returning, on every get call, the constant fully qualified name of
 * SplashViewModel; InstanceHolder builds one instance when its class initializes.
 */
package jp.co.lorrovia.presentation.scenes.splash.viewmodel;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SplashViewModelKey implements Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.splash.viewmodel.SplashViewModel";
  }

  public static final class InstanceHolder {
    static {
      new SplashViewModelKey();
    }
  }
}
