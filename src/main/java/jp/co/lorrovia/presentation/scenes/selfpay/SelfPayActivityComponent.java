/*
 * Hilt entry point installed in ActivityComponent; SelfPayActivityBase.inject casts its component
 * to this to inject SelfPayActivity.
 */
package jp.co.lorrovia.presentation.scenes.selfpay;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SelfPayActivity.class)
public interface SelfPayActivityComponent {
  void injectSelfPayActivity(SelfPayActivity arg);

}
