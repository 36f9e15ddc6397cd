package jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2
@s_2
public final class ReservationCompleteViewModelKeyProvider implements h_2 {
  // Key under which the view model is bound.
  @Override
  public final Object get() {
    // Written as a literal rather than derived from the class, so renaming the view model does not
    // update it.
    return "jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete.VelraLixReservationCompleteViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ReservationCompleteViewModelKeyProvider();
    }
  }
}
