/*
 * Holds the views of a home-screen campaign item (one image, four tags and one text view) plus a
 * bindable campaign model that a concrete subclass binds through setCampaign. The constructor only
 * stores the given views, and getCampaign reads the public mCampaign field back.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.home.campaign.HomeCampaignItemUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * ホーム画面のキャンペーンのビューバインディングクラスです。
 */
public abstract class CampaignBinding extends ViewDataBinding {

    /**
     * ホーム画面キャンペーンの画像
     */
    @NonNull
    public final LDIImageView image;

    /**
     * 1つ目のホーム画面キャンペーンタグ
     */
    @NonNull
    public final LDIRoundedM firstTag;

    /**
     * 2つ目のホーム画面キャンペーンタグ
     */
    @NonNull
    public final LDIRoundedM secondTag;

    /**
     * 3つ目のホーム画面キャンペーンタグ
     */
    @NonNull
    public final LDIRoundedM thirdTag;

    /**
     * 4つ目のホーム画面キャンペーンタグ
     */
    @NonNull
    public final LDIRoundedM fourthTag;

    /**
     * ホーム画面キャンペーンの名称
     */
    @NonNull
    public final LDITextView description;

    /**
     * ホーム画面キャンペーン情報
     */
    @Bindable
    public HomeCampaignItemUiModel mCampaign;

    /**
     * コンストラクタです。
     *
     * @param bindingComponent Binding Component
     * @param view 対象のView
     * @param image ホーム画面キャンペーンの画像
     * @param firstTag 1つ目のホーム画面キャンペーンタグ
     * @param secondTag 2つ目のホーム画面キャンペーンタグ
     * @param thirdTag 3つ目のホーム画面キャンペーンタグ
     * @param fourthTag 4つ目のホーム画面キャンペーンタグ
     * @param description ホーム画面キャンペーンの名称
     */
    public CampaignBinding(Object bindingComponent, View view, LDIImageView image, LDIRoundedM firstTag, LDIRoundedM secondTag, LDIRoundedM thirdTag, LDIRoundedM fourthTag, LDITextView description) {
        // The zero tells the data-binding base class that this layout observes no local fields, so
        // it registers no field-change listeners.
        super(bindingComponent, view, 0);
        // Each view field is final and set only here, from views the caller has already found in
        // the inflated layout; the @NonNull marks depend on the caller passing non-null views.
        this.image = image;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.thirdTag = thirdTag;
        this.fourthTag = fourthTag;
        this.description = description;
    }

    /**
     * ホーム画面キャンペーン情報をセットします。
     *
     * @param campaign ホーム画面キャンペーン情報
     */
    public abstract void setCampaign(@Nullable HomeCampaignItemUiModel campaign);

    /**
     * Returns mCampaign as it stands, without a copy or a rebind, so it is null until something
     * assigns the field.
     */
    @Nullable
    public HomeCampaignItemUiModel getCampaign() {
        return mCampaign;
    }
}
