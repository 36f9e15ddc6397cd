/*
 * Hosts the card screen. onCreate adds a CardFragment that carries the reload interval from the
 * launching intent, and showTaskFragment and removeTaskFragment add or drop a CardTaskFragment by
 * tag beside it. dispatchTouchEvent filters out multi-finger touches and touches that start too
 * soon after the last one, before they reach any view. onPause stamps lPauseTime and clears
 * resumed; onResume compares that stamp with the SDK close interval to finish the activity after a
 * long background stay, then sets resumed for isActivityResumed. showExplainDialog either closes
 * the screen or clears every other fragment so only the explain dialog stays.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import dpoint.sdk.internal.core.util.SdkLog;
import android.util.Log;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.ixvano.android.dpointsdk.dialog.ExplainDialogFragment;
import com.ixvano.android.dpointsdk.fragment.CardFragment;
import com.ixvano.android.dpointsdk.fragment.CardTaskFragment;

import dpoint.sdk.internal.core.ResourceIds;
import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.ui.contract.ActivityPresenter;
import dpoint.sdk.internal.core.ui.contract.CardActivityPresenter;
import dpoint.sdk.internal.core.util.BackgroundCloseChecker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** dポイントカード Activity */
public class CardActivity extends FragmentActivity {

    /**
     * Every fragment tag and extra key below is this simple class name plus a suffix.
     */
    public static final String TAG = CardActivity.class.getSimpleName();
    public static final String EXTRA_INTERVAL = TAG + "_002";
    public static final String CARD_FRAGMENT_TAG = TAG + "_003";
    public static final String EXPLAIN_DIALOG_TAG = TAG + "_004";
    public static final String TASK_FRAGMENT_TAG = TAG + "_005";

    public final ActivityPresenter presenter = new CardActivityPresenter(this);
    /**
     * Wall-clock time in milliseconds of the last onPause. It is 0 until the first pause, which
     * makes onResume skip the background-close check.
     */
    public long lPauseTime;
    /**
     * True from onResume until onPause; isActivityResumed returns it.
     */
    public boolean resumed;

    /**
     * Down time of the last gesture that dispatchTouchEvent let through. Gestures that start less
     * than 500 ms after it are dropped.
     */
    public long lastTouchTime = 0L;

    /** dispatchTouchEvent */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {

        //スクリーンに表示されている指の数 > 1 ⇒ マルチタップ
        if (event.getPointerCount() > 1) {
            SdkLog.println(Log.DEBUG, TAG, "this event multi tap:");
            // Returning true consumes the event, so no view receives any event that has more than
            // one pointer.
            return true;
        }

        //誤動作と判断されるイベント( 前回発生したイベントとの間隔が 500ms 未満)
        if (event.getDownTime() != lastTouchTime && event.getDownTime() - lastTouchTime < Long.parseLong("500")) {
            SdkLog.println(Log.DEBUG, TAG, "this event mey be mistake");
            return true;
        }
        // Every event of one gesture shares its down time. Once the DOWN event passes, the
        // following MOVE and UP events equal lastTouchTime and skip the interval test. A rejected
        // gesture is never stored, so all of its events keep failing. Example: an accepted down at
        // 1000 ms and a next down at 1300 ms give 300 < 500, so that whole gesture is dropped; a
        // down at 1600 ms gives 600 and passes.
        lastTouchTime = event.getDownTime();

        return super.dispatchTouchEvent(event);
    }

    /** 中間画面を表示します。 */
    public void showTaskFragment() {
        // Only one task fragment is kept; a call while one is attached does nothing.
        CardTaskFragment taskFragment = getTaskFragment();
        if (taskFragment != null) {
            return;
        }

        taskFragment = new CardTaskFragment();
        // The fragment is added without a container view id and is found later only through
        // TASK_FRAGMENT_TAG.
        getSupportFragmentManager().beginTransaction().add(taskFragment, TASK_FRAGMENT_TAG).commit();
    }

    public CardTaskFragment getTaskFragment() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(TASK_FRAGMENT_TAG);
        if (fragment instanceof CardTaskFragment) {
            return (CardTaskFragment) fragment;
        }
        return null;
    }

    /** 中間画面を非表示にします。 */
    public void removeTaskFragment() {
        // Does nothing when no task fragment is attached.
        final CardTaskFragment taskFragment = getTaskFragment();
        if (taskFragment == null) {
            return;
        }

        getSupportFragmentManager().beginTransaction().remove(taskFragment).commit();
    }

    /**
     * ExplainDialogFragmentを表示する。
     * */
    public void showExplainDialog() {
        // When the member info needs no explanation, the card screen just closes, and
        // overridePendingTransition(0, 0) turns off the exit animation.
        if (!SdkContext.instance.getMemberInfo().isExplainRequired()) {
            SdkLog.println(Log.DEBUG, TAG, "finish card activity");
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        final FragmentManager manager = getSupportFragmentManager();
        final Fragment explainDialog = manager.findFragmentByTag(EXPLAIN_DIALOG_TAG);
        final List<Fragment> fragmentList = manager.getFragments();
        // One transaction both removes the other fragments and adds or keeps the dialog, so both
        // changes take effect together.
        final FragmentTransaction transaction = manager.beginTransaction();
        // ExplainDialog以外のフラグメントを削除する.
        for (final Fragment fragment : fragmentList) {
            if(fragment != null) {
                if (!(fragment instanceof ExplainDialogFragment)) {
                    transaction.remove(fragment);
                }
            }
        }
        if (explainDialog == null) {
            // show(transaction, tag) adds the dialog and commits this same transaction, so no
            // separate commit is needed on this branch.
            new ExplainDialogFragment().show(transaction, EXPLAIN_DIALOG_TAG);
        } else {
            SdkLog.println(Log.DEBUG, TAG, "already exits explain dialog fragment");
            // The existing dialog is kept because the loop skipped it, and only the removals are
            // committed.
            transaction.commit();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkLog.start(TAG, ".onCreate: State:" + savedInstanceState + " :");
        setContentView(ResourceIds.LayoutIds.activity_sdk_card);
        // Fragments are set up only on a fresh start; after recreation the fragment manager
        // restores them.
        if (savedInstanceState == null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(CARD_FRAGMENT_TAG);
            //新規CardFragment生成の場合フラグ
            boolean isNewFragment = false;
            //カードのリロード間隔
            int reloadInterval = 300;
            if (fragment == null) {
                if (getIntent() != null) {
                    // The interval is 300 when the intent has no EXTRA_INTERVAL. It reaches
                    // CardFragment only through the ARG_RELOAD_INTERVAL argument.
                    reloadInterval = getIntent().getIntExtra(EXTRA_INTERVAL, reloadInterval);
                }
                isNewFragment = true;
                fragment = new CardFragment();
                final Bundle bundle = new Bundle();
                bundle.putInt(CardFragment.ARG_RELOAD_INTERVAL, reloadInterval);
                fragment.setArguments(bundle);
            }
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (isNewFragment) {
                SdkLog.println(Log.DEBUG, TAG, ".showCardFragment: isNewFragment.");
                transaction.add(ResourceIds.ViewIds.dpoint_card_container, fragment, CARD_FRAGMENT_TAG);
                // The transition animation is turned off only on the path that adds a new card
                // fragment.
                overridePendingTransition(0, 0);
            } else {
                transaction.show(fragment);
            }
            transaction.commit();
        } else {
            //SDK強制終了時の対応
            if(SdkContext.instance == null) {
                // On recreation with no SDK context left, the activity finishes instead of
                // rebuilding its screen.
                SdkLog.println(Log.WARN, TAG, "sdk was removed");
                finish();
            }
        }

        // 8.0の場合だけ既存の向きに従う。
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Every API level except 26 (Android 8.0) locks the screen to portrait. On 26 the
            // requested orientation is left unchanged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        SdkLog.end(TAG, ".onCreate:");
    }

    /** アクティビティ終了時に呼び出されるイベントメソッド。 */
    @Override
    public void onDestroy(){
        if(SdkContext.instance != null) {
            // The SDK context is told about the destruction, unless it has already been cleared.
            SdkContext.instance.onActivityDestroyed();
        }
        super.onDestroy();
    }

    /** アクティビティレジューム時に呼び出されるイベントメソッド。 */
    @Override
    public void onResume() {
        super.onResume();

        final long pauseTime = lPauseTime;

        boolean isClose = false;
        // Close interval in milliseconds. A value of zero or less turns the background close off.
        final long delta = SdkContext.instance.getCloseInterval();
        if (delta > 0 && pauseTime > 0) {
            final long pause = System.currentTimeMillis() - pauseTime;

            // Example: an interval of 60000 and a pause that ended 90000 ms after lPauseTime give
            // 90000 >= 60000, so the activity finishes.
            isClose = (pause >= delta);
            SdkLog.println(Log.DEBUG, BackgroundCloseChecker.class.getSimpleName(),
                    "setting interval:" + delta + " pause time:" + pause);
            if (isClose) {
                SdkLog.println(Log.INFO, BackgroundCloseChecker.class.getSimpleName(),
                        " activity will finish");
            }
        }

        if (isClose) {
            // 中断時間が設定値を超えた場合にはActivityを終了する.
            finish();
        }

        // resumed becomes true even when finish() was just called above.
        resumed = true;
    }

    /** アクティビティポーズ時に呼び出されるイベントメソッド。 */
    @Override
    public void onPause() {
        super.onPause();
        // Stored for the background-close check in the next onResume.
        lPauseTime = System.currentTimeMillis();
        resumed = false;
    }

    /**
     * CardFragment取得メソッド
     *
     * @return CardFragment
     */
    @Nullable
    public CardFragment getCardFragment() {
        // Returns null when no fragment has the tag or when that fragment is of another type.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(CARD_FRAGMENT_TAG);
        if (fragment instanceof CardFragment) {
            return (CardFragment) fragment;
        } else {
            return null;
        }
    }

    /**
     * dPointSDKで使用しているActivityのPresenterを取得する。
     */
    @NonNull
    public ActivityPresenter getPresenter() {
        return this.presenter;
    }

    /** アクティビティレジューム状態を判断します。 */
    public boolean isActivityResumed() {
        // Reports the flag that onResume sets and onPause clears.
        return resumed;
    }
}
