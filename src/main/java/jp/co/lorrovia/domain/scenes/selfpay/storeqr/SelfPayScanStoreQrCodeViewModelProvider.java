/*
 * Supplies, through a Dagger Factory, the fully qualified name of the self-pay store QR view-model
 * class, with a nested Holder whose static initializer builds one instance.
 */
package jp.co.lorrovia.domain.scenes.selfpay.storeqr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfPayScanStoreQrCodeViewModelProvider implements Factory {
  // 読み込み時にインスタンスを生成するホルダー
  public static final class Holder {
    static {
      new SelfPayScanStoreQrCodeViewModelProvider();
    }
  }

  public SelfPayScanStoreQrCodeViewModelProvider() {
  }

  @Override
  public final Object get() {
    // Callers receive a String naming the class, not an object of that class.
    return "jp.co.lorrovia.domain.scenes.selfpay.storeqr.SelfPayScanStoreQrCodeViewModel";
  }
}
