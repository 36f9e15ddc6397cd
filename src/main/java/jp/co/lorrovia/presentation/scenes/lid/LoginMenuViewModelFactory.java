/*
 * A Dagger factory whose get() builds a new LoginMenuViewModel with no arguments on each call; its
 * holder's static block creates one factory.
 */
package jp.co.lorrovia.presentation.scenes.lid;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class LoginMenuViewModelFactory implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return new LoginMenuViewModel();
  }

  public static final class InstanceHolder {
    static {
      new LoginMenuViewModelFactory();
    }
  }
}
