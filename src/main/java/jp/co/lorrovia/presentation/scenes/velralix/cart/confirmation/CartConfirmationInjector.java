package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface CartConfirmationInjector {
  /**
   * Takes the concrete fragment; the base class casts itself before calling this.
   */
  void inject(VelraLixCartConfirmationFragment fragment);
}
