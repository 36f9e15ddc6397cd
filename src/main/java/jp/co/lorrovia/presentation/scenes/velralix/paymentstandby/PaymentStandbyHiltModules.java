package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby;

/**
 * Neither nested module declares any bindings or methods.
 */
@z4.a_2
public final class PaymentStandbyHiltModules {
  @dagger.Module
  @dagger.hilt.e_2
  public static final class ProvidesModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class BindsModule {
  }
}
