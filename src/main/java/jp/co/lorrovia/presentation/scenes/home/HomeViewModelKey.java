/*
 * A Dagger factory whose get() returns HomeViewModel's qualified class name as a string key; the
 * holder's static block creates one instance on initialization.
 */
package jp.co.lorrovia.presentation.scenes.home;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class HomeViewModelKey implements dagger.internal.Factory {
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.home.HomeViewModel";
  }

  public static final class InstanceHolder {
    static {
      new HomeViewModelKey();
    }
  }
}
