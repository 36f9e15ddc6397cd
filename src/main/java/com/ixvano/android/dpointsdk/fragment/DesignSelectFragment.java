/*
 * Builds a single-choice dialog from the design ids and the current id in its arguments, labelling
 * each id with its design title from SdkContext. A tapped id goes to the activity's
 * showCardDesignDialog.
 */
package com.ixvano.android.dpointsdk.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.dpointsdk.datamodel.BaseCardDesignData;

import java.util.ArrayList;

import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.ui.contract.DesignSelectView;

/** The list of designs on offer (ARG_CARD_ID_LIST, titled ARG_CARD_TYPE); the current one is checked. */
public class DesignSelectFragment extends DialogFragment {
    public static final String ARG_CARD_ID_LIST = "card_id_list";
    public static final String ARG_CURRENT_CARD_ID = "current_card_id";
    public static final String ARG_CARD_TYPE = "card_type";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Bundle args = requireArguments();
        // Must be present, since a missing list fails when its size is read.
        final ArrayList<String> ids = args.getStringArrayList(ARG_CARD_ID_LIST);
        final String current = args.getString(ARG_CURRENT_CARD_ID);
        final String[] titles = new String[ids.size()];
        int checked = -1;
        for (int i = 0; i < ids.size(); i++) {
            final BaseCardDesignData design = SdkContext.instance.findCardDesign(ids.get(i));
            // An id with no design in the SDK's list is shown as the raw id.
            titles[i] = design != null ? design.getTitle() : ids.get(i);
            // Stays -1 when the current id is not offered, so no item starts checked.
            if (ids.get(i).equals(current)) {
                checked = i;
            }
        }
        // Tapping does not close this dialog; the activity must implement DesignSelectView to
        // receive the chosen id.
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_CARD_TYPE))
                .setSingleChoiceItems(titles, checked, (dialog, which) ->
                        ((DesignSelectView) requireActivity()).showCardDesignDialog(ids.get(which)))
                .create();
    }
}
