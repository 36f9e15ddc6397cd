/*
 * Dagger factory class for the stock view model, carrying the generated, qualifier metadata and
 * scope metadata annotations.
 */
package jp.co.lorrovia.presentation.scenes.velralix.stock;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VelraLixStockViewModelFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
