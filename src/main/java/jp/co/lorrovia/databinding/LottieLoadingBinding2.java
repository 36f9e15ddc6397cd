/*
 * Exposes the LottieAnimationView of a loading layout so the animation can be driven through it;
 * the view is fixed at construction and no fields are observed.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie アニメーションを持つレイアウトに対応するバインディングクラスです (Data Binding で自動生成されます)。
 */
public abstract class LottieLoadingBinding2 extends ViewDataBinding {

    /**
     * Lottie アニメーションを再生するコンポーネントです。
     */
    @NonNull
    public final LottieAnimationView animationView;

    public LottieLoadingBinding2(final Object bindingComponent, final View root,
            final LottieAnimationView animationView) {
        super(bindingComponent, root, 0);
        this.animationView = animationView;
    }
}
