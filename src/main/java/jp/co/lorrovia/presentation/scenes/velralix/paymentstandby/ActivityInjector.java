package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby;

@b5.e_2
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixPaymentStandbyActivity.class)
public interface ActivityInjector {
  /**
   * Called from PaymentStandbyActivityBase.inject with itself cast to this activity type.
   */
  void inject(VelraLixPaymentStandbyActivity activity);
}
