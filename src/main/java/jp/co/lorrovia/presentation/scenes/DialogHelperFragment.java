package jp.co.lorrovia.presentation.scenes;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.util.HashMap;

import jp.co.lorrovia.presentation.dialog.PlainDialogFragment;
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination;
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00112\u00020\u0001:\u0001\u0011B\u0005\u00a2\u0006\u0002\u0010\u0002J\"\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\f2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0016J\u0010\u0010\u0010\u001a\u00020\n2\u0006\u0010\r\u001a\u00020\fH\u0002R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0012", d2 = {"Ljp/co/lorrovia/presentation/scenes/DialogHelperFragment;", "Landroidx/fragment/app/Fragment;", "()V", "navController", "Landroidx/navigation/NavController;", "getNavController", "()Landroidx/navigation/NavController;", "navController$delegate", "Lkotlin/Lazy;", "onActivityResult", "", "requestCode", "", "resultCode", "data", "Landroid/content/Intent;", "transitionToLogin", "Companion", "app_prdRelease"}, mv = {1, 1, 16})
public final class DialogHelperFragment extends androidx.fragment.app.Fragment {
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(DialogHelperFragment.class), "navController",
            "getNavController()Landroidx/navigation/NavController;"))};
    public java.util.HashMap _$_findViewCache;
    public final kotlin.Lazy navController$delegate;
    
    @org.jetbrains.annotations.NotNull()
    public static final jp.co.lorrovia.presentation.scenes.DialogHelperFragment.Companion Companion = new Companion(null);
    
    /**
     * [PlainDialogFragment]のダイアログでログイン画面に遷移する場合の[FragmentManager]タグ
     */
    private static final java.lang.String TAG = "DialogHelperFragment";
    private static final int RESULT_ID_GO_TO_LOGIN = 10001;
    
    @java.lang.Override()
    public void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable()
    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog's positive button leads to the login screen
        if (requestCode == RESULT_ID_GO_TO_LOGIN && resultCode == android.app.Activity.RESULT_OK) {
            Lazy lazy = this.navController$delegate;
            KProperty property = $$delegatedProperties[0];
            ((NavController) lazy.getValue())
                    .navigate(jp.co.lorrovia.android.R.id.action_global_loginActivity,
                    LoginActivity.IntentFactory.buildArgs(false, new ReturnDestination(null)));
        }
    }
    
    public DialogHelperFragment() {
        navController$delegate = LazyKt.lazy(new Function0<NavController>() {
            @Override
            @org.jetbrains.annotations.NotNull()
            public NavController invoke() {
                return Navigation.findNavController(DialogHelperFragment.this.requireActivity()
                        .findViewById(jp.co.lorrovia.android.R.id.navHostFragment));
            }
        });
    }
    
    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
    
    public static final class Companion {
        
        /**
         * Shows a non-cancelable dialog whose result is delivered to the helper fragment,
         * adding the helper fragment first if it is not registered yet.
         */
        public final void showPlainDialog(@org.jetbrains.annotations.NotNull()
        androidx.fragment.app.FragmentManager fm, @org.jetbrains.annotations.NotNull()
        java.lang.String title, @org.jetbrains.annotations.NotNull()
        java.lang.String message, @org.jetbrains.annotations.NotNull()
        java.lang.String positiveButtonLabel) {
            PlainDialogFragment.Builder builder = new PlainDialogFragment.Builder().setTitle(title).setMessage(message)
                    .setPositiveText(positiveButtonLabel).setCancelable(false);
            Fragment fragment = fm.findFragmentByTag(TAG);
            DialogHelperFragment helperFragment = (DialogHelperFragment) (!(fragment instanceof DialogHelperFragment) ? null
                    : fragment);
            if (helperFragment == null) {
                helperFragment = new DialogHelperFragment();
                fm.beginTransaction().add(helperFragment, TAG).commit();
            }
            builder.setTargetFragment(helperFragment, RESULT_ID_GO_TO_LOGIN).build().display(fm);
        }
        
        public Companion(DefaultConstructorMarker marker) {
        }
        
        public Companion() {
        }
    }
}
