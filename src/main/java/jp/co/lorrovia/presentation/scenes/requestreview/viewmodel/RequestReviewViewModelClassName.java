/*
 * A Dagger Factory whose get returns RequestReviewViewModel's fully qualified name, including its
 * viewmodel subpackage, as a string. The nested holder builds one instance in its static
 * initializer.
 */
package jp.co.lorrovia.presentation.scenes.requestreview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RequestReviewViewModelClassName implements Factory {
    @Override
    public final Object get() {
        // A literal, so it must track any move or rename of RequestReviewViewModel.
        return "jp.co.lorrovia.presentation.scenes.requestreview.viewmodel.RequestReviewViewModel";
    }

    public static final class RequestReviewViewModelClassNameHolder {
        static {
            new RequestReviewViewModelClassName();
        }
    }
}
