/*
 * Holds two empty Dagger modules tied to MyBoxTopFragment, both installed in the fragment
 * component; neither contributes a binding.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyBoxTopFragment.class)
public final class MyBoxTopFragmentModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
  public static final class ProvidesModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
  public abstract static class BindsModule {
  }
}
