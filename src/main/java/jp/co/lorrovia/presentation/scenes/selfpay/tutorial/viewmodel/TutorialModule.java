/*
 * Pairs two Hilt modules with SelfPayTutorialViewModel, one for each component; neither declares
 * any bindings.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel;

import dagger.hilt.InstallIn;
import dagger.Module;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SelfPayTutorialViewModel.class)
public final class TutorialModule {
  /**
   * Bindings here would be scoped to a single ViewModel's lifetime.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class TutorialBinds {}

  /**
   * Bindings here would outlive configuration changes of the activity.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class TutorialProvides {}
}
