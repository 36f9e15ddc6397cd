package jp.co.lorrovia.presentation.scenes.requestreview.viewmodel;

import dagger.hilt.e_2;

import p4.h_2;

/**
 * Both nested modules are empty and contribute no bindings.
 */
@z4.a_2
public final class RequestReviewHiltComponents {

  @h_2
  @e_2
  public abstract static class RequestReviewBindingModule {
  }

  @h_2
  @e_2
  public static final class RequestReviewProvideModule {
  }
}
