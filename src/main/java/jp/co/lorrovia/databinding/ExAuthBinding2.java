/*
 * Holds the views of an external-authentication form (a logo, a frame and three text fields) and a
 * bindable security-info model. The subclass implements setExAuthModel, while this class stores
 * the views once and exposes the model field through getExAuthModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormSecurityInfoUiModel;
import jp.co.evtevan.jetpack.ui.textfields.LDITextField;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

/**
 * 外部認証のビューバインディングクラスです。
 */
public abstract class ExAuthBinding2 extends ViewDataBinding {

    /**
     * ロゴ画像
     */
    @NonNull
    public final LDIImageView logo;

    /**
     * フレーム
     */
    @NonNull
    public final FrameLayout frame;

    /**
     * 1つ目の入力フィールド
     */
    @NonNull
    public final LDITextField firstField;

    /**
     * 2つ目の入力フィールド
     */
    @NonNull
    public final LDITextField secondField;

    /**
     * 3つ目の入力フィールド
     */
    @NonNull
    public final LDITextField thirdField;

    /**
     * 登録フォームのセキュリティ情報
     */
    @Bindable
    public RegisterFormSecurityInfoUiModel mExAuthModel;

    /**
     * コンストラクタです。
     *
     * @param bindingComponent Binding Component
     * @param view 対象のView
     * @param logo ロゴ画像
     * @param frame フレーム
     * @param firstField 1つ目の入力フィールド
     * @param secondField 2つ目の入力フィールド
     * @param thirdField 3つ目の入力フィールド
     */
    public ExAuthBinding2(Object bindingComponent, View view, LDIImageView logo, FrameLayout frame, LDITextField firstField, LDITextField secondField, LDITextField thirdField) {
        // The zero means no local fields are observed, so the base class watches no changes inside
        // the model.
        super(bindingComponent, view, 0);
        // Each view reference is final and assigned only here, so using a different view means
        // building a new binding.
        this.logo = logo;
        this.frame = frame;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
    }

    /**
     * 登録フォームのセキュリティ情報をセットします。
     *
     * @param exAuthModel 登録フォームのセキュリティ情報
     */
    public abstract void setExAuthModel(@Nullable RegisterFormSecurityInfoUiModel exAuthModel);

    /**
     * Returns mExAuthModel directly. It is null until a value is assigned, and nothing here checks
     * the value.
     */
    @Nullable
    public RegisterFormSecurityInfoUiModel getExAuthModel() {
        return mExAuthModel;
    }
}
