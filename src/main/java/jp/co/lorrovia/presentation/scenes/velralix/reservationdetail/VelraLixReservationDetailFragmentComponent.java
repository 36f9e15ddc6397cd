/*
 * Hilt entry point installed in the fragment component; the fragment base's inject casts
 * generatedComponent to it and calls injectFragment.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixReservationDetailFragment.class)
public interface VelraLixReservationDetailFragmentComponent {
    void injectFragment(VelraLixReservationDetailFragment fragment);
}
