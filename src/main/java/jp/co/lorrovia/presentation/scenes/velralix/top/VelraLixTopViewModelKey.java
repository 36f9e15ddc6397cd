package jp.co.lorrovia.presentation.scenes.velralix.top;

/**
 * Supplies the view model's fully qualified class name as a string key; renaming that class needs
 * this updated.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class VelraLixTopViewModelKey implements dagger.internal.h_2 {

    // Key under which the view model is registered
    @Override
    public final Object get() {
        return "jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopViewModel";
    }

    /**
     * The static block creates one key when the holder class first loads.
     */
    public static final class ViewModelKeyHolder {
        static {
            new VelraLixTopViewModelKey();
        }
    }
}
