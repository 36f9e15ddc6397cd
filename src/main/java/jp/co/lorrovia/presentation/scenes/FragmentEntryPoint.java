/*
 * Hilt entry point in the fragment component, reached by InjectableFragment.inject() after casting
 * its generated component.
 */
package jp.co.lorrovia.presentation.scenes;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = BaseSceneFragment.class)
public interface FragmentEntryPoint {
  void injectFragment(BaseSceneFragment fragment);
}
