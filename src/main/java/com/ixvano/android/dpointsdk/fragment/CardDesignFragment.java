/*
 * Shows the chosen card design and, on a tap of the change button, downloads the design groups off
 * the main thread. It then posts them back so their available design ids go to
 * CardDesignSelectActivity's selection dialog. The button stays disabled from the tap until
 * onDesignSelectFinished or a notice ends the attempt, so one download runs per attempt. The shown
 * title comes from SdkContext's card id and design list, and a successful download replaces that
 * list.
 */
package com.ixvano.android.dpointsdk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvano.android.dpointsdk.activity.CardDesignSelectActivity;
import com.ixvano.android.dpointsdk.datamodel.BaseCardDesignData;
import com.ixvano.android.dpointsdk.datamodel.CardDesignGroupData;
import com.point.android.sdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dpoint.sdk.internal.core.analytics.AnalyticsTracker;
import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.util.SdkLog;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The design choice screen's card: the chosen design and a button that reads the designs on offer
 * (valid ones usable on this device) and lets the member pick one. When they cannot be read or
 * none is offered, the design notice says which.
 */
public class CardDesignFragment extends Fragment {
    public static final String TAG = CardDesignFragment.class.getSimpleName();

    private TextView designText;
    private TextView fileText;
    private View changeButton;
    /**
     * Shown under the title as set; null shows an empty text.
     */
    private String cardFileName;
    /**
     * True from the tap until the attempt ends, and mirrored as the button's disabled state.
     */
    private boolean designSelecting;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_card_design, container, false);
        designText = root.findViewById(R.id.tv_card_design_title);
        fileText = root.findViewById(R.id.tv_card_design_file);
        changeButton = root.findViewById(R.id.btn_card_design_change);
        changeButton.setOnClickListener(v -> loadDesigns());
        // Filled now that the views exist, since refreshCard does nothing before this point.
        refreshCard();
        return root;
    }

    private void loadDesigns() {
        // Disabled before the request starts, so further taps cannot queue more downloads.
        setDesignSelecting(true);
        AnalyticsTracker.sendEvent("SDK_CardDesignSetting", "Click", "Change", false);
        final SdkContext sdk = SdkContext.instance;
        // The result is handled on the main looper because it touches views and the activity.
        final Handler main = new Handler(Looper.getMainLooper());
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            final List<CardDesignGroupData> groups = download(sdk);
            main.post(() -> onDesignsLoaded(groups));
        });
        // shutdown lets the one queued task finish and then ends the executor's thread; each tap
        // makes a new executor.
        executor.shutdown();
    }

    /** The valid design groups, or null when the request fails. */
    @Nullable
    static List<CardDesignGroupData> download(SdkContext sdk) {
        final HttpUrl url = HttpUrl.get(sdk.getApiBaseUrl()).newBuilder().addPathSegments("dpoint_sdk/card_design").build();
        final OkHttpClient client = app.network.LocalApiBase.Companion.install(new OkHttpClient.Builder()).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // An empty reply parses to null; the loop below then throws, and the catch returns
            // null as for a failed request.
            final List<CardDesignGroupData> read = new Gson().fromJson(response.body().string(),
                    new TypeToken<List<CardDesignGroupData>>() { }.getType());
            final List<CardDesignGroupData> valid = new ArrayList<>();
            for (CardDesignGroupData group : read) {
                // Invalid groups are dropped, so an all-invalid reply gives an empty list rather
                // than null.
                if (group.isValid()) {
                    valid.add(group);
                }
            }
            return valid;
        } catch (Exception e) {
            SdkLog.warn(TAG, "card design download failed", e);
            return null;
        }
    }

    private void onDesignsLoaded(@Nullable List<CardDesignGroupData> groups) {
        // The fragment may have left its activity while the download ran; the result is then
        // dropped.
        if (!(getActivity() instanceof CardDesignSelectActivity)) {
            return;
        }
        final CardDesignSelectActivity activity = (CardDesignSelectActivity) getActivity();
        final ArrayList<String> ids = new ArrayList<>();
        String groupTitle = "";
        if (groups != null) {
            // Only a successful read replaces the SDK's design list, which refreshCard and the
            // dialog look titles up in.
            SdkContext.instance.setCardDesigns(groups);
            for (CardDesignGroupData group : groups) {
                for (BaseCardDesignData design : group.getCardDesignDataList()) {
                    if (design.isAvailable()) {
                        ids.add(design.getId());
                        // Ends as the title of the last group with an available design: groups A
                        // (a1 available) and B (b1 available) give ids [a1, b1] and title B, while
                        // with b1 unavailable they give [a1] and title A.
                        groupTitle = group.getGroupTitle();
                    }
                }
            }
        }
        if (groups == null || ids.isEmpty()) {
            SdkLog.println(Log.WARN, TAG, "no card design to choose");
            setDesignSelecting(false);
            // A null list means the request failed and an empty id list means nothing is
            // available, and each gets its own notice.
            if (groups == null) {
                activity.showNoticeDialogWithFlag();
            } else {
                activity.showNoticeDialogWithoutFlag();
            }
            return;
        }
        final String current = SdkContext.instance.getCardId();
        // A missing card id is passed as an empty string.
        activity.showDesignSelect(ids, current == null ? "" : current, groupTitle);
    }

    public void onDesignSelectFinished() {
        setDesignSelecting(false);
    }

    public void setCardFileName(String cardFileName) {
        this.cardFileName = cardFileName;
    }

    /** Shows the chosen design's title (the standard card when none is chosen) and its file. */
    public void refreshCard() {
        // Before onCreateView the views do not exist, so an early call does nothing and
        // onCreateView shows the state later.
        if (designText == null) {
            return;
        }
        final BaseCardDesignData design = SdkContext.instance.findCardDesign(SdkContext.instance.getCardId());
        designText.setText(design != null ? design.getTitle() : getString(R.string.dpoint_sdk_design_standard));
        fileText.setText(cardFileName == null ? "" : cardFileName);
    }

    public void setDesignSelecting(boolean selecting) {
        designSelecting = selecting;
        // Before the view exists only the flag changes.
        if (changeButton != null) {
            changeButton.setEnabled(!designSelecting);
        }
    }
}
