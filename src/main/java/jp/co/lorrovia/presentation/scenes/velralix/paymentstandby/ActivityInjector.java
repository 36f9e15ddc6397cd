/*
 * Hilt entry point installed in ActivityComponent. PaymentStandbyActivityBase casts its component
 * to this type to inject the payment standby activity.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixPaymentStandbyActivity.class)
public interface ActivityInjector {
  void inject(VelraLixPaymentStandbyActivity activity);
}
