package dpoint.sdk.internal.core.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.dpointsdk.activity.CardActivity;
import com.ixvano.android.dpointsdk.datamodel.BaseCardDesignData;
import com.ixvano.android.dpointsdk.datamodel.CardDesignGroupData;

import java.util.ArrayList;
import java.util.List;

import dpoint.sdk.internal.core.member.MemberInfo;

/**
 * The point-card SDK's state for one host app: its context, the point API's base URL, the member,
 * and how long the card screen may stay in the background before it closes (0: never).
 * The host calls initialize once before it opens CardActivity.
 */
public class SdkContext {
    public static SdkContext instance;

    private final Context context;
    private final String apiBaseUrl;
    private final MemberInfo memberInfo;
    private final long closeInterval;
    private final SharedPreferences prefs;
    private ServiceIntentProvider serviceIntentProvider;
    private List<CardDesignGroupData> cardDesigns = new ArrayList<>();

    /** Makes the intent of the service that refreshes the card after its design changed. */
    public interface ServiceIntentProvider {
        @Nullable
        Intent createIntent(@NonNull Context context);
    }

    private SdkContext(Context context, String apiBaseUrl, MemberInfo memberInfo, long closeInterval) {
        this.context = context;
        this.apiBaseUrl = apiBaseUrl;
        this.memberInfo = memberInfo;
        this.closeInterval = closeInterval;
        this.prefs = context.getSharedPreferences("dpoint_sdk_card", Context.MODE_PRIVATE);
    }

    @NonNull
    public static SdkContext initialize(@NonNull Context context, @NonNull String apiBaseUrl,
            @NonNull String clubNumber, long closeIntervalMillis) {
        Context app = context.getApplicationContext();
        instance = new SdkContext(app, apiBaseUrl, new MemberInfo(app, clubNumber), closeIntervalMillis);
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public long getCloseInterval() {
        return closeInterval;
    }

    /** The card screen closed: the point info it showed is read again next time. */
    public void onActivityDestroyed() {
        memberInfo.setPointInfo(null);
    }

    /** The chosen card design's id, or null for the standard card. */
    @Nullable
    public String getCardId() {
        return prefs.getString("card_id", null);
    }

    public void setCardId(@NonNull String cardId) {
        prefs.edit().putString("card_id", cardId).apply();
    }

    @Nullable
    public ServiceIntentProvider getServiceIntentProvider() {
        return serviceIntentProvider;
    }

    public void setServiceIntentProvider(@Nullable ServiceIntentProvider provider) {
        this.serviceIntentProvider = provider;
    }

    /** The design groups last read from the server. */
    @NonNull
    public List<CardDesignGroupData> getCardDesigns() {
        return cardDesigns;
    }

    public void setCardDesigns(@NonNull List<CardDesignGroupData> designs) {
        this.cardDesigns = designs;
    }

    /** The design with this id among those last read, or null. */
    @Nullable
    public BaseCardDesignData findCardDesign(@Nullable String cardId) {
        for (CardDesignGroupData group : cardDesigns) {
            for (BaseCardDesignData design : group.getCardDesignDataList()) {
                if (design.getId() != null && design.getId().equals(cardId)) {
                    return design;
                }
            }
        }
        return null;
    }

    /** A screen opened from the card closed: the card comes back. */
    public void onBackToCard() {
        context.startActivity(new Intent(context, CardActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the card; with clearTop the screens above an open card are closed first. */
    public void launchCard(@NonNull Context from, boolean clearTop) {
        final Intent intent = new Intent(from, CardActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        from.startActivity(intent);
    }

    /** A screen closes: with back true the card opens again, above everything. */
    public void setBackToCard(@NonNull Context from, boolean back) {
        if (back) {
            launchCard(from, true);
        }
    }

    /** The settings web screen closed: what it may have changed (registration, display) is read again. */
    public void release() {
        memberInfo.setPointInfo(null);
    }
}
