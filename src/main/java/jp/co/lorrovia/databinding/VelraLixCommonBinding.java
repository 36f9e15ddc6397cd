/*
 * Combines two nested TextViewModelBinding instances, left and right, under one binding that also
 * holds a VelraLixRecipientUiModel set through the abstract setter.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixRecipientUiModel;

public abstract class VelraLixCommonBinding extends ViewDataBinding {

    @Bindable
    public VelraLixRecipientUiModel mCommonViewModel;

    /**
     * A nested binding rather than a view, so its views are reached through its own fields.
     */
    @NonNull
    public final TextViewModelBinding leftView;

    @NonNull
    public final TextViewModelBinding rightView;

    public VelraLixCommonBinding(Object bindingComponent, View root, TextViewModelBinding leftView, TextViewModelBinding rightView) {
        // The 2 reserves two local observable fields in the base class.
        super(bindingComponent, root, 2);
        this.leftView = leftView;
        this.rightView = rightView;
    }

    public abstract void setCommonViewModel(@Nullable VelraLixRecipientUiModel commonViewModel);

    @Nullable
    public VelraLixRecipientUiModel getCommonViewModel() {
        return mCommonViewModel;
    }
}
