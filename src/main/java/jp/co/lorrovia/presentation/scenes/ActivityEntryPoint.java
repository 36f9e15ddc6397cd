/*
 * Hilt entry point in the activity component, reached by InjectableActivity.inject() after casting
 * its generated component.
 */
package jp.co.lorrovia.presentation.scenes;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ActivityBase.class)
public interface ActivityEntryPoint {
  void injectActivity(ActivityBase activity);
}
