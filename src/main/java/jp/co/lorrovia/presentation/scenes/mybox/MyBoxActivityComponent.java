/*
 * Hilt entry point installed in the activity component; its single method performs member
 * injection on a given MyBoxActivity.
 */
package jp.co.lorrovia.presentation.scenes.mybox;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyBoxActivity.class)
public interface MyBoxActivityComponent {
  void injectMyBoxActivity(MyBoxActivity myboxactivity);
}
