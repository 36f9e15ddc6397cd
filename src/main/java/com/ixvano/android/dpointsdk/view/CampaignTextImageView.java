/*
 * Campaign image view whose only addition is loadTextImage, which forwards a possibly null URL to
 * the inherited loadImage with the flag false, where the banner view passes true.
 */
package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import shared.point.sdk.internal.widget.CampaignImageView;

/**
 * キャンペーンのテキストImageView
 */
public class CampaignTextImageView extends CampaignImageView {

    public CampaignTextImageView(Context context) {
        super(context);
    }

    public CampaignTextImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CampaignTextImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * テキスト画像設定
     *
     * @param url テキスト画像URL
     */
    public void loadTextImage(@Nullable String url) {
        loadImage(url, false);
    }
}
