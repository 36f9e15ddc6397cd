package dpoint.sdk.internal.core.manager;

import android.content.Context;

import androidx.annotation.NonNull;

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

    private SdkContext(Context context, String apiBaseUrl, MemberInfo memberInfo, long closeInterval) {
        this.context = context;
        this.apiBaseUrl = apiBaseUrl;
        this.memberInfo = memberInfo;
        this.closeInterval = closeInterval;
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
}
