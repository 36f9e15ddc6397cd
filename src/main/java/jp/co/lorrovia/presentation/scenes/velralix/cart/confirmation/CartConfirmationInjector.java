/*
 * Hilt entry point installed in FragmentComponent. CartConfirmationFragmentBase casts its
 * component to this type and calls inject() to fill the fragment's members.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixCartConfirmationFragment.class)
public interface CartConfirmationInjector {
  void inject(VelraLixCartConfirmationFragment fragment);
}
