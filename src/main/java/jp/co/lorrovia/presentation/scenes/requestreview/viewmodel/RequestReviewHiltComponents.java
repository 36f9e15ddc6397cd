/*
 * Holds two empty Dagger modules tied to RequestReviewViewModel: the abstract module is installed
 * in ViewModelComponent and the concrete one in ActivityRetainedComponent.
 */
package jp.co.lorrovia.presentation.scenes.requestreview.viewmodel;

import dagger.hilt.InstallIn;

import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = RequestReviewViewModel.class)
public final class RequestReviewHiltComponents {

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class RequestReviewBindingModule {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class RequestReviewProvideModule {
  }
}
