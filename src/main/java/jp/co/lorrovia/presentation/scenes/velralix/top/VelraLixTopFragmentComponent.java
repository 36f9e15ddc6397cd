/*
 * Hilt entry point in the fragment component; VelraLixTopFragmentBase.inject casts
 * generatedComponent to it to inject the top fragment.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VelraLixTopFragment.class)
public interface VelraLixTopFragmentComponent {
    void injectFragment(VelraLixTopFragment fragment);
}
