/*
 * Holds a fragment layout whose only kept view is a RecyclerView, with a bindable
 * TorsaVikViewModel. The list field is fixed by the constructor, and the model is read back
 * through getTorsaVikViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel;

/**
 * [TorsaVik]懸賞フラグメント画面のレイアウトをホストする。
 */
public abstract class TorsaVikFragmentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written through the abstract setTorsaVikViewModel, which a concrete subclass implements.
   */
  @Bindable
  public TorsaVikViewModel mTorsaVikViewModel;

  /**
   * アイテムレイアウトエリア
   **/
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public TorsaVikFragmentBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // The 1 reserves a single observable-field slot in ViewDataBinding for this layout.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }

  public abstract void setTorsaVikViewModel(@Nullable TorsaVikViewModel torsaVikViewModel);

  @Nullable
  public TorsaVikViewModel getTorsaVikViewModel() {
      // Returns the field as held, which is null before any model is set.
      return mTorsaVikViewModel;
  }
}
