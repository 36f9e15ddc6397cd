/*
 * Binds a recipient information block made of two nested TextViewModelBinding items and one
 * bindable recipient UI model. Each item is itself a binding, so its views are reached through
 * firstItem or secondItem. The model is written by a subclass setter and returned unchanged by
 * getCommonModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixRecipientUiModel;

/**
 * 受取人情報のレイアウトに対応するバインディングクラスです(Data Binding で自動生成されます)。
 */
public abstract class VelraLixCommonBinding3 extends ViewDataBinding {

    /**
     * モデルです。
     */
    @Bindable
    public VelraLixRecipientUiModel mCommonModel;

    /**
     * 1つ目の項目を表します。
     */
    @NonNull
    public final TextViewModelBinding firstItem;

    /**
     * 2つ目の項目を表します。
     */
    @NonNull
    public final TextViewModelBinding secondItem;

    public VelraLixCommonBinding3(final Object bindingComponent, final View root,
                                          final TextViewModelBinding firstItem,
                                          final TextViewModelBinding secondItem) {
        // Two observed-field slots are reserved in ViewDataBinding.
        super(bindingComponent, root, 2);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    /**
     * Abstract; a null model is accepted and then read back as null.
     */
    public abstract void setCommonModel(@Nullable VelraLixRecipientUiModel commonModel);

    @Nullable
    public VelraLixRecipientUiModel getCommonModel() {
        return mCommonModel;
    }
}
