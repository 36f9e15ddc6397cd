/*
 * Its get() returns RegisterMemberLicenseAgreementViewModel's fully qualified name as a string
 * key, and InstanceHolder's static block builds one key factory upon initialization.
 */
package jp.co.lorrovia.presentation.scenes.lid;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class RegisterMemberLicenseAgreementViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.lid.RegisterMemberLicenseAgreementViewModel";
  }

  public static final class InstanceHolder {
    static {
      new RegisterMemberLicenseAgreementViewModelKey();
    }
  }
}
