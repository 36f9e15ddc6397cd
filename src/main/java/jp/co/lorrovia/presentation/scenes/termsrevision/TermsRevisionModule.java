/*
 * Groups two empty Hilt modules tied through OriginatingElement to TermsRevisionViewModel, one
 * installed in the activity component and one in the singleton component, so neither contributes
 * any binding.
 */
package jp.co.lorrovia.presentation.scenes.termsrevision;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = TermsRevisionViewModel.class
)
public final class TermsRevisionModule {
  @Module
  @InstallIn(ActivityComponent.class)
  public static final class ProvideModule {}

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {}
}
