package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface ActivityInjector {
  /**
   * Called from PaymentStandbyActivityBase.inject with itself cast to this activity type.
   */
  void inject(VelraLixPaymentStandbyActivity activity);
}
