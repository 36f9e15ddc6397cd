/*
 * A stateless Dagger factory in the tutorial viewmodel package, built by its public no-argument
 * constructor, with empty qualifier and scope metadata marking an unqualified, unscoped binding.
 */
package jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirstTimeTutorialProviderFactory implements Factory {
  public FirstTimeTutorialProviderFactory() {
  }

  @Override
  public final Object get() {
    throw null;
  }
}
