package jp.co.lorrovia.presentation.scenes.splash;

import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class SplashFragmentMembersInjector implements dagger.MembersInjector<SplashFragment> {
}
