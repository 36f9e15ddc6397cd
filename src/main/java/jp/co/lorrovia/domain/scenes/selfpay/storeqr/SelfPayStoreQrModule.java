/*
 * Groups two empty Hilt modules for SelfPayScanStoreQrCodeViewModel, one installed into
 * ViewModelComponent and one into ActivityRetainedComponent; having no members, neither
 * contributes bindings.
 */
package jp.co.lorrovia.domain.scenes.selfpay.storeqr;

import dagger.hilt.InstallIn;

import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SelfPayScanStoreQrCodeViewModel.class)
public final class SelfPayStoreQrModule {
    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class BindingModule {
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ComponentBuilder {
    }
}
