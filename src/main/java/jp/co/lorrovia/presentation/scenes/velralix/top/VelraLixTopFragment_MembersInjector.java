package jp.co.lorrovia.presentation.scenes.velralix.top;

/**
 * Member injector type for the top fragment; its body declares nothing.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class VelraLixTopFragment_MembersInjector implements p4.g_2<VelraLixTopFragment> {
}
