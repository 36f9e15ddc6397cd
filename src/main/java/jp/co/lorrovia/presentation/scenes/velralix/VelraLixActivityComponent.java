package jp.co.lorrovia.presentation.scenes.velralix;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface VelraLixActivityComponent {

	/**
	 * The activity's inject() casts p() to this interface before calling this method.
	 */
	void injectVelraLixActivity(VelraLixActivity activity);
}
