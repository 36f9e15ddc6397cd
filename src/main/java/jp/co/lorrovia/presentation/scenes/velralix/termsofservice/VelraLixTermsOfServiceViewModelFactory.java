/*
 * Dagger factory class for the terms-of-service view model, annotated as generated with qualifier
 * and scope metadata.
 */
package jp.co.lorrovia.presentation.scenes.velralix.termsofservice;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VelraLixTermsOfServiceViewModelFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
