/*
 * Keeps a provider of BeaconScanner and, on each injectMembers call, takes one value from it and
 * stores it through the static helper. create and the constructor are equivalent ways to build the
 * injector.
 */
package jp.co.lorrovia.presentation.scenes.selfpay;

import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.lanrara.makuhari.ibeacon.BeaconScanner;

/**
 * Sets the @Inject field of SelfPayActivity (iBeaconManager) from its provider.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class SelfPayActivityMembersInjector implements MembersInjector<SelfPayActivity> {
    private final Provider<BeaconScanner> iBeaconManagerProvider;

    public SelfPayActivityMembersInjector(Provider<BeaconScanner> iBeaconManagerProvider) {
        this.iBeaconManagerProvider = iBeaconManagerProvider;
    }

    public static MembersInjector<SelfPayActivity> create(Provider<BeaconScanner> iBeaconManagerProvider) {
        return new SelfPayActivityMembersInjector(iBeaconManagerProvider);
    }

    @Override
    public void injectMembers(SelfPayActivity instance) {
        // The provider is asked again on every injection, so whether activities share one scanner
        // depends on how that provider is scoped.
        injectIBeaconManager(instance, iBeaconManagerProvider.get());
    }

    /**
     * Needs no injector instance and only assigns the field, so whatever value is passed, null
     * included, is stored as-is.
     */
    public static void injectIBeaconManager(SelfPayActivity instance, BeaconScanner iBeaconManager) {
        instance.iBeaconManager = iBeaconManager;
    }
}
