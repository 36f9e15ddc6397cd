/*
 * Entry point installed in the fragment component; Hilt_TopicsFragment casts the result of
 * generatedComponent() to it and calls inject with itself while attaching.
 */
package jp.co.lorrovia.presentation.scenes.topics;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TopicsFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface TopicsFragmentInjector {
  void inject(TopicsFragment fragment);
}
