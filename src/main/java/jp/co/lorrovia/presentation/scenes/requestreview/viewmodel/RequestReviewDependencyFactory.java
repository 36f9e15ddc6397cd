/*
 * A Dagger Factory marked with qualifier and scope metadata; its get never returns, because throw
 * null raises a NullPointerException on each call.
 */
package jp.co.lorrovia.presentation.scenes.requestreview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RequestReviewDependencyFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
