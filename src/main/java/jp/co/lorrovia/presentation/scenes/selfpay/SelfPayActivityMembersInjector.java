package jp.co.lorrovia.presentation.scenes.selfpay;

import dagger.internal.r_2;

import p4.g_2;

/**
 * No body; the type argument ties it to SelfPayActivity only.
 */
@dagger.internal.e_2
@r_2
public final class SelfPayActivityMembersInjector implements g_2<SelfPayActivity> {
}
