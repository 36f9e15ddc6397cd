/*
 * Callback that PaymentStandbyActivityBase's constructor registers. When the activity's context
 * becomes available, it triggers the owner's one-time injection.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class ContextAvailableListener implements OnContextAvailableListener {
  public final PaymentStandbyActivityBase owner;

  public ContextAvailableListener(PaymentStandbyActivityBase owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    owner.inject();
  }
}
