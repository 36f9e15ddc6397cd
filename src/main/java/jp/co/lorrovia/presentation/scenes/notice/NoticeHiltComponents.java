/*
 * Holds two empty Dagger modules tied to NoticeViewModel: an abstract one in ViewModelComponent
 * and a concrete one in ActivityRetainedComponent.
 */
package jp.co.lorrovia.presentation.scenes.notice;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = NoticeViewModel.class)
public final class NoticeHiltComponents {

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class NoticeBindingModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class NoticeProvideModule {
  }
}
