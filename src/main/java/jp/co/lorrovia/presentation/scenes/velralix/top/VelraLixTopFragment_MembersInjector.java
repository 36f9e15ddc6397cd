package jp.co.lorrovia.presentation.scenes.velralix.top;

/**
 * Member injector type for the top fragment; its body declares nothing.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class VelraLixTopFragment_MembersInjector implements dagger.MembersInjector<VelraLixTopFragment> {
}
