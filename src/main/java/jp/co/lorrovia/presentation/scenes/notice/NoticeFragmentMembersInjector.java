package jp.co.lorrovia.presentation.scenes.notice;

/**
 * No body; the type argument ties it to NoticeFragment only.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class NoticeFragmentMembersInjector implements p4.g_2<NoticeFragment> {
}
