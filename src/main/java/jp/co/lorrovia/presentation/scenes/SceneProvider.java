/*
 * Declares a Dagger factory for the raw Factory interface with empty metadata annotations.
 */
package jp.co.lorrovia.presentation.scenes;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SceneProvider implements dagger.internal.Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
