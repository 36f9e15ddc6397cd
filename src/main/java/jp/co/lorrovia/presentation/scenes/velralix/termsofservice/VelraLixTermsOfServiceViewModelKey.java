package jp.co.lorrovia.presentation.scenes.velralix.termsofservice;

import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Supplies the view model's fully qualified class name as a string key, so renaming that class
 * means updating this string.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class VelraLixTermsOfServiceViewModelKey implements dagger.internal.h_2 {

    // Key under which the view model is registered
    @Override
    public final Object get() {
        return "jp.co.lorrovia.presentation.scenes.velralix.termsofservice.VelraLixTermsOfServiceViewModel";
    }

    /**
     * The static block creates one key instance when the holder class first loads.
     */
    public static final class ViewModelKeyHolder {
        static {
            new VelraLixTermsOfServiceViewModelKey();
        }
    }
}
