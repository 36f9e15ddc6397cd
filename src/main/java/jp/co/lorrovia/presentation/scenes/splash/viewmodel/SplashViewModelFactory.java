/*
 * Dagger-generated Factory with qualifier and scope metadata; its get throws NullPointerException
 * via throw null and never returns.
 */
package jp.co.lorrovia.presentation.scenes.splash.viewmodel;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SplashViewModelFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
