/*
 * Returns RegisterViewModel's fully qualified name as a string key; the holder's static block
 * constructs one instance when first initialized.
 */
package jp.co.lorrovia.presentation.scenes.lid;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class RegisterViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel";
  }

  public static final class InstanceHolder {
    static {
      new RegisterViewModelKey();
    }
  }
}
