package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class PaymentStandbyProviderFactory implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
