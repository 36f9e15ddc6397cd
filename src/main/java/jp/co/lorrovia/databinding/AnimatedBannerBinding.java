/*
 * Holds direct references to the five views of an animated banner layout (two images, a title, a
 * subtitle and a Lottie animation) so callers reach them without lookups. It declares no bindable
 * variables and adds no binding logic.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class AnimatedBannerBinding extends ViewDataBinding {
    @NonNull
    public final LDIImageView imageLeft;

    @NonNull
    public final LDIImageView imageRight;

    @NonNull
    public final LDITextView titleView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final LDITextView subtitleView;

    public AnimatedBannerBinding(Object _bindingComponent, View _root, LDIImageView imageLeft, LDIImageView imageRight, LDITextView titleView, LottieAnimationView animation, LDITextView subtitleView) {
        // Passes zero as the count of observed fields, since nothing here is watched for changes.
        super(_bindingComponent, _root, 0);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleView = titleView;
        this.animation = animation;
        this.subtitleView = subtitleView;
    }
}
