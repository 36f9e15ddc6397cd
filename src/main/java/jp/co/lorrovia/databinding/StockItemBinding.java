/*
 * Holds one stock list row (divider, image, a plain separator view, title and subtitle texts) and
 * a bindable date-time model that the subclass binds through setStockItem. The constructor stores
 * the views, and getStockItem reads the model field back.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.stock.VelraLixStockDateTimeUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIDivider;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * 在庫リストのアイテムのビューバインディングクラスです。
 */
public abstract class StockItemBinding extends ViewDataBinding {

    /**
     * 区切り線
     */
    @NonNull
    public final LDIDivider divider;

    /**
     * 画像
     */
    @NonNull
    public final LDIImageView image;

    /**
     * セパレータ
     */
    @NonNull
    public final View separator;

    /**
     * タイトルテキスト
     */
    @NonNull
    public final LDITextView titleText;

    /**
     * サブタイトルテキスト
     */
    @NonNull
    public final LDITextView subtitleText;

    /**
     * 在庫アイテムの表示情報
     */
    @Bindable
    public VelraLixStockDateTimeUiModel mStockItem;

    /**
     * コンストラクタです。
     *
     * @param bindingComponent Binding Component
     * @param view 対象のView
     * @param divider 区切り線
     * @param image 画像
     * @param separator セパレータ
     * @param titleText タイトルテキスト
     * @param subtitleText サブタイトルテキスト
     */
    public StockItemBinding(Object bindingComponent, View view, LDIDivider divider, LDIImageView image, View separator, LDITextView titleText, LDITextView subtitleText) {
        // The zero means the base class observes no local fields for this layout.
        super(bindingComponent, view, 0);
        this.divider = divider;
        this.image = image;
        // separator is typed as a plain View, so without a cast only View methods, such as setting
        // visibility, apply to it.
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * 在庫アイテムの表示情報をセットします。
     *
     * @param stockItem 在庫アイテムの表示情報
     */
    public abstract void setStockItem(@Nullable VelraLixStockDateTimeUiModel stockItem);

    /**
     * Returns mStockItem as stored, which is null until it is set.
     */
    @Nullable
    public VelraLixStockDateTimeUiModel getStockItem() {
        return mStockItem;
    }
}
