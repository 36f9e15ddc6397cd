package jp.co.lorrovia.presentation.scenes.velralix.cart;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixCartFragment.class)
public interface VelraLixCartFragmentComponent {

	/**
	 * inject() casts generatedComponent() to this interface, so a non-matching object fails with
	 * ClassCastException.
	 */
	void injectVelraLixCartFragment(VelraLixCartFragment fragment);
}
