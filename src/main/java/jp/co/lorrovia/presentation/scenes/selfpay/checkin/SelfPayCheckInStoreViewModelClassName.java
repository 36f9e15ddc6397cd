/*
 * A Dagger Factory whose get returns SelfPayCheckInStoreViewModel's fully qualified name as a
 * string. The nested holder class creates one instance when it is statically initialized.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.checkin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfPayCheckInStoreViewModelClassName implements Factory {
    @Override
    public final Object get() {
        // Held as a literal, so moving or renaming SelfPayCheckInStoreViewModel requires updating
        // it here.
        return "jp.co.lorrovia.presentation.scenes.selfpay.checkin.SelfPayCheckInStoreViewModel";
    }

    public static final class SelfPayCheckInStoreViewModelClassNameHolder {
        static {
            new SelfPayCheckInStoreViewModelClassName();
        }
    }
}
