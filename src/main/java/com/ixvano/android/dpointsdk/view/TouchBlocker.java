package com.ixvano.android.dpointsdk.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * タッチイベントを消費して止める
 */
public class TouchBlocker implements View.OnTouchListener {

    /**
     * タッチ処理をとめるイベント
     *
     * @param v     画面view
     * @param event MotionEvent
     * @return 常にtrue（イベントを消費する）
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so the view's own touch and click handling never sees
        // it.
        return true;
    }
}
