package jp.co.lorrovia.presentation.scenes.requestreview.viewmodel;

import dagger.hilt.e_2;

import dagger.Module;

/**
 * Both nested modules are empty and contribute no bindings.
 */
@z4.a_2
public final class RequestReviewHiltComponents {

  @Module
  @e_2
  public abstract static class RequestReviewBindingModule {
  }

  @Module
  @e_2
  public static final class RequestReviewProvideModule {
  }
}
