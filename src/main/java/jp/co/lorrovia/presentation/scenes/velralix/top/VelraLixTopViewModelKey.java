/*
 * Dagger factory whose get yields the top view model's fully qualified class name as a constant
 * string.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class VelraLixTopViewModelKey implements dagger.internal.Factory {

    // Key under which the view model is registered
    @Override
    public final Object get() {
        return "jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopViewModel";
    }

    public static final class ViewModelKeyHolder {
        static {
            // Runs once when the holder class initializes; the instance is discarded.
            new VelraLixTopViewModelKey();
        }
    }
}
