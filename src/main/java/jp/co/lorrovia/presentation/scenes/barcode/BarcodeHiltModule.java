/*
 * Pairs two empty Dagger modules with BarcodeViewModel: one in the ViewModel component, one in the
 * activity-retained component, neither adding any binding.
 */
package jp.co.lorrovia.presentation.scenes.barcode;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = BarcodeViewModel.class)
public final class BarcodeHiltModule {

	@dagger.Module
	@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
	public abstract static class BindsModule {

    }

	@dagger.Module
	@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
	public static final class ProvidesModule {

    }

}
