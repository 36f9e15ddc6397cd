/*
 * Card container that watches touches for a fast, nearly vertical upward fling and reports it, or
 * hands the whole gesture to its listener. On each ACTION_DOWN, the listener decides through
 * shouldIntercept whether this view takes over. If it does, every event comes to onTouchEvent
 * until ACTION_UP; otherwise events are fed to a GestureDetector whose FlingListener calls
 * onSwipeUp. The fling distance and speed thresholds are scaled by scaledDensity, which is set
 * through setScaledDensity.
 */
package com.ixvano.android.dpointsdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import dpoint.sdk.internal.core.util.SdkLog;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.ixvano.android.dpointsdk.fragment.CardFragment;

import shared.point.sdk.internal.ResourceIds;

import java.util.Locale;

/**
 * CardView
 * カードのviewの管理を行う
 */
public class CardView extends RelativeLayout {

    public static final String TAG = CardFragment.class.getSimpleName();

    public CardListener listener;

    public GestureDetector gestureDetector;

    public float scaledDensity;

    /**
     * Chosen on each ACTION_DOWN and cleared on ACTION_UP in onTouchEvent; with no listener set,
     * it keeps its last value.
     */
    public boolean intercepting;

    /**
     * スクロールリスナー
     */
    public class FlingListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * フリングしたときに呼び出す
         *
         * @param up   スタート位置
         * @param down 移動後の位置
         * @param x    x軸の速度
         * @param y    y軸の速度
         * @return 処理したフラグ
         */
        @Override
        public boolean onFling(MotionEvent up, MotionEvent down, float x, float y) {

            if (down == null || up == null) {
                return false;
            }
            String dbInfo = String.format(Locale.US,
                    "%f, %f - %f, %f  r:%f v:%f",
                    up.getX(),
                    up.getY(),
                    down.getX(),
                    down.getY(),
                    Math.abs((up.getX() - down.getX()) / (up.getY() - down.getY())),
                    y);
            SdkLog.println(Log.DEBUG, TAG, ".onFling: " + dbInfo);
            //傾きの絶対値が0.2より大きい場合は対象外
            if (Math.abs((up.getX() - down.getX()) / (up.getY() - down.getY())) > 0.2f) {
                return false;
            }

            //上にスクロールの場合,
            float k = scaledDensity;
            // Start Y minus end Y is positive for an upward move, and both thresholds scale with
            // density: at scaledDensity 3, the finger must travel more than 240 px up at over 300
            // px/s vertical speed. Before setScaledDensity is called the factor is 0, so any
            // upward, nearly vertical fling qualifies.
            if (up.getY() - down.getY() > k * 80 && Math.abs(y) > k * 100) {
                if (listener != null) {
                    CardView.this.listener.onSwipeUp();
                }
                return true;
            }
            return false;

        }
    }

    /**
     * コードから生成する場合に使用されます。
     *
     * @param context アプリケーションの実行状態にアクセスするための主なエントリポイント
     */
    public CardView(Context context) {
        super(context);
        initGestureDetector(context);
    }

    /**
     * スタイルを指定して生成する場合に使用されます。
     *
     * @param context      アプリケーションの実行状態にアクセスするための主なエントリポイント
     * @param attrs        AttributeSet
     * @param defStyleAttr 定義されたスタイル
     */
    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector(context);
    }

    /**
     * コンテキストに基づいてxmlのインフレートに使用されます。
     *
     * @param context   アプリケーションの実行状態にアクセスするための主なエントリポイント
     * @param attrs     ビューとそのタグで定義されている属性のコレクションです
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public final void initGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new FlingListener());
    }

    public void setOnCardViewListener(CardListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                intercepting = listener.shouldIntercept();
                SdkLog.println(Log.DEBUG, TAG, "onTouchDown mIsIntercept:" + intercepting);
            }
        }
        // When not taking over, the rl_card_view child gets a TouchBlocker that consumes its own
        // touches, and this method returns the detector's result, which becomes true when
        // FlingListener accepts a fling and so steals the gesture.
        if (!intercepting) {
            findViewById(ResourceIds.ViewIds.rl_card_view).setOnTouchListener(new TouchBlocker());
            return gestureDetector.onTouchEvent(ev);
        }
        // Returning true while taking over routes the rest of the gesture to onTouchEvent.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (intercepting) {
            // The flag is cleared only when a listener exists to receive onTouchUp.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (listener != null) {
                    listener.onTouchUp();
                    SdkLog.println(Log.DEBUG, TAG, "onTouchUp");
                    intercepting = false;
                }
            }
            return true;
        }
        return false;
    }

    public void setScaledDensity(float scaledDensity) {
        this.scaledDensity = scaledDensity;
    }

    /**
     * CardListenerリスナーの定義
     * 継承先が実装する必要がある
     */
    public interface CardListener {
        /**
         * タッチイベントを横取りするかどうか
         *
         * @return 横取りする場合true
         */
        boolean shouldIntercept();

        /**
         * 上方向にスワイプされた
         */
        void onSwipeUp();

        /**
         * タッチが離された
         */
        void onTouchUp();
    }
}
