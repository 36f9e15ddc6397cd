/*
 * Asks the member to confirm a card design, looking the design up by the card id stored in the
 * arguments. The card id is kept in the arguments bundle so it survives recreation. Confirming
 * sets the card id on the SDK context, sends an analytics event, and tells the host activity which
 * design was chosen. Cancel only dismisses the dialog.
 */
package com.ixvano.android.dpointsdk.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.dpointsdk.datamodel.BaseCardDesignData;
import com.point.android.sdk.R;

import dpoint.sdk.internal.core.analytics.AnalyticsTracker;
import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.ui.contract.DesignSelectView;

/** Asks whether to change the card to the design picked; yes keeps it as the card's design. */
public class CardDesignDialogFragment extends DialogFragment {
    private static final String ARG_CARD_ID = "card_id";

    /**
     * The card id goes into the arguments bundle, and the context parameter is not read.
     */
    public static CardDesignDialogFragment newInstance(Context context, String cardId) {
        final CardDesignDialogFragment fragment = new CardDesignDialogFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_CARD_ID, cardId);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without newInstance.
        final String cardId = requireArguments().getString(ARG_CARD_ID);
        // The design may be null, and then the message shows the raw card id in place of a title.
        final BaseCardDesignData design = SdkContext.instance.findCardDesign(cardId);
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.dpoint_sdk_design_confirm, design != null ? design.getTitle() : cardId))
                .setPositiveButton(R.string.dpoint_sdk_ok, (dialog, which) -> {
                    SdkContext.instance.setCardId(cardId);
                    AnalyticsTracker.sendEvent("SDK_CardDesignSetting", "Select", cardId, false);
                    // Example: a URL ending in ".../card_a.png" gives the last path segment
                    // "card_a.png". A null URL, or one with no path segment, falls back to cardId.
                    // The host activity must implement DesignSelectView, or the cast throws.
                    final String url = design != null ? design.getUrl() : null;
                    ((DesignSelectView) requireActivity()).onCardDesignSelected(
                            url == null || Uri.parse(url).getLastPathSegment() == null ? cardId : Uri.parse(url).getLastPathSegment());
                })
                .setNegativeButton(R.string.dpoint_sdk_cancel, null)
                .create();
    }
}
