/*
 * Implements Dagger's untyped Factory interface, whose get() is the provider method Dagger calls.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class CartConfirmationProviderFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
