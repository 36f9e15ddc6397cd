package jp.co.lorrovia.presentation.scenes.requestreview.viewmodel;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class RequestReviewViewModelClassName implements h_2 {
    /**
     * The name is held as a plain string and must change if RequestReviewViewModel is moved or
     * renamed.
     */
    @Override
    public final Object get() {
        return "jp.co.lorrovia.presentation.scenes.requestreview.viewmodel.RequestReviewViewModel";
    }

    public static final class RequestReviewViewModelClassNameHolder {
        static {
            new RequestReviewViewModelClassName();
        }
    }
}
