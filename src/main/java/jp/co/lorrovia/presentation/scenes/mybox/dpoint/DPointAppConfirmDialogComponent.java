package jp.co.lorrovia.presentation.scenes.mybox.dpoint;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface DPointAppConfirmDialogComponent {
  /**
   * Takes no argument, unlike the other components, so the fragment is never passed in.
   */
  void inject();
}
