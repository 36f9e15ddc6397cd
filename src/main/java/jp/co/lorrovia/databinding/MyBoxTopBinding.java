/*
 * Ties an item layout (root ConstraintLayout, an image, a SimpleDraweeView and a title) to a
 * MyBoxBrateTecUiModel. The views are set once in the constructor. The model is set afterwards
 * through setListItemViewModel and returned unchanged by getListItemViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class MyBoxTopBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LDIImageView imageView;

    @NonNull
    public final SimpleDraweeView avatarView;

    @NonNull
    public final LDITextView titleView;

    /**
     * Typed as MyBoxBrateTecUiModel despite the name. It is null until set.
     */
    @Bindable
    public MyBoxBrateTecUiModel mListItemViewModel;

    /**
     * Accepts null, which leaves the getter returning null again.
     */
    public abstract void setListItemViewModel(@Nullable MyBoxBrateTecUiModel listItemViewModel);

    @Nullable
    public MyBoxBrateTecUiModel getListItemViewModel() {
        return mListItemViewModel;
    }

    public MyBoxTopBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LDIImageView imageView, SimpleDraweeView avatarView, LDITextView titleView) {
        // The base class reserves no local observable fields for this binding.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.titleView = titleView;
    }
}
