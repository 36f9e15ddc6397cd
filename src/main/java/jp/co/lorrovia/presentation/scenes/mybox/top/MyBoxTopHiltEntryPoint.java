/*
 * Hilt entry point in the fragment component, used by MyBoxTopHiltFragmentBase; inject() takes no
 * argument.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyBoxDeletionNoticeDialogFragment.class)
public interface MyBoxTopHiltEntryPoint {
  void inject();
}
