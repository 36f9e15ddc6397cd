/*
 * A stateless Dagger factory with a public no-argument constructor and empty qualifier and scope
 * metadata.
 */
package jp.co.lorrovia.presentation.scenes.home;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class HomeViewModelProviderFactory implements dagger.internal.Factory {
  public HomeViewModelProviderFactory() {
  }

  @Override
  public final Object get() {
    throw null;
  }
}
