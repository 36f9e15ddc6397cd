/*
 * Hilt entry point installed in FragmentComponent; NoticeFragmentBase.inject casts its component
 * to this to inject the fragment.
 */
package jp.co.lorrovia.presentation.scenes.notice;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = NoticeFragment.class)
public interface NoticeFragmentComponent {
  void injectNoticeFragment(NoticeFragment arg);
}
