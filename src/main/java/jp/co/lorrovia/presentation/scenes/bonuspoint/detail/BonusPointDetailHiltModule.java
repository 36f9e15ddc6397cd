package jp.co.lorrovia.presentation.scenes.bonuspoint.detail;

/**
 * Both nested modules are empty, so this class adds no bindings.
 */
@z4.a_2
public final class BonusPointDetailHiltModule {

	@dagger.Module
	@dagger.hilt.e_2
	public abstract static class BindsModule {

    }

	@dagger.Module
	@dagger.hilt.e_2
	public static final class ProvidesModule {

    }

}
