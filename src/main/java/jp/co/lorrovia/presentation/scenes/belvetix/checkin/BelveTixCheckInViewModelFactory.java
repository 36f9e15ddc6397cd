/*
 * Dagger Factory for the check-in store scene whose get() ends in throw null, so it raises a
 * NullPointerException instead of returning an object.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class BelveTixCheckInViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
