/*
 * Image view for a campaign banner that either loads a URL through the inherited loadImage or
 * shows a bundled drawable with rounded corners. The rounded version is drawn into a new ARGB_8888
 * bitmap of the same size, and the decoded source bitmap is then recycled.
 */
package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import shared.point.sdk.internal.ResourceIds;
import shared.point.sdk.internal.widget.CampaignImageView;

/**
 * キャンペーンのバナーImageView
 */
public class CampaignBannerImageView extends CampaignImageView {

    public CampaignBannerImageView(Context context) {
        super(context);
    }

    public CampaignBannerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CampaignBannerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * バナー画像に角丸をつけるメソッド
     *
     * @param resId バナー画像のローカルリソースID
     */
    public void setStaticImageDrawable(@DrawableRes int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        Context context = getContext();
        getId();
        // The radius comes from a dimension resource; the eight-value array gives an x and a y
        // radius for each of the four corners, starting top-left and going clockwise, all equal
        // here.
        float corner = context.getResources().getDimension(ResourceIds.DimenIds.campaign_item_text_corner_width);
        float[] radii = new float[]{corner, corner, corner, corner,
                corner, corner, corner, corner};
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // CLAMP would repeat edge pixels outside the bitmap, but the path below covers exactly the
        // bitmap bounds, so the shader paints the source image cut to the rounded outline.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap circleBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleBitmap);

        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                radii,
                Path.Direction.CW);
        canvas.drawPath(path, paint);

        // Once drawn, the source is no longer needed and is recycled to free its pixels; only
        // circleBitmap is handed to the view.
        if (bitmap != circleBitmap) {
            bitmap.recycle();
        }

        setImageBitmap(circleBitmap);
    }

    /**
     * バナー画像のURL設定
     *
     * @param url バナー画像URL
     */
    public void loadBannerImage(@Nullable String url) {
        // Passes true to loadImage, where CampaignTextImageView passes false for the same call.
        loadImage(url, true);
    }
}
