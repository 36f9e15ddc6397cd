package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class CartConfirmationProviderFactory implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
