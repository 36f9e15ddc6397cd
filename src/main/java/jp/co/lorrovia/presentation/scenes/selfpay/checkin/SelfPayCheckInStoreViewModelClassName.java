package jp.co.lorrovia.presentation.scenes.selfpay.checkin;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class SelfPayCheckInStoreViewModelClassName implements h_2 {
    /**
     * The name is held as a plain string and must change if SelfPayCheckInStoreViewModel is moved
     * or renamed.
     */
    @Override
    public final Object get() {
        return "jp.co.lorrovia.presentation.scenes.selfpay.checkin.SelfPayCheckInStoreViewModel";
    }

    public static final class SelfPayCheckInStoreViewModelClassNameHolder {
        static {
            new SelfPayCheckInStoreViewModelClassName();
        }
    }
}
