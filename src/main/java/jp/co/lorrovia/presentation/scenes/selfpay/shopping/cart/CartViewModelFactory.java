/*
 * Implements Dagger's Factory for Object with a get() that never returns, because throwing null
 * raises a NullPointerException.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartViewModelFactory implements Factory<Object> {
  @Override
  public final Object get() {
    // Any caller of get() receives a NullPointerException here.
    throw null;
  }
}
