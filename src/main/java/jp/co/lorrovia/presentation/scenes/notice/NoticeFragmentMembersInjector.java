package jp.co.lorrovia.presentation.scenes.notice;

/**
 * No body; the type argument ties it to NoticeFragment only.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class NoticeFragmentMembersInjector implements dagger.MembersInjector<NoticeFragment> {
  // Sets nothing on the instance, like the other scenes' injectors: Hilt_ bases inject through
  // the component.
  @Override
  public void injectMembers(NoticeFragment instance) {}
}
