package shared.point.sdk.internal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * An image of a campaign shown under the card, read from its URL: a banner fills its frame
 * (cropped), a text image is shown whole. Without a URL the view hides.
 */
public abstract class CampaignImageView extends AppCompatImageView {

    public CampaignImageView(Context context) {
        super(context);
    }

    public CampaignImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CampaignImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImage(@Nullable String url, boolean banner) {
        if (TextUtils.isEmpty(url)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        setScaleType(banner ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
        Glide.with(this).load(url).into(this);
    }
}
