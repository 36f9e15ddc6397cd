/*
 * Dagger factory class with Dagger's generated, qualifier and scope metadata annotations; it
 * implements the raw Factory interface, so its get() is declared as returning plain Object.
 */
package jp.co.lorrovia.data.scenes.velralix.api.alcoholsales;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AlcoholSalesApiFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
