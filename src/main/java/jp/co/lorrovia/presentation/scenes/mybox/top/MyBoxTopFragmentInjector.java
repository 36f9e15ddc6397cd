/*
 * Hilt entry point in the fragment component; its single method injects the dependencies of a
 * MyBoxTopFragment.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MyBoxTopFragment.class)
public interface MyBoxTopFragmentInjector {
  void injectFragment(MyBoxTopFragment fragment);
}
