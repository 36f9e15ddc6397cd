/*
 * Declares a Dagger factory implementing the raw Factory interface, tagged with Dagger's
 * generated, qualifier and scope metadata annotations, all empty.
 */
package jp.co.lorrovia.domain.scenes.selfpay.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfPayModelProvider implements Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
