/*
 * Holds the views of one layout: a SwipeRefreshLayout, an AppBarLayout, five image views, a footer
 * button, a Group, a message text view, a ProgressBar and a nested WebProgressBinding. All
 * thirteen arrive through the constructor into final fields, and no variables are bound.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LDIImageView closeImage;

    /**
     * A ConstraintLayout Group applies a visibility change to every view it references at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final LDIButtonFooter footerButton;

    /**
     * The nested binding carries its own progressBar and webView, separate from this class's
     * progressBar field.
     */
    @NonNull
    public final WebProgressBinding includeWebView;

    @NonNull
    public final LDIImageView imageOne;

    @NonNull
    public final LDIImageView imageTwo;

    @NonNull
    public final LDIImageView btnWebBack;

    @NonNull
    public final LDIImageView btnWebNext;

    @NonNull
    public final LDITextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * closeImage and imageOne to btnWebNext are five LDIImageView parameters in a row, so a swap
     * compiles without error. Keep this exact order.
     */
    public RefreshListBinding(Object bindingComponent, View root, AppBarLayout appBar, LDIImageView closeImage, LDIButtonFooter footerButton, LDIImageView imageOne, LDIImageView imageTwo, LDIImageView btnWebBack, LDIImageView btnWebNext, Group group, LDITextView messageText, ProgressBar progressBar, WebProgressBinding includeWebView, SwipeRefreshLayout refreshLayout, ConstraintLayout rootLayout) {
        // Passes 1 as the local field count, matching the single nested binding, includeWebView.
        super(bindingComponent, root, 1);
        this.appBar = appBar;
        this.closeImage = closeImage;
        this.footerButton = footerButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.btnWebBack = btnWebBack;
        this.btnWebNext = btnWebNext;
        this.group = group;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.includeWebView = includeWebView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }
}
