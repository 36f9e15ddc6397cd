package jp.co.lorrovia.presentation.scenes.velralix;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixActivity.class)
public interface VelraLixActivityComponent {

	/**
	 * The activity's inject() casts generatedComponent() to this interface before calling this method.
	 */
	void injectVelraLixActivity(VelraLixActivity activity);
}
