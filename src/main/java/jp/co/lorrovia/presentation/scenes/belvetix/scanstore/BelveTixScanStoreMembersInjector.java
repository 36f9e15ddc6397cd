/*
 * Dagger MembersInjector that fills the scan-store fragment's two dependencies from providers. It
 * holds one BeaconScanner provider and one SessionChecker provider, and it sets both through the
 * fragment's setters.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.scanstore;

import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class BelveTixScanStoreMembersInjector implements dagger.MembersInjector<BelveTixScanStoreFragment> {
  private final javax.inject.Provider<jp.lanrara.makuhari.ibeacon.BeaconScanner> iBeaconManagerProvider;
  private final javax.inject.Provider<app.session.api.SessionChecker> beaconDataSourceProvider;

  public BelveTixScanStoreMembersInjector(javax.inject.Provider<jp.lanrara.makuhari.ibeacon.BeaconScanner> iBeaconManagerProvider,
      javax.inject.Provider<app.session.api.SessionChecker> beaconDataSourceProvider) {
    this.iBeaconManagerProvider = iBeaconManagerProvider;
    this.beaconDataSourceProvider = beaconDataSourceProvider;
  }

  @Override
  public void injectMembers(BelveTixScanStoreFragment instance) {
    // Every call asks each provider again, and the binding's scope decides whether a fresh object
    // comes back. The BeaconScanner is set before the SessionChecker, which goes into
    // setBeaconDataSource.
    instance.setIBeaconManager(iBeaconManagerProvider.get());
    instance.setBeaconDataSource(beaconDataSourceProvider.get());
  }
}
