/*
 * A Dagger factory whose get() gives LoginViewModel's fully qualified name as a string key;
 * InstanceHolder builds one instance when initialized.
 */
package jp.co.lorrovia.presentation.scenes.lid;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class LoginViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.lid.LoginViewModel";
  }

  public static final class InstanceHolder {
    static {
      new LoginViewModelKey();
    }
  }
}
