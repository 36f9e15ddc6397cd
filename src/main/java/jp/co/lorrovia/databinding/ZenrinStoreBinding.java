/*
 * Binding base whose concrete subclass implements setStore. getStore just returns mStore, which is
 * null until it is set. The six view references are final and fixed at construction, and the
 * layout registers zero observed local fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Store search screen with back, forward and close icons, a progress bar, a title and a web view,
 * fed from mStore.
 */
public abstract class ZenrinStoreBinding extends ViewDataBinding {

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView backButton;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView forwardButton;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView closeButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView titleText;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIWebView webView;
    /**
     * Public and null by default, so writing it directly skips the abstract setter.
     */
    @Bindable
    public jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreUiModel mStore;

    /**
     * backButton, forwardButton and closeButton share one type and go by position, so swapping
     * them still compiles. The progress bar, title and web view each have a distinct type.
     */
    public ZenrinStoreBinding(Object _bindingComponent, View _root
        , jp.co.evtevan.jetpack.ui.widget.LDIImageView backButton
        , jp.co.evtevan.jetpack.ui.widget.LDIImageView forwardButton
        , jp.co.evtevan.jetpack.ui.widget.LDIImageView closeButton
        , android.widget.ProgressBar progressBar
        , jp.co.evtevan.jetpack.ui.widget.LDITextView titleText
        , jp.co.evtevan.jetpack.ui.widget.LDIWebView webView
        ) {
        // Zero observed local fields are registered with the base class.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webView = webView;
    }
    public abstract void setStore(@Nullable jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreUiModel store);

    @Nullable
    public jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreUiModel getStore() {
        return mStore;
    }
}
