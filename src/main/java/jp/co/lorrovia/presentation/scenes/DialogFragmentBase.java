package jp.co.lorrovia.presentation.scenes;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

import jp.co.lorrovia.AndroidApplication;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0004\u00a8\u0006\u0007", d2 = {"Ljp/co/lorrovia/presentation/scenes/DialogFragmentBase;", "Landroidx/fragment/app/DialogFragment;", "()V", "sendAnalyticsScreenName", "", "screenName", "", "app_prdRelease"}, mv = {1, 1, 16})
public abstract class DialogFragmentBase extends androidx.fragment.app.DialogFragment {
    public java.util.HashMap _$_findViewCache;
    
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
    
    public final void sendAnalyticsScreenName(@org.jetbrains.annotations.NotNull()
    java.lang.String screenName) {
        Tracker tracker = null;
        Activity activity = getActivity();
        Application application;
        if (activity != null) {
            application = activity.getApplication();
        } else {
            application = null;
        }
        AndroidApplication androidApplication = (AndroidApplication) (!(application instanceof AndroidApplication) ? null
                : application);
        if (androidApplication != null) {
            tracker = androidApplication.getTracker();
        }
        if (tracker != null) {
            tracker.setScreenName(screenName);
        }
        if (tracker != null) {
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }
    
    public DialogFragmentBase() {
        super();
    }
}
