/*
 * Declares a Dagger factory for the raw Factory interface, tagged with empty generated, qualifier
 * and scope metadata annotations.
 */
package jp.co.lorrovia.presentation.customscheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomSchemeProvider implements dagger.internal.Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
