package jp.co.lorrovia.presentation.scenes.velralix.cart;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class VelraLixCartViewModelFactory implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Never yields an instance; always throws a NullPointerException.
    throw null;
  }
}
