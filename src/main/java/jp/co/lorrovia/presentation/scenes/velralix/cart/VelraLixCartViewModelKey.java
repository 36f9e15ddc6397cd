package jp.co.lorrovia.presentation.scenes.velralix.cart;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class VelraLixCartViewModelKey implements dagger.internal.h_2 {
  /**
   * The key is a plain string that must track the class it names by hand.
   */
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartViewModel";
  }

  public static final class KeyHolder {
    static {
      new VelraLixCartViewModelKey();
    }
  }
}
