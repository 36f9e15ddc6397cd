package jp.co.lorrovia.presentation.scenes.velralix.cart;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface VelraLixCartFragmentComponent {

	/**
	 * inject() casts p() to this interface, so a non-matching object fails with
	 * ClassCastException.
	 */
	void injectVelraLixCartFragment(VelraLixCartFragment fragment);
}
