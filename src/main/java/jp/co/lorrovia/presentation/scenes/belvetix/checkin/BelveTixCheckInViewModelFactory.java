package jp.co.lorrovia.presentation.scenes.belvetix.checkin;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class BelveTixCheckInViewModelFactory implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    throw null;
  }
}
