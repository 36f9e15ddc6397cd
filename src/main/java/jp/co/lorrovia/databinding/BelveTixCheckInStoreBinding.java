/*
 * Holds typed references to the check-in store screen's button, image, map, progress bar and three
 * text views, plus two bindable inputs: a view model and a visibility flag. A concrete subclass
 * supplies both abstract setters. The getters only read the public fields back, so they return
 * whatever was last written there. The constructor passes 1 to ViewDataBinding as the number of
 * observable fields the binding tracks.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import jp.co.lorrovia.presentation.scenes.belvetix.checkin.BelveTixCheckInStoreViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * スタンプラリーのチェックイン店舗画面のレイアウトに対応するバインディングクラスです (Data Binding で自動生成されます)。
 *
 * @see BelveTixCheckInStoreViewModel
 */
public abstract class BelveTixCheckInStoreBinding extends ViewDataBinding {

    /**
     * 関連するViewModelです。
     */
    @Bindable
    public BelveTixCheckInStoreViewModel mViewModel;

    /**
     * メインボタンです。
     */
    @NonNull
    public final LDIButtonFilled submitButton;


    /**
     * 画像です。
     */
    @NonNull
    public final LDIImageView imageView;

    /**
     * 地図表示用のビューです。
     */
    @NonNull
    public final MapView mapView;

    /**
     * プログレスバーです。
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * タイトルのテキストです。
     */
    @NonNull
    public final LDITextView titleText;

    /**
     * サブタイトルのテキストです。
     */
    @NonNull
    public final LDITextView subtitleText;

    /**
     * 情報のテキストです。
     */
    @NonNull
    public final LDITextView infoText;

    /**
     * Visibility flag exposed as a bindable property; being a boxed Boolean it can be null as well
     * as true or false, so readers must handle all three cases.
     */
    @Bindable
    public Boolean mIsVisible;

    public BelveTixCheckInStoreBinding(Object bindingComponent, View root, LDIButtonFilled submitButton,
                                            LDIImageView imageView, MapView mapView, ContentLoadingProgressBar progressBar,
                                            LDITextView titleText, LDITextView subtitleText, LDITextView infoText) {
        // The 1 reserves one slot in ViewDataBinding for an observed object, the count of
        // observable fields the binding tracks.
        super(bindingComponent, root, 1);
        this.submitButton = submitButton;
        this.imageView = imageView;
        this.mapView = mapView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
    }

    public abstract void setViewModel(@Nullable BelveTixCheckInStoreViewModel viewModel);

    @Nullable
    public BelveTixCheckInStoreViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setIsVisible(@Nullable Boolean isVisible);

    @Nullable
    public Boolean getIsVisible() {
        return mIsVisible;
    }
}
