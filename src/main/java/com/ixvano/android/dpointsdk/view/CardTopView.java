/*
 * Card header view that inflates its own layout, keeps references to its child views and routes
 * their clicks to a single Callbacks listener. Each updateView call feeds a result code, the
 * elapsed-realtime clock and a limit flag into CardStateHolder, then copies visibility, text,
 * colour and icons from the resulting CardState onto the child views, using member data from
 * SdkContext. A CountdownHelper shows the time left until the limit unlock; when it finishes, it
 * starts PointInfoDownloadService and redraws. The limit icon animation runs only after
 * startLimitAnimation, and updateView cancels it before each redraw.
 */
package com.ixvano.android.dpointsdk.view;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.dpointsdk.service.PointInfoDownloadService;

import shared.point.sdk.internal.ResourceIds;
import shared.point.sdk.internal.card.CardState;
import shared.point.sdk.internal.card.ResultCode;
import shared.point.sdk.internal.common.SdkContext;
import shared.point.sdk.internal.member.MemberInfo;
import shared.point.sdk.internal.member.PointFormatter;
import shared.point.sdk.internal.state.CardStateHolder;
import shared.point.sdk.internal.widget.CountdownHelper;
import shared.view.helper.click.ClickBinder;

/**
 * CardTopView
 * カードトップのView
 */
public class CardTopView extends LinearLayout implements CountdownHelper.CountdownCallback {

    public static final String TAG = CardTopView.class.getSimpleName();

    /**
     * Created by a field initializer, so it exists before the constructor runs initView and its
     * first updateView.
     */
    public final CardStateHolder stateHolder =  new CardStateHolder();

    /**
     * Gets this view as its CountdownCallback, so onCountdownFinished is called when the countdown
     * ends.
     */
    public final CountdownHelper countdownHelper =  new CountdownHelper(this);

    public RelativeLayout pointTitleLayout;
    // メッセージ
    public LinearLayout messageLayout;
    // メッセージのテキスト
    public TextView messageText;
    public TextView pointText;
    public TextView pointUnitText;
    public ImageView errorIcon;
    public LinearLayout emptyLayout;
    public FrameLayout realityCheckedMark;
    public FrameLayout pointLimitLayout;
    public LinearLayout limitPointLayout;
    public TextView pointValueText;
    public TextView limitDescriptionText;
    public ImageView limitIcon;
    public ImageView limitStatusIcon;
    public Animator iconAnimator;
    public TextView unlockCountdownText;

    /**
     * Set only by startLimitAnimation and never cleared in this class; until it is set,
     * startIconAnimation does nothing.
     */
    public boolean limitAnimating;

    public Callbacks callbacks;

    @Nullable
    private ResultCode getInitialResultCode() {
        // Gives CLUB_NUMBER_CHANGED only when a member is logged in and the current club number
        // differs from the saved one; TextUtils.equals treats two nulls as equal, so that case
        // gives null.
        ResultCode code = null;
        MemberInfo memberInfo = SdkContext.instance.getMemberInfo();
        if (memberInfo == null) {
            // 未ログインならコードがないので表示しない
            return code;
        }
        if (!TextUtils.equals(memberInfo.getClubNumber(false), memberInfo.getSavedClubNumber())) {
            code = ResultCode.CLUB_NUMBER_CHANGED;
        }
        return code;
    }

    public final void startIconAnimation(@Nullable CardState cardState) {
        if (!limitAnimating) {
            return;
        }
        if (cardState == null || getContext() == null) {
            return;
        }
        // The state decides which animator, if any, applies; the animator is kept in iconAnimator
        // so updateView can cancel it.
        Animator animator = cardState.getLimitIconAnimator(getContext());
        if (animator != null) {
            animator.setTarget(limitIcon);
            animator.start();
            iconAnimator = animator;
        }
    }

    // region Click callbacks

    public final void onLimitIconClick() {
        SdkLog.println(Log.DEBUG, TAG, "onLimitIconClick");
        if (callbacks != null) {
            // Passes the holder's current state so the listener knows which limit state the icon
            // was showing.
            callbacks.onLimitIconClicked(stateHolder.getCurrentState());
        }
    }

    public final void onMessageClick() {
        SdkLog.println(Log.DEBUG, TAG, "onMessageClick");
        if (callbacks != null) {
            callbacks.onMessageClicked();
        }
    }

    // endregion

    @Override
    public void onCountdownFinished() {
        Context context = getContext();
        // Starts the download service to refresh the point data, then redraws at once with no
        // result code and the limit flag read from the callbacks.
        Intent intent = new Intent(context, PointInfoDownloadService.class);
        context.startService(intent);
        updateView(null, null);
    }

    public final void updateCountdown() {
        // Relies on updateView setting the countdown's visibility first; a hidden countdown is
        // never started.
        if (unlockCountdownText.getVisibility() != View.VISIBLE) {
            return;
        }
        countdownHelper.start(SdkContext.instance.getLimitInfo().getUnlockTime(), unlockCountdownText);
    }

    /**
     * ビューの表示を更新する
     *
     * @param resultCode 結果コード
     * @param limited    ポイント制限状態。nullでコールバックから取得する
     */
    public void updateView(@Nullable ResultCode resultCode,
            @Nullable Boolean limited) {
        if (limited == null) {
            // A null flag is read from the callbacks and defaults to false when none are set,
            // which is the case during construction.
            limited = callbacks != null && callbacks.isLimitAvailable();
        }
        // The holder gets the monotonic elapsed-realtime clock, which keeps counting through deep
        // sleep and ignores wall-clock changes.
        stateHolder.update(resultCode, SystemClock.elapsedRealtime(), limited);
        CardState cardState = stateHolder.getCurrentState();
        // If the holder yields no state, the view keeps whatever it showed last.
        if (cardState != null) {
            SdkLog.println(Log.DEBUG, TAG, ".updateView: " + cardState);
            MemberInfo memberInfo = SdkContext.instance.getMemberInfo();
            Context context = getContext();

            // カウントダウンの表示切り替え
            countdownHelper.stop();
            // The previous state's icon animation is cancelled and the rotation reset to 0,
            // because a cancelled animator leaves the icon wherever it stopped.
            if (iconAnimator != null) {
                iconAnimator.cancel();
                limitIcon.setRotation(0);
            }
            pointTitleLayout.setVisibility(cardState.getPointTitleVisibility());

            emptyLayout.setVisibility(cardState.getEmptyVisibility());
            emptyLayout.setContentDescription(cardState.getEmptyDescription(context));

            messageLayout.setVisibility(cardState.getMessageVisibility());
            messageText.setText(cardState.getMessage(context, memberInfo));

            // 保有ポイント
            pointText.setVisibility(cardState.getPointVisibility());
            pointText.setText(cardState.getPointText(context, memberInfo));
            pointText.setTypeface(cardState.getPointTypeface());

            // ポイント単位（pt）
            pointUnitText.setVisibility(cardState.getPointUnitVisibility());

            // エラーアイコン
            errorIcon.setVisibility(cardState.getErrorIconVisibility());

            // 実名特定アイコン
            realityCheckedMark.setVisibility(cardState.getRealityCheckedMarkVisibility(memberInfo));

            // One formatter, built from the same member info, serves both the limit description
            // and the limit icon below.
            PointFormatter formatter = new PointFormatter(memberInfo, getContext());
            // 制限ポイント表示
            pointLimitLayout.setVisibility(cardState.getPointLimitVisibility());
            limitPointLayout.setEnabled(cardState.isLimitPointEnabled());

            // 保有ポイント数
            pointValueText.setText(cardState.getPointValue(context, memberInfo));
            pointValueText.setContentDescription(context
                    .getString(ResourceIds.StringIds.empty_area_description_point_detail));

            // 制限状態テキスト
            limitDescriptionText.setText(cardState.getLimitDescription(formatter));
            limitDescriptionText.setTextColor(cardState.getLimitDescriptionColor(context));
            limitDescriptionText.requestLayout();

            limitStatusIcon.setImageDrawable(cardState.getLimitStatusIcon(context));
            limitIcon.setEnabled(cardState.isLimitIconEnabled());
            limitIcon.setImageDrawable(cardState.getLimitIcon(formatter));
            unlockCountdownText.setVisibility(cardState.getCountdownVisibility());
            // Order matters here: the countdown's visibility is set just above, before
            // updateCountdown checks it, and startIconAnimation runs last, after the old animator
            // was cancelled.
            updateCountdown();
            startIconAnimation(cardState);
        }
    }

    /**
     * Each constructor inflates the layout and performs the first updateView, using
     * getInitialResultCode, before any callbacks can be set.
     */
    public CardTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public CardTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardTopView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * メッセージのクリック処理
     *
     * @param view 対象のView
     */
    public static void forwardMessageClick(CardTopView view) {
        view.onMessageClick();
    }

    /**
     * アイコンのクリック処理
     *
     * @param view 対象のView
     */
    public static void forwardLimitIconClick(CardTopView view) {
        view.onLimitIconClick();
    }

    public final void initView(Context context) {
        SdkLog.start(TAG, ".viewInit:");
        // Clears existing children so a repeated call does not stack a second copy of the layout;
        // inflating with attachToRoot true adds the layout directly into this view.
        removeAllViews();
        View topView = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.view_card_top, this, true);
        pointTitleLayout = topView.findViewById(ResourceIds.ViewIds.rl_point_title);
        messageLayout = topView.findViewById(ResourceIds.ViewIds.ll_card_top_message);
        messageText = topView.findViewById(ResourceIds.ViewIds.tv_card_top_message);
        pointText = topView.findViewById(ResourceIds.ViewIds.card_top_text_point);
        pointUnitText = topView.findViewById(ResourceIds.ViewIds.tv_point_unit);
        errorIcon = topView.findViewById(ResourceIds.ViewIds.iv_icon_point_error);
        emptyLayout = topView.findViewById(ResourceIds.ViewIds.ll_card_top_empty);
        realityCheckedMark = topView.findViewById(ResourceIds.ViewIds.v_reality_checked_mark);
        pointLimitLayout = findViewById(ResourceIds.ViewIds.fl_point_limit);
        limitPointLayout = topView.findViewById(ResourceIds.ViewIds.ll_limit_point);
        pointValueText = topView.findViewById(ResourceIds.ViewIds.tv_point);
        limitDescriptionText = topView.findViewById(ResourceIds.ViewIds.tv_limit_description);
        limitIcon = topView.findViewById(ResourceIds.ViewIds.iv_limit_icon);
        limitStatusIcon = topView.findViewById(ResourceIds.ViewIds.iv_limit_status_icon);
        unlockCountdownText = topView.findViewById(ResourceIds.ViewIds.tv_unlock_countdown);

        // The logo and back button go to their own callbacks; the title, limit-point and empty
        // areas all forward to onMessageClick, and only the limit icon goes to onLimitIconClick.
        ClickBinder.bind((ImageButton) topView.findViewById(ResourceIds.ViewIds.card_top_logo),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SdkLog.println(Log.DEBUG, TAG, "onAcceptanceMark click");
                        if (null != callbacks) {
                            callbacks.onLogoClicked();
                        }
                    }
                });

        ClickBinder.bind(pointTitleLayout,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forwardMessageClick(CardTopView.this);
                    }
                });

        ClickBinder.bind(limitPointLayout,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forwardMessageClick(CardTopView.this);
                    }
                });

        ClickBinder.bind(limitIcon,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forwardLimitIconClick(CardTopView.this);
                    }
                });

        ClickBinder.bind(emptyLayout,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forwardMessageClick(CardTopView.this);
                    }
                });

        //閉じるボタン
        ImageButton backImageButton = topView.findViewById(ResourceIds.ViewIds.card_top_button_back);
        ClickBinder.bind(backImageButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbacks != null) {
                    callbacks.onBackClicked();
                }
            }
        });

        // 初期表示
        updateView(this.getInitialResultCode(), null);

        SdkLog.end(TAG, ".viewInit:");
    }

    /**
     * Stops the countdown without changing its visibility; refreshCountdown restarts it only if
     * the countdown text is visible.
     */
    public void resetCountdown() {
        countdownHelper.stop();
    }

    public void refreshCountdown() {
        updateCountdown();
    }

    /**
     * Enables the limit icon animation for this and every later updateView, and starts it for the
     * current state.
     */
    public void startLimitAnimation() {
        limitAnimating = true;
        startIconAnimation(stateHolder.getCurrentState());
    }

    public CardState getCurrentState() {
        return stateHolder.getCurrentState();
    }

    /**
     * May be set after construction; until then, clicks are ignored and the limit flag counts as
     * false.
     */
    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * isLimitAvailable supplies the limit flag whenever updateView receives null for it.
     */
    public interface Callbacks {

        void onLogoClicked();

        void onBackClicked();

        void onMessageClicked();

        void onLimitIconClicked(@NonNull CardState state);

        boolean isLimitAvailable();

    }
}
