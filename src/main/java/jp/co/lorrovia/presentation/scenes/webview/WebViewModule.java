/*
 * Holds two empty Hilt modules linked to WebViewViewModel, one for the activity component and one
 * for the singleton component; both are empty, so they add no bindings.
 */
package jp.co.lorrovia.presentation.scenes.webview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = WebViewViewModel.class
)
public final class WebViewModule {
  @Module
  @InstallIn(ActivityComponent.class)
  public static final class ProvideModule {}

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {}
}
