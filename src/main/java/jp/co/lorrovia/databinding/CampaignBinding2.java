/*
 * Holds typed references to the campaign screen's app bar, card, image, progress bar, list,
 * swipe-refresh container and tab bar, together with the bound CampaignViewModel. A concrete
 * subclass implements setViewModel and pushes model values into these views. Callers create that
 * subclass, set the model, then reach the views through the public final fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.lorrovia.presentation.scenes.campaign.CampaignViewModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class CampaignBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LDICardView campaignCard;

  @NonNull
  public final LDIImageView campaignImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only setViewModel is declared, with no getter, so readers use this public field directly; it
   * starts out null.
   */
  @Bindable
  public CampaignViewModel mCampaignViewModel;

  public CampaignBinding2(Object _bindingComponent, View _root,
      AppBarLayout appBar, LDICardView campaignCard, LDIImageView campaignImage,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TabLayout tabLayout) {
    // The 2 is the number of observable fields the base class reserves listener slots for, and
    // every index the subclass registers must stay below it.
    super(_bindingComponent, _root, 2);
    this.appBar = appBar;
    this.campaignCard = campaignCard;
    this.campaignImage = campaignImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable CampaignViewModel viewModel);
}
