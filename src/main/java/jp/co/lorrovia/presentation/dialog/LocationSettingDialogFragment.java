/*
 * Shows a dialog that offers to open the system location settings screen. Companion.show puts the
 * title and message into the fragment's arguments and adds the fragment to the activity's fragment
 * manager, and onCreateDialog reads them back when it builds the dialog. Because the texts live in
 * the arguments, they are still there after the system recreates the fragment. The close button
 * only dismisses the dialog. The setting button launches the location source settings and records
 * a missing settings activity instead of crashing.
 */
package jp.co.lorrovia.presentation.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import jp.co.lorrovia.android.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 位置情報利用設定誘導ダイアログフラグメント
 *
 * @see PermissionSettingDialogFragment
 */
public final class LocationSettingDialogFragment extends DialogFragment {

    /**
     * タイトル
     */
    private static final String KEY_TITLE = "TITLE";

    /**
     * メッセージ
     */
    private static final String KEY_MESSAGE = "MESSAGE";

    public static final Companion Companion = new Companion();

    public HashMap cachedViews;

    public LocationSettingDialogFragment() {
        super();
    }

    public LocationSettingDialogFragment(Function1<? super Intent, Unit> startActivity) {
        super();
    }

    public void clearCachedViews() {
        HashMap views = cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity());

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Both texts are optional: a missing key or a null value leaves that part of the
            // dialog unset.
            Object title = arguments.get(KEY_TITLE);
            if (title != null) {
                dialogBuilder.setTitle((String) title);
            }
        }
        Bundle messageArguments = getArguments();
        if (messageArguments != null) {
            Object message = messageArguments.get(KEY_MESSAGE);
            if (message != null) {
                dialogBuilder.setMessage((String) message);
            }
        }
        // The close button dismisses through the shared stateless listener and sends no result
        // anywhere.
        dialogBuilder.setNegativeButton(R.string.dialog_btn_close, LocationDismissListener.INSTANCE);
        dialogBuilder.setPositiveButton(R.string.dialog_btn_setting, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // If no activity handles this action, startActivity throws
                // ActivityNotFoundException; recording it to Crashlytics keeps the tap from
                // crashing the app, and the dialog does nothing further.
                try {
                    LocationSettingDialogFragment.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        return dialogBuilder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view and empties the view cache only if one
        // exists.
        clearCachedViews();
    }

    public static final class Companion {

        /**
         * ダイアログ表示
         *
         * @param activity View作成・表示対象アクティビティ
         */
        public final void show(FragmentActivity activity, String title, String message,
                Function1<? super Intent, Unit> startActivity) {
            Fragment fragment = new LocationSettingDialogFragment(startActivity);
            // The texts go into the arguments bundle rather than fields so that onCreateDialog can
            // still read them after the fragment is recreated.
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{
                    new Pair<>(KEY_MESSAGE, message),
                    new Pair<>(KEY_TITLE, title)
            }));
            // The fragment is added with a null tag, and commit is not immediate, so the dialog
            // appears once the fragment manager runs the transaction.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, (String) null).commit();
        }

        public Companion() {}
    }
}
