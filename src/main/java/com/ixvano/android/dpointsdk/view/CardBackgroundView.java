/*
 * Layout that plays the card's appear and disappear animations and then hands control to the
 * campaign view or the card fragment. showCard drives the public progress field from 0 to 1 and
 * then from 1 to 2 through setProgress, and dispatchDraw reads that field to paint a white rounded
 * rectangle over, or instead of, the children. hideCard runs the hide_card animator on this view,
 * and on the campaign view too when it is visible, then asks the activity to show its explain
 * dialog. The fragment and campaignView fields are set by showCard and read later by both end
 * listeners.
 */
package com.ixvano.android.dpointsdk.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import com.ixvano.android.dpointsdk.activity.CardActivity;
import com.ixvano.android.dpointsdk.fragment.CardFragment;

import shared.point.sdk.internal.ResourceIds;
import shared.point.sdk.internal.widget.ShowCampaignListener;

/**
 * CardBackgroundView
 * カードの背景のview
 */
public class CardBackgroundView extends RelativeLayout {

    public Paint paint;
    public RectF rect;
    /**
     * Starts at 2, the resting value at which dispatchDraw draws only the children, so a view
     * never passed through showCard looks normal.
     */
    public float progress = 2F;
    public float cornerRadius;
    public CardFragment fragment;
    public View campaignView;

    /**
     * コードから生成する場合に使用されます。
     *
     * @param context アプリケーションの実行状態にアクセスするための主なエントリポイント
     */
    public CardBackgroundView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * スタイルを指定して生成する場合に使用されます。
     *
     * @param context   アプリケーションの実行状態にアクセスするための主なエントリポイント
     * @param attrs     AttributeSet
     * @param defStyle  定義されたスタイル
     */
    public CardBackgroundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    /**
     * コンテキストに基づいてxmlのインフレートに使用されます。
     *
     * @param context   アプリケーションの実行状態にアクセスするための主なエントリポイント
     * @param attrs     ビューとそのタグで定義されている属性のコレクションです
     */
    public CardBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * カードが隠れる
     */
    public void hideCard() {
        Animator hide1 = AnimatorInflater.loadAnimator(getContext(), ResourceIds.AnimatorIds.hide_card);
        hide1.setTarget(this);
        Animator hide2 = null;
        // The campaign view is animated together with the card only when it is visible; otherwise
        // only this view is hidden.
        if (campaignView != null && campaignView.getVisibility() == View.VISIBLE) {
            hide2 = AnimatorInflater.loadAnimator(getContext(), ResourceIds.AnimatorIds.hide_card);
            hide2.setTarget(campaignView);
        }
        AnimatorSet set = new AnimatorSet();
        //リスナーを設置する
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 説明文表示
                if (null == fragment) {
                    return;
                }
                if (!fragment.isResumed()) {
                    return;
                }
                if (fragment.getActivity() != null) {
                    ((CardActivity) fragment.getActivity()).showExplainDialog();
                }
            }
        });
        if (hide2 != null) {
            set.play(hide1).with(hide2);
        } else {
            set.play(hide1);
        }
        set.start();
    }

    /**
     * カードが表れる
     *
     * @param fragment     CardFragment
     * @param campaignView キャンペーンView
     */
    public void showCard(CardFragment fragment, View campaignView) {
        this.campaignView = campaignView;
        this.fragment = fragment;
        // The "progress" name makes ObjectAnimator call setProgress by reflection; the first phase
        // grows the card over 300 ms, and the second fades the overlay over 600 ms with
        // acceleration.
        ObjectAnimator sexpand = ObjectAnimator.ofFloat(this, "progress", 0, 1F);
        sexpand.setDuration(300);
        // setProgress does not redraw, so both animators share updateListener to invalidate the
        // view on every frame.
        sexpand.addUpdateListener(updateListener);
        ObjectAnimator shrink = ObjectAnimator.ofFloat(this, "progress", 1F, 2F);
        shrink.setDuration(600);
        shrink.setInterpolator(new AccelerateInterpolator());
        shrink.addUpdateListener(updateListener);
        AnimatorSet set = new AnimatorSet();
        //リスナーを設置する
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // If the campaign view is waiting invisible, it is made visible with the
                // show_campaign fade and ShowCampaignListener takes over; otherwise the fragment
                // is told at once that the card is shown.
                if (null != CardBackgroundView.this.campaignView
                        && CardBackgroundView.this.campaignView.getVisibility() == View.INVISIBLE
                        && CardBackgroundView.this.campaignView != null) {
                    //領域Bの表示
                    CardBackgroundView.this.campaignView.setVisibility(View.VISIBLE);
                    Context context = getContext();
                    Animator fadeIn = AnimatorInflater.loadAnimator(context, ResourceIds.AnimatorIds.show_campaign);
                    fadeIn.setTarget(CardBackgroundView.this.campaignView);
                    fadeIn.addListener(new ShowCampaignListener(CardBackgroundView.this));
                    fadeIn.start();
                } else {
                    if (null != CardBackgroundView.this.fragment) {
                        CardBackgroundView.this.fragment.onCardShown();
                    }
                }
            }
        });
        // shrink starts only after sexpand has ended.
        set.play(shrink).after(sexpand);
        set.start();
    }

    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator updatedAnimation) {
            invalidate();
        }
    };

    /**
     * Paint初期化
     */
    public final void initPaint() {
        cornerRadius = getResources().getDimension(ResourceIds.DimenIds.card_corner_width);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        rect = new RectF();
        int sdkInt = Build.VERSION.SDK_INT;
    }

    /**
     * カードを取得時のdraw
     *
     * @param canvas Canvas
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Above 1, the children are drawn first and any rectangle is painted on top of them; at
        // exactly 2 nothing more is drawn. At 1 or below the children are skipped, so only the
        // rectangle shows.
        if (progress > 1) {
            super.dispatchDraw(canvas);
            if (progress == 2) {
                return;
            }
        }

        float scale = 1;
        float alpha = 255;
        float w = getWidth();
        float h = getHeight();
        float r = cornerRadius;
        float offX = 0;
        float offY = 0;
        // Growth phase: scale goes from 0.8 to 1 and alpha from 127.5 to 255, and the rectangle is
        // centred by shifting it by half the lost size. For example, progress 0.5 on a 1000 by 600
        // view gives scale 0.9 and alpha 191.25, rounded up to 192, with a 900 by 540 rectangle at
        // offset 50, 30.
        if (progress < 1) {
            scale = 0.8f + 0.2f * progress;
            alpha = 255 * (0.5f + progress * 0.5f);
            w *= scale;
            h *= scale;
            r *= scale;
            offX = (1 - scale) * (getWidth() >> 1);
            offY = (1 - scale) * (getHeight() >> 1);
        } else {
            if (progress > 1 && progress < 2) {
                // Fade phase: alpha falls linearly; for example, progress 1.5 gives 127.5, painted
                // as 128 over the children already drawn.
                alpha = 255 * (2 - progress);
            }
        }
        int alphaInt = (int) Math.ceil(alpha);
        paint.setAlpha(alphaInt);

        rect.set(offX, offY, w + offX, h + offY);
        int sdkInt = Build.VERSION.SDK_INT;
        canvas.drawRoundRect(rect, r, r, paint);
    }

    @Keep
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
