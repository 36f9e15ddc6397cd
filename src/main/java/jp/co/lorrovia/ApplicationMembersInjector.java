package jp.co.lorrovia;

import dagger.internal.r_2;

/**
 * Typed to AndroidApplication, the same type injectApplication receives.
 */
@dagger.internal.e_2
@r_2
public final class ApplicationMembersInjector implements p4.g_2<AndroidApplication> {
}
