/*
 * Exposes the check box, status labels, divider, image and texts of a list row, plus one bindable
 * MyBoxItemUiModel that a concrete subclass applies through setItem. The class itself only stores
 * the views handed to its constructor and observes no fields, as the zero passed to
 * ViewDataBinding states.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class MyBoxListItemBinding3 extends ViewDataBinding {
    @NonNull
    public final LDICheckBox checkBox;
    @NonNull
    public final LDIStatus status;
    @NonNull
    public final LDILabelBlue labelBlue;
    @NonNull
    public final View divider;
    @NonNull
    public final LDIImageView image;
    @NonNull
    public final LDIStatus statusBadge;
    @NonNull
    public final LDITextView titleText;
    @NonNull
    public final LDITextView captionText;
    @Bindable
    public MyBoxItemUiModel mItem;

    public MyBoxListItemBinding3(Object _bindingComponent, View _root, LDICheckBox checkBox, LDIStatus status, LDILabelBlue labelBlue, View divider, LDIImageView image, LDIStatus statusBadge, LDITextView titleText, LDITextView captionText) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.status = status;
        this.labelBlue = labelBlue;
        this.divider = divider;
        this.image = image;
        this.statusBadge = statusBadge;
        this.titleText = titleText;
        this.captionText = captionText;
    }

    public abstract void setItem(@Nullable MyBoxItemUiModel item);

    @Nullable
    public MyBoxItemUiModel getItem() {
        // Returns mItem as it stands; this class never assigns it, so it is null until a subclass
        // or caller does.
        return mItem;
    }

}
