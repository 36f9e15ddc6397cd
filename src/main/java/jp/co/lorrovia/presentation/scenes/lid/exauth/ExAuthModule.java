/*
 * Groups two empty Dagger module classes tied through OriginatingElement to
 * PrivacyStatementViewModel. One is installed into the Hilt singleton component and the other into
 * the activity component, and neither adds bindings.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth;

/**
 * Holds the nested module classes for the view model.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PrivacyStatementViewModel.class)
public final class ExAuthModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
  public abstract static class BindsModule {}

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
  public static final class ProvidesModule {}
}
