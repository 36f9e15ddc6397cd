/*
 * Binds the app coupon detail screen: it holds final references to five card views, two
 * ConstraintLayouts, four images, a progress bar, a divider and a set of text views, plus two
 * bindable inputs, a coupon detail UI model and a view model. Every view is fixed in the
 * constructor and never reassigned. Subclasses implement both setters, and the getters return the
 * public fields directly, so a read gives back whatever was last stored there.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailUiModel;
import jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailViewModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * アプリクーポン詳細のレイアウトのバインディングクラス
 */
public abstract class CouponDetailBinding extends ViewDataBinding {

    /**
     * Coupon detail data bound into the layout; unlike the other bindable field here it has no m
     * prefix, and getCouponDetail reads it directly.
     */
    @Bindable
    public AppCouponDetailUiModel couponDetail;

    /**
     * View model for the screen, written through setViewModel and read back by getViewModel.
     */
    @Bindable
    public AppCouponDetailViewModel mViewModel;

    /**
     * 1つ目のカードビュー
     */
    @NonNull
    public final LDICardView cardTop;

    /**
     * 2つ目のカードビュー
     */
    @NonNull
    public final LDICardView cardMiddle;

    /**
     * 3つ目のカードビュー
     */
    @NonNull
    public final LDICardView cardBottom;

    /**
     * 4つ目のカードビュー
     */
    @NonNull
    public final LDICardView cardFooter;

    /**
     * ヘッダーのレイアウト
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * コンテンツのレイアウト
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * 追加のカードビュー
     */
    @NonNull
    public final LDICardView cardExtra;

    /**
     * クーポンタイトル
     */
    @NonNull
    public final LDITextView titleText;

    /**
     * クーポンロゴ画像
     */
    @NonNull
    public final LDIImageView logoImage;

    /**
     * クーポンコンテンツ画像
     */
    @NonNull
    public final LDIImageView mainImage;

    /**
     * クーポン補助画像
     */
    @NonNull
    public final LDIImageView sideImage;

    @NonNull
    public final LDIImageView closeImage;

    /**
     * Plain platform TextView rather than LDITextView, so only the standard TextView API is
     * available on it; codeText, noteText, limitText and usageText share this type.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final LDITextView priceText;

    @NonNull
    public final LDITextView nameText;

    /**
     * Loading indicator; ContentLoadingProgressBar waits briefly before showing and stays visible
     * for a minimum time once shown, so a hide call may not take effect at once.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * Typed only as View, so just generic view properties such as visibility can be set on it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LDITextView statusText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final LDITextView validText;

    @NonNull
    public final TextView limitText;

    @NonNull
    public final TextView usageText;

    @NonNull
    public final LDITextView amountText;

    /**
     * Parameters do not follow the field order: cardExtra comes before contentLayout here, so a
     * new view must be inserted at the matching position in both the parameter list and the
     * assignments.
     */
    public CouponDetailBinding(Object bindingComponent, View root, LDICardView cardTop,
                                  LDICardView cardMiddle, LDICardView cardBottom, LDICardView cardFooter,
                                  ConstraintLayout headerLayout, LDICardView cardExtra, ConstraintLayout contentLayout,
                                  LDITextView titleText, LDIImageView logoImage, LDIImageView mainImage,
                                  LDIImageView sideImage, LDIImageView closeImage, TextView dateText, TextView codeText,
                                  LDITextView priceText, LDITextView nameText, ContentLoadingProgressBar progressBar,
                                  View divider, LDITextView statusText, TextView noteText, LDITextView validText,
                                  TextView limitText, TextView usageText, LDITextView amountText) {
        // One observed-field slot is reserved in ViewDataBinding.
        super(bindingComponent, root, 1);
        this.cardTop = cardTop;
        this.cardMiddle = cardMiddle;
        this.cardBottom = cardBottom;
        this.cardFooter = cardFooter;
        this.headerLayout = headerLayout;
        this.cardExtra = cardExtra;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.mainImage = mainImage;
        this.sideImage = sideImage;
        this.closeImage = closeImage;
        this.dateText = dateText;
        this.codeText = codeText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.divider = divider;
        this.statusText = statusText;
        this.noteText = noteText;
        this.validText = validText;
        this.limitText = limitText;
        this.usageText = usageText;
        this.amountText = amountText;
    }

    /**
     * アプリクーポン詳細データを設定する
     *
     * @param couponDetail セットするアプリクーポン詳細データ
     */
    public abstract void setCouponDetail(@Nullable AppCouponDetailUiModel couponDetail);

    /**
     * Returns the field directly, which is null if nothing has been stored.
     */
    @Nullable
    public AppCouponDetailUiModel getCouponDetail() {
        return couponDetail;
    }

    /**
     * View Model を設定する
     *
     * @param viewModel セットするView Model
     */
    public abstract void setViewModel(@Nullable AppCouponDetailViewModel viewModel);

    @Nullable
    public AppCouponDetailViewModel getViewModel() {
        return mViewModel;
    }
}
