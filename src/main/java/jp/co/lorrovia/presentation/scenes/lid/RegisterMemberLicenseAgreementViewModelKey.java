package jp.co.lorrovia.presentation.scenes.lid;

@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class RegisterMemberLicenseAgreementViewModelKey implements dagger.internal.h_2 {
  @Override
  public final Object get() {
    // Must equal RegisterMemberLicenseAgreementViewModel's qualified name; change both together
    // when that class moves.
    return "jp.co.lorrovia.presentation.scenes.lid.RegisterMemberLicenseAgreementViewModel";
  }

  public static final class InstanceHolder {
    static {
      new RegisterMemberLicenseAgreementViewModelKey();
    }
  }
}
