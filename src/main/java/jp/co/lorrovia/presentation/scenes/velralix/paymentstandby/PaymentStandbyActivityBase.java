/*
 * Base activity for the payment standby scene. It injects itself through Hilt once its context is
 * available, using a listener registered at construction.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby;

import jp.co.lorrovia.presentation.scenes.ActivityBase;

public abstract class PaymentStandbyActivityBase extends ActivityBase {
  public boolean injected = false;

  public PaymentStandbyActivityBase() {
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set first, so any later context callback skips injection.
      injected = true;
      ((ActivityInjector) generatedComponent()).inject((VelraLixPaymentStandbyActivity)(this));
    }
  }
}
