package jp.co.lorrovia.presentation.scenes.selfpay;

import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

/**
 * No body; the type argument ties it to SelfPayActivity only.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class SelfPayActivityMembersInjector implements MembersInjector<SelfPayActivity> {
}
