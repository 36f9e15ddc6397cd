package jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class FirstTimeTutorialViewModelKey implements h_2 {
  @Override
  public final Object get() {
    // Must equal FirstTimeTutorialViewModel's qualified name in the viewmodel package; change both
    // together when it moves.
    return "jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel.FirstTimeTutorialViewModel";
  }

  public static final class InstanceHolder {
    static {
      new FirstTimeTutorialViewModelKey();
    }
  }
}
