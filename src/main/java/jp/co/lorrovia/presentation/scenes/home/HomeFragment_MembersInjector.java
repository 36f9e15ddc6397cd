package jp.co.lorrovia.presentation.scenes.home;

/**
 * Parameterised on HomeFragment; the body declares no members of its own.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class HomeFragment_MembersInjector implements dagger.MembersInjector<HomeFragment> {
}
