/*
 * Hilt entry point in the fragment component for DPointAppConfirmDialog;
 * DPointAppConfirmFragmentBase calls its one no-argument inject() when the dialog attaches.
 */
package jp.co.lorrovia.presentation.scenes.mybox.dpoint;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DPointAppConfirmDialog.class)
public interface DPointAppConfirmDialogComponent {
  void inject();
}
