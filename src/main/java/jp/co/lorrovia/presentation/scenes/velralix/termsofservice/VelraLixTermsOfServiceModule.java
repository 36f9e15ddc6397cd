/*
 * Pairs two empty Dagger modules with the terms-of-service view model: one installed in the
 * activity-retained component, the other in the view-model component.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsofservice;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixTermsOfServiceViewModel.class)
public final class VelraLixTermsOfServiceModule {
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ProvidesModule {
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class BindsModule {
    }
}
