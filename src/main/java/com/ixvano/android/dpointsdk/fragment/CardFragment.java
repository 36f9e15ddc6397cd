/*
 * Builds the card from the SDK's stored member info and chosen design, then refreshes the points
 * by asking CardActivity to show its task fragment, which later calls onPointInfoLoaded. A refresh
 * runs at the later of the card appearing (onCardShown) and the fragment resuming. It then repeats
 * on a main-thread handler until onPause removes it. The close button and a swipe up both go to
 * the presenter's close request.
 */
package com.ixvano.android.dpointsdk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvano.android.dpointsdk.activity.CardActivity;
import com.ixvano.android.dpointsdk.datamodel.BaseCardDesignData;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.normal.PointInfoUnit;
import com.ixvano.android.dpointsdk.view.CampaignBannerImageView;
import com.ixvano.android.dpointsdk.view.CardBackgroundView;
import com.ixvano.android.dpointsdk.view.CardView;
import com.point.android.sdk.R;

import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.member.MemberInfo;

/**
 * The d POINT card: club number, points and the chosen design's name over its background, with the campaign banner under it.
 * The points are read through CardTaskFragment once the card has appeared and again every
 * ARG_RELOAD_INTERVAL seconds while it shows; a swipe up or the close button leaves the screen
 * through the activity's presenter (the card fades out first).
 */
public class CardFragment extends Fragment implements CardView.CardListener {
    /**
     * Argument key for the refresh interval in seconds; when missing it is 300, and zero or less
     * means one refresh with no repeat.
     */
    public static final String ARG_RELOAD_INTERVAL = CardFragment.class.getSimpleName() + "_001";

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the refresh posted earlier.
     */
    private final Runnable reload = this::reload;

    private TextView clubNumberText;
    private TextView pointText;
    private TextView messageText;
    private CardBackgroundView backgroundView;
    /**
     * Set once the card has appeared; onResume refreshes only after that.
     */
    private boolean cardShown;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_sdk_card, container, false);
        final CardView cardView = root.findViewById(R.id.card_view);
        cardView.setScaledDensity(getResources().getDisplayMetrics().scaledDensity);
        cardView.setOnCardViewListener(this);
        clubNumberText = root.findViewById(R.id.tv_card_club_number);
        pointText = root.findViewById(R.id.tv_card_point);
        messageText = root.findViewById(R.id.tv_card_message);
        root.findViewById(R.id.card_button_close).setOnClickListener(v -> onSwipeUp());
        final MemberInfo member = SdkContext.instance.getMemberInfo();
        clubNumberText.setText(formatClubNumber(member.getClubNumber()));
        final BaseCardDesignData design = SdkContext.instance.findCardDesign(SdkContext.instance.getCardId());
        ((TextView) root.findViewById(R.id.tv_card_design)).setText(design != null ? design.getTitle() : "");
        // Shows the points already in the member info until the fresh read arrives.
        showPoints(member.getPointInfo());
        backgroundView = root.findViewById(R.id.card_background);
        final CampaignBannerImageView banner = root.findViewById(R.id.iv_card_campaign_banner);
        banner.loadBannerImage(null);
        backgroundView.showCard(this, banner);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming before the card has appeared refreshes nothing; onCardShown starts the first
        // refresh instead.
        if (cardShown) {
            reload();
        }
    }

    /** The card has appeared: its points are read now. */
    public void onCardShown() {
        cardShown = true;
        // While paused, the refresh waits for onResume.
        if (isResumed()) {
            reload();
        }
    }

    /** Fades the card out; the activity then shows its explanation or closes. */
    public void hideCard() {
        backgroundView.hideCard();
    }

    @Override
    public void onPause() {
        // No refresh fires while paused; onResume starts them again.
        handler.removeCallbacks(reload);
        super.onPause();
    }

    private void reload() {
        final int seconds = getArguments() != null ? getArguments().getInt(ARG_RELOAD_INTERVAL, 300) : 300;
        ((CardActivity) requireActivity()).showTaskFragment();
        // Removing first keeps at most one refresh pending when onResume or onCardShown calls this
        // while one is queued.
        handler.removeCallbacks(reload);
        if (seconds > 0) {
            // Multiplied as a long so a large interval cannot overflow int; 300 s gives 300000 ms.
            handler.postDelayed(reload, seconds * 1000L);
        }
    }

    /** Called by CardTaskFragment; null when the points could not be read. */
    public void onPointInfoLoaded(@Nullable PointInfoUnit info) {
        // The view may be gone by the time the task fragment delivers; the result is then dropped.
        if (getView() == null) {
            return;
        }
        // A failed read keeps the club number but replaces the points with the unknown text and
        // shows the error message.
        if (info == null) {
            pointText.setText(R.string.dpoint_sdk_point_unknown);
            messageText.setText(R.string.dpoint_sdk_point_error);
            messageText.setVisibility(View.VISIBLE);
            return;
        }
        showPoints(info);
    }

    private void showPoints(@Nullable PointInfoUnit info) {
        // Unlike onPointInfoLoaded with null, this leaves the message's visibility as it is.
        if (info == null || info.getDPointInfo() == null) {
            pointText.setText(R.string.dpoint_sdk_point_unknown);
            return;
        }
        pointText.setText(getString(R.string.dpoint_sdk_point_format, info.getDPointInfo().getTotalDPoint()));
        // A successful read hides an error message left by an earlier failed one.
        messageText.setVisibility(View.GONE);
    }

    /** "1234567890123456" as "1234 5678 9012 3456". */
    static String formatClubNumber(String number) {
        final StringBuilder sb = new StringBuilder();
        // Null yields an empty string; a space goes before every fourth digit but the first, so
        // "12345" gives "1234 5".
        for (int i = 0; number != null && i < number.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(number.charAt(i));
        }
        return sb.toString();
    }

    @Override
    public boolean shouldIntercept() {
        return false;
    }

    @Override
    public void onSwipeUp() {
        ((CardActivity) requireActivity()).getPresenter().onCloseRequested();
    }

    /**
     * Nothing happens on touch release; only a swipe up is acted on.
     */
    @Override
    public void onTouchUp() {
    }
}
