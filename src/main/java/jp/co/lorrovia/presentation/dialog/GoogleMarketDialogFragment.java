package jp.co.lorrovia.presentation.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Pair;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * GoogleMarket をタッチ時に遷移させる案内ダイアログ
 */
@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00072\u00020\u0001:\u0001\u0007B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016\u00a8\u0006\b", d2 = {"Ljp/co/lorrovia/presentation/dialog/GoogleMarketDialogFragment;",
        "Landroidx/fragment/app/DialogFragment;", "()V", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState",
        "Landroid/os/Bundle;", "Companion", "app_prdRelease"}, mv = {1, 1, 16})
public final class GoogleMarketDialogFragment extends DialogFragment {
    public HashMap _$_findViewCache;
    public static final GoogleMarketDialogFragment.Companion Companion = new GoogleMarketDialogFragment.Companion();

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = this.requireActivity();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Object argTitle = arguments.get("TITLE");
            if (argTitle != null) {
                String title = (String)argTitle;
                builder.setTitle(title);
            }
        }

        arguments = this.getArguments();
        if (arguments != null) {
            Object argMessage = arguments.get("MESSAGE");
            if (argMessage != null) {
                String message = (String)argMessage;
                builder.setMessage(message);
            }
        }

        arguments = this.getArguments();
        if (arguments != null) {
            Object argPositiveButton = arguments.get("POSITIVE_BUTTON");
            if (argPositiveButton != null) {
                int positiveButton = ((Integer)argPositiveButton).intValue();
                builder.setPositiveButton(positiveButton, GoogleMarketDialogFragment$DismissListener.instance);
            }
        }

        arguments = this.getArguments();
        if (arguments != null) {
            Object argNegativeButton = arguments.get("NEGATIVE_BUTTON");
            if (argNegativeButton != null) {
                int negativeButton = ((Integer)argNegativeButton).intValue();
                builder.setNegativeButton(negativeButton, new GoogleMarketDialogFragment$MarketLaunchListener(builder, this));
            }
        }

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public static final class Companion {
        public final void show(@NotNull FragmentActivity activity, @NotNull String title, @NotNull String message, int positiveButton, int negativeButton) {
            Fragment fragment = new GoogleMarketDialogFragment();
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{
                    new Pair<>("MESSAGE", message),
                    new Pair<>("TITLE", title),
                    new Pair<>("POSITIVE_BUTTON", positiveButton),
                    new Pair<>("NEGATIVE_BUTTON", negativeButton)}));
            activity.getSupportFragmentManager().beginTransaction().add(fragment, (String)null).commit();
        }

        public Companion() {
        }
    }
}
