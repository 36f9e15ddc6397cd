package jp.co.lorrovia.presentation.scenes.velralix;

@b5.e_2
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixActivity.class)
public interface VelraLixActivityComponent {

	/**
	 * The activity's inject() casts p() to this interface before calling this method.
	 */
	void injectVelraLixActivity(VelraLixActivity activity);
}
