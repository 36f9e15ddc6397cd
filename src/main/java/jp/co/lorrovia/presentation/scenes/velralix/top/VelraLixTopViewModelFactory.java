/*
 * Dagger factory class for the top view model, with generated, qualifier and scope annotations.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class VelraLixTopViewModelFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
