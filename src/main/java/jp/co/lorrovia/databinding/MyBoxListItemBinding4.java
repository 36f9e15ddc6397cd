/*
 * Base binding for a campaign-coupon list row. It exposes the row's checkbox, separator, image,
 * title and expiration text, along with one bindable MyBoxCampaignCouponUiModel. The setter is
 * abstract, and getListItemModel just returns the public field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxCampaignCouponUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class MyBoxListItemBinding4 extends ViewDataBinding {

    @Bindable
    public MyBoxCampaignCouponUiModel mListItemModel;

    /**
     * Stores each view in the final field of the same name. super is given 0 observable local
     * fields.
     */
    public MyBoxListItemBinding4(Object obj, View view, LDICheckBox checkBox, View separator, LDIImageView imageView, LDITextView titleText, LDITextView expirationText) {
        super(obj, view, 0);
        this.checkBox = checkBox;
        this.separator = separator;
        this.imageView = imageView;
        this.titleText = titleText;
        this.expirationText = expirationText;
    }

    public abstract void setListItemModel(@Nullable MyBoxCampaignCouponUiModel listItemModel);

    @Nullable
    public MyBoxCampaignCouponUiModel getListItemModel() {
        return mListItemModel;
    }

    @NonNull
    public final LDIImageView imageView;

    @NonNull
    public final LDICheckBox checkBox;

    @NonNull
    public final LDITextView expirationText;

    /**
     * A plain View with no text or image of its own.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final LDITextView titleText;
}
