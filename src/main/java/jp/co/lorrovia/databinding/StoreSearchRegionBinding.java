/*
 * Base binding for a region picker with a toolbar and a root layout, carrying two bindable view
 * models, one for prefectures and one for cities. The setters are abstract, and the getters read
 * the public fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.storesearch.detail.SelectCityViewModel;
import jp.co.lorrovia.presentation.scenes.storesearch.detail.SelectPrefectureViewModel;

public abstract class StoreSearchRegionBinding extends ViewDataBinding {

    /**
     * Read back by getPrefectureViewModel, which returns null until the field is assigned.
     */
    @Bindable
    public SelectPrefectureViewModel prefectureViewModel;

    @Bindable
    public SelectCityViewModel cityViewModel;

    public StoreSearchRegionBinding(Object obj, View view, @NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar) {
        // Reserves two observable local-field slots, which a subclass can register to watch
        // values.
        super(obj, view, 2);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public abstract void setCityViewModel(@Nullable SelectCityViewModel cityViewModel);

    @Nullable
    public SelectCityViewModel getCityViewModel() {
        return cityViewModel;
    }

    public abstract void setPrefectureViewModel(@Nullable SelectPrefectureViewModel prefectureViewModel);

    @Nullable
    public SelectPrefectureViewModel getPrefectureViewModel() {
        return prefectureViewModel;
    }

    @NonNull
    public final Toolbar toolbar;
}
