package jp.co.lorrovia.domain.scenes.selfpay.storeqr;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class SelfPayScanStoreQrCodeViewModelProvider implements h_2 {
  // 読み込み時にインスタンスを生成するホルダー
  public static final class Holder {
    static {
      // Runs once, when Holder is first initialized; the new instance is not stored anywhere.
      new SelfPayScanStoreQrCodeViewModelProvider();
    }
  }

  public SelfPayScanStoreQrCodeViewModelProvider() {
  }

  @Override
  public final Object get() {
    // Returns the ViewModel's fully qualified class name as a string, the same value on every
    // call.
    return "jp.co.lorrovia.domain.scenes.selfpay.storeqr.SelfPayScanStoreQrCodeViewModel";
  }
}
