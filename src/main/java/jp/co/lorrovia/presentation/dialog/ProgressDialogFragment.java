package jp.co.lorrovia.presentation.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.core.os.BundleKt;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016J\u000e\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n\u00a8\u0006\f", d2 = {"Ljp/co/lorrovia/presentation/dialog/ProgressDialogFragment;", "Landroidx/fragment/app/DialogFragment;", "()V", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "show", "", "fragmentManager", "Landroidx/fragment/app/FragmentManager;", "Companion", "app_prdRelease"}, mv = {1, 1, 16})
public final class ProgressDialogFragment extends androidx.fragment.app.DialogFragment {
    public java.util.HashMap _$_findViewCache;
    
    @org.jetbrains.annotations.NotNull()
    public static final jp.co.lorrovia.presentation.dialog.ProgressDialogFragment.Companion Companion = new Companion(null);
    
    public final void show(@org.jetbrains.annotations.NotNull()
    FragmentManager fragmentManager) {
        show(fragmentManager, "ProgressDialogFragment");
    }
    
    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public android.app.Dialog onCreateDialog(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setProgressStyle(0);
        dialog.setCancelable(false);
        dialog.setMessage(requireArguments().getString("MESSAGE"));
        return dialog;
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
    
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final jp.co.lorrovia.presentation.dialog.ProgressDialogFragment progressMessage(@org.jetbrains.annotations.NotNull()
        java.lang.String message) {
            ProgressDialogFragment fragment = new ProgressDialogFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("MESSAGE", message)}));
            return fragment;
        }
        
        /**
         * Dismisses the progress dialog shown in the given manager, if any.
         */
        public final void dismissDialog(@org.jetbrains.annotations.NotNull()
        androidx.fragment.app.FragmentManager fragmentManager) {
            Fragment fragment = fragmentManager.findFragmentByTag("ProgressDialogFragment");
            DialogFragment dialogFragment = (DialogFragment) (!(fragment instanceof DialogFragment) ? null : fragment);
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        }
        
        public Companion(DefaultConstructorMarker marker) {
        }
        
        public Companion() {
        }
    }
}
