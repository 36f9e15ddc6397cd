package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.evtevan.jetpack.ui.cards.LDICardView;

/**
 * 共通のカードレイアウトのビューバインディングクラスです。
 */
public abstract class CardBinding extends ViewDataBinding {

    /**
     * カード
     */
    @NonNull
    public final LDICardView card;

    /**
     * コンストラクタです。
     *
     * @param bindingComponent Binding Component
     * @param view 対象のView
     * @param card カード
     */
    public CardBinding(Object bindingComponent, View view, LDICardView card) {
        // The final 0 means this layout tracks no observable fields and binds no variables.
        super(bindingComponent, view, 0);
        this.card = card;
    }
}
