/*
 * Builder, or one of the Companion shortcuts, gathers the texts, the cancelable flag and the
 * result target, and newInstance packs them into the arguments bundle; display then shows the
 * fragment under a fixed tag. When the dialog is created, each button is added only if its text is
 * present, so a dialog can have two, one or no buttons. The fragment framework keeps the target
 * fragment and request code, and the click listeners read them back when a button is tapped.
 */
package jp.co.lorrovia.presentation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import jp.co.lorrovia.presentation.view.TextUiModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Arrays;
import java.util.HashMap;

import jp.co.lorrovia.android.R;

import kotlin.Pair;

/**
 * Generic message dialog. Its texts are stored as TextUiModel arguments and resolved when the
 * dialog is created. Button taps are passed to the target fragment through onActivityResult.
 */
public final class PlainDialogFragment extends DialogFragment {

    /**
     * Fixed tag used by display, so every dialog shown through it shares this tag.
     */
    private static final String FRAGMENT_TAG = "PlainDialogFragment";

    private static final String KEY_POSITIVE_BUTTON_TEXT = "POSITIVE_BUTTON_TEXT";

    /**
     * Holds the negative button text, which onCreateDialog reads for setNegativeButton.
     */
    private static final String KEY_POSITIVE_NEGATIVE_TEXT = "POSITIVE_NEGATIVE_TEXT";

    private static final String KEY_TITLE = "TITLE";

    private static final String KEY_MESSAGE = "MESSAGE";

    private static final String KEY_CANCELABLE = "CANCELABLE";

    public static final Companion Companion = new Companion();

    public HashMap cachedViews;

    /**
     * ダイアログ表示
     */
    public final void display(FragmentManager fragmentManager) {
        show(fragmentManager, FRAGMENT_TAG);
    }

    /**
     * Reads the TextUiModel stored under the key and resolves it with the current context. A null
     * bundle or an absent value returns null, which onCreateDialog treats as leaving that part
     * out. The fragment must be attached, since requireContext throws otherwise.
     */
    public final String getText(Bundle bundle, String key) {
        if (bundle != null) {
            TextUiModel text = bundle.getParcelable(key);
            if (text != null) {
                Context context = requireContext();
                return text.resolve(context);
            }
        }
        return null;
    }

    public void clearCachedViews() {
        HashMap views = cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Cancelable comes from the arguments; with no arguments it falls back to false, not to
        // the Builder's default of true.
        setCancelable(arguments != null && arguments.getBoolean(KEY_CANCELABLE));

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity());

        String message = getText(getArguments(), KEY_MESSAGE);
        if (message != null) {
            dialogBuilder.setMessage(message);
        }
        String title = getText(getArguments(), KEY_TITLE);
        if (title != null) {
            dialogBuilder.setTitle(title);
        }
        String positiveText = getText(getArguments(), KEY_POSITIVE_BUTTON_TEXT);
        if (positiveText != null) {
            // The listener keeps this fragment so it can look up the target and request code at
            // tap time.
            dialogBuilder.setPositiveButton(positiveText, new PositiveClickListener(dialogBuilder, this));
        }
        // negativeText stays null unless it is set, so a Builder with default values gives a
        // dialog with only the positive button.
        String negativeText = getText(getArguments(), KEY_POSITIVE_NEGATIVE_TEXT);
        if (negativeText != null) {
            dialogBuilder.setNegativeButton(negativeText, new NegativeClickListener(dialogBuilder, this));
        }
        return dialogBuilder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    public static final class Builder {

        /**
         * By default the message is empty and the positive button says OK, so build() with no
         * setters still gives a working one-button dialog.
         */
        public TextUiModel message = new TextUiModel("");

        public TextUiModel positiveText = new TextUiModel(R.string.dialog_btn_ok, new String[0]);

        /**
         * This field stays null until it is set, and a null title or negative text leaves that
         * part out of the dialog.
         */
        public TextUiModel title;

        public TextUiModel negativeText;

        public boolean cancelable = true;

        public Fragment targetFragment;

        /**
         * The request code only matters together with targetFragment; build() passes it unchanged
         * to setTargetFragment.
         */
        public int requestCode;

        /**
         * タイトルを設定する.(文字列リソース指定)
         */
        public final Builder setTitle(int resId, String... formatArgs) {
            // formatArgs is copied, so later changes to the caller's array do not alter the stored
            // model.
            title = new TextUiModel(resId, Arrays.copyOf(formatArgs, formatArgs.length));
            return this;
        }

        /**
         * 文字列でメッセージを設定する.(文字列リソース指定)
         */
        public final Builder setMessage(int resId, String... formatArgs) {
            message = new TextUiModel(resId, Arrays.copyOf(formatArgs, formatArgs.length));
            return this;
        }

        /**
         * 文字列でメッセージを設定する.(直接文字列指定)
         */
        public final Builder setMessage(String text) {
            message = new TextUiModel(text);
            return this;
        }

        /**
         * positiveButtonの文字列を設定する.(文字列リソース指定)
         */
        public final Builder setPositiveText(int resId, String... formatArgs) {
            positiveText = new TextUiModel(resId, Arrays.copyOf(formatArgs, formatArgs.length));
            return this;
        }

        /**
         *  positiveButtonの文字列を設定する.(直接文字列指定)
         */
        public final Builder setPositiveText(String text) {
            positiveText = new TextUiModel(text);
            return this;
        }

        /**
         * タイトルを設定する.
         */
        public final Builder setTitle(String text) {
            title = new TextUiModel(text);
            return this;
        }

        /**
         * negativeButtonの文字列を設定する.(文字列リソース指定)
         */
        public final Builder setNegativeText(int resId, String... formatArgs) {
            negativeText = new TextUiModel(resId, Arrays.copyOf(formatArgs, formatArgs.length));
            return this;
        }

        /**
         * cancelableを設定する.
         */
        public final Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 結果を受け取るフラグメントとリクエストコードを設定する.
         */
        public final Builder setTargetFragment(Fragment fragment, int requestCode) {
            this.targetFragment = fragment;
            this.requestCode = requestCode;
            return this;
        }

        /**
         * DialogFragmentを構築する.
         */
        public final PlainDialogFragment build() {
            // The result target is registered after the arguments are set, and a null
            // targetFragment means taps are reported to no one.
            PlainDialogFragment fragment = PlainDialogFragment.Companion.newInstance(message, positiveText, title, negativeText, cancelable);
            fragment.setTargetFragment(targetFragment, requestCode);
            return fragment;
        }
    }

    public static final class Companion {

        /**
         * A null title is skipped, giving a dialog with no title; the message is used as a literal
         * string, next to an OK button.
         */
        public final PlainDialogFragment createWithOk(String title, String message) {
            Builder builder = new Builder();
            if (title != null) {
                builder.setTitle(title);
            }
            return builder
                    .setMessage(message)
                    .setPositiveText(R.string.dialog_btn_ok, new String[0])
                    .build();
        }

        /**
         * Works like createWithOk but adds a cancel button, whose tap is handled by
         * NegativeClickListener.
         */
        public final PlainDialogFragment createWithOkCancel(String title, String message) {
            Builder builder = new Builder();
            if (title != null) {
                builder.setTitle(title);
            }
            return builder
                    .setMessage(message)
                    .setPositiveText(R.string.dialog_btn_ok, new String[0])
                    .setNegativeText(R.string.dialog_btn_cancel, new String[0])
                    .build();
        }

        public final PlainDialogFragment newInstance(
                TextUiModel message,
                TextUiModel positiveText,
                TextUiModel title,
                TextUiModel negativeText,
                boolean cancelable
        ) {
            PlainDialogFragment fragment = new PlainDialogFragment();
            // getText reads each text back with getParcelable under the same key, so the keys here
            // must match the ones read in onCreateDialog. A null title or negative text gives
            // getText no value, and that element is then left out.
            Pair[] arguments = new Pair[]{
                    new Pair<>(KEY_MESSAGE, message),
                    new Pair<>(KEY_TITLE, title),
                    new Pair<>(KEY_POSITIVE_BUTTON_TEXT, positiveText),
                    new Pair<>(KEY_POSITIVE_NEGATIVE_TEXT, negativeText),
                    new Pair<>(KEY_CANCELABLE, cancelable)
            };
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(arguments));
            return fragment;
        }

        public Companion() {}
    }
}
