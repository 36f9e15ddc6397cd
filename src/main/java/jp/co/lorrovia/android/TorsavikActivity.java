/*
 * Shows the instant-win game inside an animated container and swaps between result screens.
 * onCreate opens the win or lose screen depending on TorsavikApi.isAvailable. Each show*Result
 * method posts a sticky TabEnabledEvent, which this activity receives in onSetTabEnabled to toggle
 * the close button and whether back may close the screen. Spin and history requests go through
 * TorsavikApi with listener fields, and onPurchaseResult stores the result and adjusts points.
 * Closing from the button, the back key or the menu runs hideWithAnimation, which finishes only
 * when the out animation ends.
 */
package jp.co.lorrovia.android;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.co.lorrovia.android.databinding.TorsavikBinding;
import jp.co.lorrovia.android.fragment.LoseScreen;
import jp.co.lorrovia.android.fragment.NoStampScreen;
import jp.co.lorrovia.android.fragment.RetryScreen;
import jp.co.lorrovia.android.fragment.WinScreen;
import jp.co.lorrovia.android.view.ResultPopup;
import jp.co.lorrovia.api.helper.torsavik.TorsavikApi;
import jp.co.lorrovia.api.helper.torsavik.TorsavikApi.ResultListener;
import jp.co.lorrovia.api.helper.torsavik.TorsavikApi.SpinListener;
import jp.co.lorrovia.api.helper.torsavik.TorsavikApi.SpinListener.SpinResult;
import jp.co.lorrovia.api.model.torsavik.TorsavikResponse;
import jp.co.lorrovia.entity.torsavik.TorsavikResult;
import jp.co.lorrovia.event.torsavik.TabEnabledEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * インスタントウィンゲーム画面のアクティビティ
 */
public class TorsavikActivity extends BaseActivity {

    /**
     * 結果
     */
    private TorsavikResult torsavikResult;

    /**
     * レイアウト
     */
    TorsavikBinding binding;

    /**
     * 回転結果リスナ
     */
    private SpinListener onSpinResult = this::onPurchaseResult;

    /**
     * 閲覧結果リスナ
     */
    private ResultListener onHistoryResult = this::showResultView;

    /**
     * タブの有効状態
     */
    private boolean tabEnabled = false;

    /**
     * 結果表示
     */
    private ResultPopup resultView;


    /*
    -----------------------------------------------------*
    Activity & LifeCycle
    -----------------------------------------------------*
    */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_torsavik);
        binding.buttonClose.setOnClickListener(this);

        setupToolbar();
        // The content slides in before the first result screen is chosen.
        showInAnimation();

        // The first screen is chosen by TorsavikApi.isAvailable: win if true, lose otherwise.
        if (TorsavikApi.isAvailable()) {
            showWinResult();
        } else {
            showLoseResult();
        }
    }

    /**
     * EventBus に登録します。
     *
     * @see android.app.Activity#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
        // Because onSetTabEnabled is a sticky subscriber, registering delivers the last posted
        // TabEnabledEvent at once, including the one posted from onCreate before registration.
        EventBus.getDefault().register(this);
    }

    /**
     * 完全に画面が非表示になる時に呼び出されます。
     *
     * @see android.app.Activity#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Otherwise the sticky event would outlive this screen and be delivered to the next
        // subscriber when it registers.
        EventBus.getDefault().removeStickyEvent(TabEnabledEvent.class);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // The zero transition arguments remove the system close animation.
        overridePendingTransition(0, 0);
    }

    /**
     * 遷移先の画面から結果 OK で戻った場合、その結果を返して画面を終了します。
     *
     * @param requestCode リクエストコード
     * @param resultCode  リザルトコード
     * @param data        リザルトデータ
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is passed through to the caller, with the same data, and it closes this
        // screen without the out animation; other result codes leave the screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup. Otherwise it closes the screen only while tabEnabled is
        // true, and it does nothing in every other case.
        if (resultView != null) {
            resultView.dismiss();
            resultView = null;
        } else if (tabEnabled) {
            hideWithAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_close) {
            hideWithAnimation();
        }
    }


    /*
    -----------------------------------------------------*
    Option Menu
    -----------------------------------------------------*
    */

    @Override
    protected boolean onOptionSelected(int id) {
        if (R.id.button_selfpay == id) {
            return super.onOptionSelected(id);
        } else {
            // 選択された画面 ID を呼び出し元に返す
            Intent result = new Intent();
            result.putExtra("VIEW_ID", id);
            setResult(RESULT_OK, result);

            // The result is set before the animation, so the caller receives it when finish runs
            // at the end of the animation.
            hideWithAnimation();
            return true;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        boolean success = super.onMenuItemSelected(item);

        // Other items return false, whatever the base call returned.
        if (R.id.button_selfpay == item.getItemId()) {
            return success;
        }

        return false;
    }

    /*
    -----------------------------------------------------*
    Callback
    -----------------------------------------------------*
    */

    /**
     * {@link EventBus} にポストされたタブ状態の変更をリスンします。
     *
     * @param event タブ状態通知イベント
     * @see TabEnabledEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSetTabEnabled(TabEnabledEvent event) {
        // tabEnabled keeps the latest state for onBackPressed. The disabled state hides the close
        // button with INVISIBLE, which keeps its layout space.
        tabEnabled = event.isEnabled();
        if (event.isEnabled()) {
            setCloseEnabled(true);
            binding.buttonClose.setVisibility(View.VISIBLE);
        } else {
            setCloseEnabled(false);
            binding.buttonClose.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 表示アニメーションを開始します。
     */
    private void showInAnimation() {
        binding.contentContainer.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.torsavik_in_animation));
        binding.contentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * ウィンドウの下げるアニメーション
     */
    private void hideWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.torsavik_out_animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // finish runs only when the out animation ends, so the screen stays up while the
                // animation plays.
                TorsavikActivity.this.finish();
            }
        });

        binding.contentContainer.startAnimation(animation);
    }

    /**
     * 結果の表示
     *
     * @param result 結果
     */
    private void showResultView(ResultListener.Result result) {
        hideLoading();
        // A popup appears for RESULT_OK or RESULT_CANCEL; any other result only clears the loading
        // state.
        if (result == ResultListener.Result.RESULT_OK ||
                result == ResultListener.Result.RESULT_CANCEL) {
            // resultView stays set while the popup is open, so the back key can dismiss the popup
            // instead of closing the screen.
            resultView = new ResultPopup(this, binding.popupContainer);
            resultView.show();
        }
    }

    /**
     * インスタントウィン ゲームの制御
     *
     * <p>
     * リクエスト取得の終了を受け取り、結果に応じてポイントを更新し画面を切り替えます.
     * </p>
     *
     * @param spinResult API の結果
     * @param response   受信結果
     */
    private void onPurchaseResult(SpinResult spinResult, TorsavikResponse response) {
        hideLoading();

        // Only SpinResult.RESULT_OK is handled; other results just clear the loading state.
        if (spinResult == SpinResult.RESULT_OK) {
            if (response == null) {
                showErrorDialog();
            } else {
                // インスタントウィンの結果
                torsavikResult = TorsavikApi.fromResponse(response);

                // The response was converted and stored just above, before branching, so the
                // getters reflect it even when neither isRetry nor isLose holds and no screen
                // changes.
                if (response.isRetry()) {
                    // ポイントの変更
                    switch (pointSettings.getPointType()) {
                        // Point type 1 adds the amount to primaryCounter and type 2 adds it to
                        // secondaryCounter; other types change nothing. For example, type 2 with
                        // an amount of 30 raises secondaryCounter by 30.
                        case 1:
                            primaryCounter.addPoints(torsavikResult.getAmount());
                            break;
                        case 2:
                            secondaryCounter.addPoints(torsavikResult.getAmount());
                            break;
                    }
                    // 再試行の場合の処理
                    loadingIndicator.hide();
                    showRetryResult();
                } else if (response.isLose()) {
                    // For a loss the screen is switched before the points are added, the reverse
                    // of the order in the retry branch.
                    showLoseResult();

                    // ポイントの変更
                    switch (pointSettings.getPointType()) {
                        case 1:
                            primaryCounter.addPoints(torsavikResult.getAmount());
                            break;
                        case 2:
                            secondaryCounter.addPoints(torsavikResult.getAmount());
                            break;
                    }
                    loadingIndicator.hide();
                }
            }
        }
    }

    /**
     * タブ状態の変更をポストします。
     *
     * @param isEnabled タブが有効な場合はtrue、それ以外はfalse
     * @see #onSetTabEnabled(TabEnabledEvent)
     */
    private void postSetTabEnabled(boolean isEnabled) {
        TabEnabledEvent event = new TabEnabledEvent();
        event.setEnabled(isEnabled);
        // Posted as sticky so that a subscriber that registers later, including this activity in
        // onStart, still gets the latest state.
        EventBus.getDefault().postSticky(event);
    }


    /*
    -----------------------------------------------------*
    Sub Activities
    -----------------------------------------------------*
    */

    public void startGame() {
        setLoading(false);
        // The spin result comes back through onSpinResult to onPurchaseResult.
        TorsavikApi.requestSpin(this, true, onSpinResult);
    }

    public void showWinResult() {
        // Only the win screen enables the tab state; the retry, lose and no-stamp screens all
        // disable it, which hides the close button and blocks back.
        postSetTabEnabled(true);
        showScreen(WinScreen.create(), 0);
    }

    public void showRetryResult() {
        postSetTabEnabled(false);
        showScreen(RetryScreen.create(), 0);
    }

    public void showLoseResult() {
        postSetTabEnabled(false);
        showScreen(LoseScreen.create(), 0);
    }

    public void showNoStampResult() {
        postSetTabEnabled(false);
        showScreen(NoStampScreen.create(), 0);
    }

    public void showPointHistory() {
        // Each history view sends a "torsavik/point_history" screen view before the request; the
        // reply goes to showResultView.
        Tracker tracker = ((LawsonApplication) getApplication()).getTracker();
        tracker.setScreenName("torsavik/point_history");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        setLoading(false);
        TorsavikApi.requestHistory(this, true, onHistoryResult);
    }


    /*
    -----------------------------------------------------*
    Getter & Utility
    -----------------------------------------------------*
    */

    public TorsavikResult getTorsavikResult() {
        return torsavikResult;
    }

    public void setTorsavikResult(TorsavikResult torsavikResult) {
        this.torsavikResult = torsavikResult;
    }

    public int getStarImage() {
        // Always uses the win drawable set; a missing result counts as 0 stars, which gives the
        // normal star.
        return getWinStarDrawable(getStarCount());
    }

    public int getStarCount() {
        if (torsavikResult == null) return 0;
        return torsavikResult.getStarCount();
    }

    public boolean isWon() {
        if (torsavikResult == null) return false;
        return torsavikResult.isWon();
    }

    /**
     * Uses the stored result's total when there is one; otherwise it reads the counter for point
     * type 1 or 2, and any other type gives 0.
     */
    public int getPointTotal() {
        int total = 0;
        if (torsavikResult != null) {
            total = torsavikResult.getPointTotal();
        } else {
            switch (pointSettings.getPointType()) {
                case 1:
                    total = primaryCounter.getPoints();
                    break;
                case 2:
                    total = secondaryCounter.getPoints();
                    break;
            }
        }
        return total;
    }

    public int getWinStarDrawable(int count) {

        // Thresholds: 5 or more picks gold, 2 to 4 picks silver, and anything lower, including 0
        // or negatives, picks the normal star. For example, a count of 3 gives silver.
        if (count >= 5) {
            return R.drawable.star_gold_starget;
        }

        if (count >= 2) {
            return R.drawable.star_silver_starget;
        }

        return R.drawable.star_normal_starget;
    }

    public int getLoseStarDrawable(int count) {

        // Uses the same thresholds as getWinStarDrawable, with the lose-screen images.
        if (count >= 5) {
            return R.drawable.star_gold_instantwinlose;
        }

        if (count >= 2) {
            return R.drawable.star_silver_instantwinlose;
        }

        return R.drawable.star_normal_instantwinlose;
    }
}
