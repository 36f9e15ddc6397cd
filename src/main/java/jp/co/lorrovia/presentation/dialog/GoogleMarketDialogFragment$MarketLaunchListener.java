/*
 * A click listener for the market dialog's negative button that opens the store's details page for
 * the running app's own package. It resolves the package and starts the activity through the
 * fragment it holds.
 */
package jp.co.lorrovia.presentation.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;


import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class GoogleMarketDialogFragment$MarketLaunchListener implements DialogInterface.OnClickListener {
    public final GoogleMarketDialogFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        Context context = this.fragment.requireContext();
        // ストアのアプリ詳細ページを開く
        Uri uri = Uri.parse(new StringBuilder("market://details?id=").append(context.getPackageName()).toString());
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (ActivityNotFoundException e) {
            // ストアリンクを扱えるアプリがない場合は何もしない
        }
    }

    public GoogleMarketDialogFragment$MarketLaunchListener(MaterialAlertDialogBuilder alertDialogBuilder, GoogleMarketDialogFragment fragment) {
        this.fragment = fragment;
    }
}
