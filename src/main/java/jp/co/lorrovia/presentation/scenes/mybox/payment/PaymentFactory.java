/*
 * Dagger factory whose get() throws a NullPointerException on every call, so it never supplies an
 * instance.
 */
package jp.co.lorrovia.presentation.scenes.mybox.payment;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@QualifierMetadata
@dagger.internal.DaggerGenerated
public final class PaymentFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
