/*
 * A Dagger factory holding no state, with a public no-argument constructor and empty qualifier and
 * scope metadata.
 */
package jp.co.lorrovia.presentation.scenes.lid;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class RegisterMemberLicenseAgreementProviderFactory implements dagger.internal.Factory {
  public RegisterMemberLicenseAgreementProviderFactory() {
  }

  @Override
  public final Object get() {
    throw null;
  }
}
