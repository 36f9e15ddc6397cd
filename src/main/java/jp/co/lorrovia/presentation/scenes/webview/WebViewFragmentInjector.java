/*
 * Entry point installed in the fragment component; Hilt_WebViewFragment casts the result of
 * generatedComponent() to this type and calls inject with itself during attach.
 */
package jp.co.lorrovia.presentation.scenes.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface WebViewFragmentInjector {
  void inject(WebViewFragment fragment);
}
