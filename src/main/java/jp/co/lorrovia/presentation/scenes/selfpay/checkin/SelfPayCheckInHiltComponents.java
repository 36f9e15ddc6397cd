/*
 * Holds two empty Dagger modules tied to SelfPayCheckInStoreViewModel: an abstract one installed
 * in ViewModelComponent and a concrete one installed in ActivityRetainedComponent.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.checkin;

import dagger.hilt.InstallIn;

import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SelfPayCheckInStoreViewModel.class)
public final class SelfPayCheckInHiltComponents {

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class SelfPayCheckInBindingModule {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class SelfPayCheckInProvideModule {
  }
}
