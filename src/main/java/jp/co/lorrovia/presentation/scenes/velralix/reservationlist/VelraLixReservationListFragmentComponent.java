/*
 * Hilt entry point in the fragment component; VelraLixReservationListFragmentBase.inject casts
 * generatedComponent to it to inject the list fragment.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixReservationListFragment.class)
public interface VelraLixReservationListFragmentComponent {
    void injectFragment(VelraLixReservationListFragment fragment);
}
