package jp.co.lorrovia.presentation.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import jp.co.lorrovia.android.R;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bluetooth の設定画面への遷移を促すダイアログを表示する。
 */
@Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \r2\u00020\u0001:\u0001\rB\u0019\u0012\u0012\u0010\u0002\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u0003\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016R\u001d\u0010\u0002\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00050\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u000e", d2 = {"Ljp/co/lorrovia/presentation/dialog/BluetoothSettingDialogFragment;",
        "Landroidx/fragment/app/DialogFragment;", "startActivity", "Lkotlin/Function1;", "Landroid/content/Intent;", "",
        "(Lkotlin/jvm/functions/Function1;)V", "getStartActivity", "()Lkotlin/jvm/functions/Function1;",
        "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "Companion",
        "app_prdRelease"}, mv = {1, 1, 16})
public final class BluetoothSettingDialogFragment extends DialogFragment {
    public HashMap _$_findViewCache;
    public static final BluetoothSettingDialogFragment.Companion Companion = new BluetoothSettingDialogFragment.Companion();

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

        builder.setPositiveButton(R.string.dialog_btn_close, BluetoothSettingDialogFragment$DismissListener.instance);
        builder.setNegativeButton(R.string.dialog_btn_setting, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                try {
                    BluetoothSettingDialogFragment.this.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                } catch (ActivityNotFoundException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
        });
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

    public BluetoothSettingDialogFragment() {
        super();
    }

    public BluetoothSettingDialogFragment(@NotNull Function1<? super Intent, Unit> startActivity) {
        super();
    }

    public static final class Companion {
        public final void show(@NotNull FragmentActivity activity, @NotNull String title, @NotNull String message, @NotNull Function1<? super Intent, Unit> startActivity) {
            Fragment fragment = new BluetoothSettingDialogFragment(startActivity);
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair<>("MESSAGE", message), new Pair<>("TITLE", title)}));
            activity.getSupportFragmentManager().beginTransaction().add(fragment, (String)null).commit();
        }

        public Companion() {
        }
    }
}
