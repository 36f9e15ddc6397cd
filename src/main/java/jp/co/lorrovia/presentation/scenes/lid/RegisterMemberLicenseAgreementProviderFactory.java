package jp.co.lorrovia.presentation.scenes.lid;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class RegisterMemberLicenseAgreementProviderFactory implements dagger.internal.h_2 {
  /**
   * Takes no arguments and keeps no state between calls.
   */
  public RegisterMemberLicenseAgreementProviderFactory() {
  }

  @Override
  public final Object get() {
    throw null;
  }
}
