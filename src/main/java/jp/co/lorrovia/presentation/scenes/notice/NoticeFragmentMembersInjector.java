package jp.co.lorrovia.presentation.scenes.notice;

/**
 * No body; the type argument ties it to NoticeFragment only.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class NoticeFragmentMembersInjector implements dagger.MembersInjector<NoticeFragment> {
}
