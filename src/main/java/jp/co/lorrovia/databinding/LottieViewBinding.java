/*
 * Holds one LottieAnimationView, passed in as animation and stored as animationView; nothing is
 * observed by ViewDataBinding, since it is given a count of 0.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie アニメーションを持つレイアウトのバインディングクラス
 */
public abstract class LottieViewBinding extends ViewDataBinding {

    /**
     * Lottie アニメーションビュー
     */
    @NonNull
    public final LottieAnimationView animationView;

    public LottieViewBinding(Object bindingComponent, View root, LottieAnimationView animation) {
        super(bindingComponent, root, 0);
        this.animationView = animation;
    }
}
