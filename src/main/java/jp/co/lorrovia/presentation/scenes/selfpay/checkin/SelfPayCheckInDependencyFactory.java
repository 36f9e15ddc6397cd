/*
 * A Dagger Factory marked with qualifier and scope metadata; get never returns a value, since
 * throw null raises a NullPointerException every call.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.checkin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfPayCheckInDependencyFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
