/*
 * Dagger Factory whose get() yields the reservation complete view model's binding key as a plain
 * string, returning the same literal on every call.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReservationCompleteViewModelKeyProvider implements Factory {
  // Key under which the view model is bound.
  @Override
  public final Object get() {
    // This literal matches the view model's fully qualified class name, so renaming or moving that
    // class will not update it.
    return "jp.co.lorrovia.presentation.scenes.velralix.reservationcomplete.VelraLixReservationCompleteViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ReservationCompleteViewModelKeyProvider();
    }
  }
}
