package jp.co.lorrovia;

import dagger.internal.QualifierMetadata;

/**
 * Typed to AndroidApplication, the same type injectApplication receives.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class ApplicationMembersInjector implements dagger.MembersInjector<AndroidApplication> {
}
