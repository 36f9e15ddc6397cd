/*
 * Binds one MyBox list row for a trial coupon: a root layout, a check box, a divider, two
 * ConstraintLayout Groups, an icon, pink and blue labels, four status views and three texts. Two
 * bindable inputs drive it, the row's list item model and a trial coupon tag model. The Group
 * fields act on sets of views together, since a ConstraintLayout Group applies its visibility to
 * every view it references. Views are fixed at construction; the models are written by subclass
 * setters and read back by the getters.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponTagUiModel;
import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxItemUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelPink;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatus;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * MyBox のお試しクーポン項目のレイアウトのバインディングクラスです (Data Binding で自動生成されます)。
 */
public abstract class MyBoxTrialCouponBinding extends ViewDataBinding {

    /**
     * MyBoxのリストアイテムモデルです。
     */
    @Bindable
    public MyBoxItemUiModel mListModel;

    /**
     * お試しクーポンのタグモデルです。
     */
    @Bindable
    public TrialCouponTagUiModel mTrialTag;

    /**
     * レイアウトです。
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * チェックボックスです。
     */
    @NonNull
    public final LDICheckBox checkBox;

    /**
     * 区切り線です。
     */
    @NonNull
    public final View divider;

    /**
     * グループ1です。
     */
    @NonNull
    public final Group groupOne;

    /**
     * グループ2です。
     */
    @NonNull
    public final Group groupTwo;

    /**
     * アイコン画像です。
     */
    @NonNull
    public final LDIImageView iconImage;

    /**
     * ピンクラベル1です。
     */
    @NonNull
    public final LDILabelPink labelPink;

    /**
     * ピンクラベル2です。
     */
    @NonNull
    public final LDILabelPink labelPinkTwo;

    /**
     * ステータス1です。
     */
    @NonNull
    public final LDIStatus statusOne;

    /**
     * 青ラベルです。
     */
    @NonNull
    public final LDILabelBlue labelBlue;

    /**
     * ステータス2です。
     */
    @NonNull
    public final LDIStatus statusTwo;

    /**
     * ステータス3です。
     */
    @NonNull
    public final LDIStatus statusThree;

    /**
     * ステータス4です。
     */
    @NonNull
    public final LDIStatus statusFour;

    /**
     * タイトルです。
     */
    @NonNull
    public final LDITextView titleText;

    /**
     * サブタイトルです。
     */
    @NonNull
    public final LDITextView subtitleText;

    /**
     * 詳細です。
     */
    @NonNull
    public final LDITextView detailText;

    /**
     * Parameters are assigned one to one; several share a type (two pink labels, four statuses,
     * three texts), so passing them in a different order still compiles yet attaches the wrong
     * view to a field.
     */
    public MyBoxTrialCouponBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
                                      LDICheckBox checkBox, View divider, Group groupOne, Group groupTwo,
                                      LDIImageView iconImage, LDILabelPink labelPink, LDILabelPink labelPinkTwo,
                                      LDIStatus statusOne, LDILabelBlue labelBlue, LDIStatus statusTwo,
                                      LDIStatus statusThree, LDIStatus statusFour, LDITextView titleText,
                                      LDITextView subtitleText, LDITextView detailText) {
        // No observed-field slots are reserved for this row.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.divider = divider;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.iconImage = iconImage;
        this.labelPink = labelPink;
        this.labelPinkTwo = labelPinkTwo;
        this.statusOne = statusOne;
        this.labelBlue = labelBlue;
        this.statusTwo = statusTwo;
        this.statusThree = statusThree;
        this.statusFour = statusFour;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Abstract; the subclass decides how a new list model, which may be null, is applied to the
     * row's views.
     */
    public abstract void setListModel(@Nullable MyBoxItemUiModel listModel);

    /**
     * Reads the field directly, returning whatever was last stored there, or null if nothing was.
     */
    @Nullable
    public MyBoxItemUiModel getListModel() {
        return mListModel;
    }

    /**
     * Abstract setter for the tag model; a null value is allowed by its annotation.
     */
    public abstract void setTrialTag(@Nullable TrialCouponTagUiModel trialTag);

    @Nullable
    public TrialCouponTagUiModel getTrialTag() {
        return mTrialTag;
    }
}
