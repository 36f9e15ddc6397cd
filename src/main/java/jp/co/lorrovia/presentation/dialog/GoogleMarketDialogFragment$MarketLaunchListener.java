package jp.co.lorrovia.presentation.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import lib.text.builder.util.StringBuilderFactory;

import uikit.app.view.common.base.dialog.DialogBuilder;

public final class GoogleMarketDialogFragment$MarketLaunchListener implements DialogInterface.OnClickListener {
    public final GoogleMarketDialogFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // requireContext throws if the fragment is no longer attached when the button is tapped.
        Context context = this.fragment.requireContext();
        // ストアのアプリ詳細ページを開く
        Uri uri = Uri.parse(StringBuilderFactory.create("market://details?id=").append(context.getPackageName()).toString());
        context.startActivity(new Intent("android.intent.action.VIEW", uri));
    }

    public GoogleMarketDialogFragment$MarketLaunchListener(DialogBuilder alertDialogBuilder, GoogleMarketDialogFragment fragment) {
        this.fragment = fragment;
    }
}
