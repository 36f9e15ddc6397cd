/*
 * Hosts one web-based screen chosen by a start mode: card registration (normal or guide), point
 * info display setting, or point details, each shown as a tagged fragment in the container.
 * onCreate reads the mode and back-to-card flag from saved state or the launch intent, sets up the
 * toolbar and adds the fragment, while later URLs arriving through onNewIntent are loaded into the
 * existing scraping fragment. The back key and the toolbar close icon both go through
 * handleNavigation, which either forwards to the fragment, finishes, or asks for confirmation in a
 * dialog whose callback closes the activity. The two registration flags are set through the
 * ScrapingCallback methods and read only in handleNavigation.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.view.MenuItem;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.dpointsdk.dialog.SdkDialogFragment;
import com.ixvano.android.dpointsdk.fragment.CardRegisterFragment;
import com.ixvano.android.dpointsdk.fragment.PointDetailsFragment;
import com.ixvano.android.dpointsdk.fragment.PointInfoDisplaySettingFragment;
import com.ixvano.android.dpointsdk.fragment.ScrapingWebFragment;
import com.point.android.sdk.R;
import com.point.android.sdk.analytics.EventLogger;
import dpoint.sdk.internal.core.manager.SdkContext;
import com.point.android.sdk.dialog.DialogBuilder;
import com.point.android.sdk.dialog.callback.DialogCallback;
import com.point.android.sdk.dialog.callback.DialogListener;
import com.point.android.sdk.enums.BackToCardMode;
import com.point.android.sdk.enums.DialogType;
import com.point.android.sdk.enums.StartMode;
import dpoint.sdk.internal.core.ui.BaseActivity;
import com.point.android.sdk.ui.callback.ScrapingCallback;

import java.util.List;

public class SettingWebViewActivity extends BaseActivity implements DialogListener, ScrapingCallback {
    public static final String TAG = SettingWebViewActivity.class.getSimpleName();
    /**
     * Extra and saved-state keys are the simple class name plus a suffix, e.g.
     * "SettingWebViewActivity_001" for the start mode.
     */
    public static final String EXTRA_START_MODE = SettingWebViewActivity.TAG + "_001";
    public static final String EXTRA_BACK_TO_CARD = SettingWebViewActivity.TAG + "_002";
    public static final String STATE_START_MODE = SettingWebViewActivity.TAG + "_003";
    public static final String STATE_BACK_TO_CARD = SettingWebViewActivity.TAG + "_004";
    public static final String EXTRA_URL = SettingWebViewActivity.TAG + "_005";
    public static final String EXTRA_POINT_DETAILS_TARGET = SettingWebViewActivity.TAG + "_006";
    /**
     * Which screen this instance shows; defaults to normal card registration and is saved and
     * restored across recreation.
     */
    public StartMode startMode;
    /**
     * When true, closing after a finished registration or a confirmed cancel tells SdkContext to
     * go back to the card; it is true when the launch intent lacks the extra.
     */
    public boolean backToCard;
    /**
     * Null until onCreate inflates the layout, and stays null if onCreate finishes early for a URL
     * intent; setToolbarTitle checks for that.
     */
    public Toolbar toolbar;
    /**
     * Set by onCardRegistered and checked before registrationFinished in handleNavigation; neither
     * flag is saved in instance state, so both reset to false on recreation.
     */
    public boolean cardRegistered;
    public boolean registrationFinished;

    public interface ActivityCallback   {
    }

    /**
     * Used by the cancel dialog's onCancel; the back-to-card flag is recorded before the activity
     * finishes.
     */
    public static void closeActivity(SettingWebViewActivity settingWebViewActivity) {
        if(settingWebViewActivity.backToCard) {
            SdkContext.instance.setBackToCard(settingWebViewActivity.getApplicationContext(), true);
        }

        settingWebViewActivity.finish();
    }

    /**
     * Shared handler for the back key and the toolbar close icon; s is the trigger label
     * ("BackKey" or "ButtonTap") used only for event logging, then reused to hold a fragment tag.
     */
    public final void handleNavigation(String s) {
        SdkContext sdkContext;
        Object obj;
        switch(this.startMode) {
            // Settings and details screens let their fragment decide what a close means; nothing
            // happens if the fragment is missing or is not a ScrapingWebFragment.
            case WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING:
                obj = this.getSupportFragmentManager().findFragmentByTag("TAG_POINT_INFO_DISPLAY_SETTING_FRAGMENT");
                if((obj instanceof ScrapingWebFragment)) {
                    ((ScrapingWebFragment) obj).onNavigationClicked();
                }
                return;
            case WEB_VIEW_START_MODE_POINT_DETAILS:
                obj = this.getSupportFragmentManager().findFragmentByTag("TAG_POINT_DETAILS_FRAGMENT");
                if((obj instanceof ScrapingWebFragment)) {
                    ((ScrapingWebFragment) obj).onNavigationClicked();
                }
                return;
            default:
                // Once a card is registered the registration fragment handles closing; the tag
                // must match the one showRegisterFragment used for the current mode.
                if(this.cardRegistered) {
                    EventLogger.logEvent("SDK_Registered",s,"Close",false);
                    s = "TAG_CARD_REGISTER_NORMAL_FRAGMENT";
                    if(StartMode.WEB_VIEW_START_MODE_CARD_REGISTER_GUIDE == this.startMode) {
                        s = "TAG_CARD_REGISTER_GUIDE_FRAGMENT";
                    }

                    obj = this.getSupportFragmentManager().findFragmentByTag(s);
                    if((obj instanceof ScrapingWebFragment)) {
                        ((ScrapingWebFragment) obj).onNavigationClicked();
                        return;
                    }
                    SdkLog.println(Log.WARN,TAG,"onNavigationClicked but fragment was empty");
                    return;
                }

                // A finished registration with no card registered closes directly, recording
                // back-to-card the same way closeActivity does.
                if(this.registrationFinished) {
                    if(this.backToCard) {
                        sdkContext = SdkContext.instance;
                        sdkContext.setBackToCard(this.getApplicationContext(), true);
                    }

                    this.finish();
                    return;
                }

                // Otherwise registration is still in progress, so a cancel confirmation is shown
                // instead of closing.
                EventLogger.logEvent("SDK_Register",s,"Close",false);
                obj = this.getSupportFragmentManager().findFragmentByTag("TAG_CARD_REGISTER_CANCEL_DIALOG");
                // Skip when the cancel dialog is already resumed, so repeated back presses do not
                // stack dialogs.
                if(obj != null && ((Fragment)obj).isResumed()) {
                    SdkLog.println(Log.DEBUG,TAG,"already register cancel dialog showing");
                    return;
                }

                DialogBuilder builder = new DialogBuilder(this).setType(DialogType.CANCEL_REGISTRATION_D_POINT_CARD).build();
                // This tag is what getDialogCallback matches to hand the dialog its
                // close-on-cancel callback.
                s = "TAG_CARD_REGISTER_CANCEL_DIALOG";
                SdkDialogFragment dialog = new SdkDialogFragment();
                SdkDialogFragment.initialize(builder,dialog,new Bundle());
                dialog.show(this.getSupportFragmentManager(),s);
                return;
        }
    }

    /**
     * Start mode falls back to normal card registration; saved state is read in preference to the
     * intent so a recreated activity keeps the mode it saved.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkLog.start(TAG, ".onCreate:");
        this.startMode = StartMode.WEB_VIEW_START_MODE_CARD_REGISTER_NORMAL;
        boolean backToCard;
        if(savedInstanceState != null) {
            // getInt returns 0 when the key is missing, so the mode then becomes
            // StartMode.fromValue(0).
            this.startMode = StartMode.fromValue(savedInstanceState.getInt(STATE_START_MODE));
            backToCard = savedInstanceState.getBoolean(STATE_BACK_TO_CARD);
            this.backToCard = backToCard;
        } else if(this.getIntent() != null) {
            this.startMode = StartMode.fromValue(this.getIntent().getIntExtra(EXTRA_START_MODE, StartMode.fromValue(0).getValue()));
            // Back-to-card is on unless the intent sends a different BackToCardMode; with no extra
            // the default BACK_TO_CARD compares equal and gives true.
            if(BackToCardMode.fromValue(this.getIntent().getIntExtra(EXTRA_BACK_TO_CARD, BackToCardMode.BACK_TO_CARD.getValue())) == BackToCardMode.BACK_TO_CARD) {
                backToCard = true;
            } else {
                backToCard = false;
            }

            this.backToCard = backToCard;
        }

        // Any launch whose intent carries the URL extra, even a null value that getIntentUrl turns
        // into "", finishes before a layout is set; URLs are acted on only through onNewIntent.
        if(this.getIntentUrl(this.getIntent()) != null) {
            this.finish();
            return;
        }

        this.setContentView(R.layout.activity_setting_webview);
        this.toolbar = this.findViewById(R.id.toolbar);
        // The title stays empty in every mode except point info display setting, whose fixed title
        // setToolbarTitle later refuses to overwrite.
        Object object = "";
        if(this.startMode == StartMode.WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING) {
            object = this.getString(R.string.point_info_display_setting_web_view_toolbar_title);
        }

        this.toolbar.setTitle(((CharSequence)object));
        this.toolbar.setNavigationIcon(R.drawable.icon_navi_close);
        this.setSupportActionBar(this.toolbar);
        // On recreation the fragment manager restores the previous fragments itself, so adding
        // them again here would duplicate them.
        if(savedInstanceState != null) {
            SdkLog.info(TAG, "fragment is also launched self");
            return;
        }

        switch(this.startMode) {
            case WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING:
                object = "TAG_POINT_INFO_DISPLAY_SETTING_FRAGMENT";
                FragmentManager fm = this.getSupportFragmentManager();
                Fragment fragment = fm.findFragmentByTag("TAG_POINT_INFO_DISPLAY_SETTING_FRAGMENT");
                FragmentTransaction transaction = fm.beginTransaction();
                for(Fragment fragmentItr:fm.getFragments()) {
                    if(fragmentItr != null && TextUtils.equals(fragmentItr.getTag(), "TAG_POINT_INFO_DISPLAY_SETTING_FRAGMENT")) {
                        transaction.remove(fragmentItr);
                    }
                }
                if(fragment != null) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.container, new PointInfoDisplaySettingFragment(), ((String)object));
                }
                transaction.commit();
                break;
            case WEB_VIEW_START_MODE_CARD_REGISTER_GUIDE:
                this.showRegisterFragment(false);
                break;
            case WEB_VIEW_START_MODE_POINT_DETAILS:
                String s = "TAG_POINT_DETAILS_FRAGMENT";
                // The details target reaches the new fragment only as its ARG_TARGET argument.
                String target = this.getIntent().getStringExtra(EXTRA_POINT_DETAILS_TARGET);
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                Fragment fragment2 = fragmentManager.findFragmentByTag(s);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                List<Fragment> fragments = fragmentManager.getFragments();
                for(Fragment fragment3 : fragments) {
                    if(fragment3 != null && TextUtils.equals(fragment3.getTag(), s)) {
                        fragmentTransaction.remove(fragment3);
                    }
                }

                if(fragment2 != null) {
                    fragmentTransaction.show(fragment2);
                } else {
                    fragment2 = new PointDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(PointDetailsFragment.ARG_TARGET, target);
                    fragment2.setArguments(bundle);
                    fragmentTransaction.add(R.id.container, fragment2, s);
                }
                fragmentTransaction.commit();
                break;
            // Every other mode, including the default normal mode, shows the normal registration
            // fragment.
            default:
                this.showRegisterFragment(true);
        }
        SdkLog.end(TAG, ".onCreate:");
    }

    @Override
    public void onDestroy() {
        // SdkContext.instance may be null here, hence the check before release.
        SdkContext sdkContext = SdkContext.instance;
        if(sdkContext != null) {
            sdkContext.release();
        }

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a non-empty URL is loaded: an absent extra gives null and a null extra gives "",
        // and both are ignored.
        String s1 = this.getIntentUrl(intent);
        if(!TextUtils.isEmpty(s1)) {
            Fragment fragment = null;
            // Only the first fragment in the manager's list is considered; if it is not a
            // ScrapingWebFragment the URL is dropped.
            if(this.getSupportFragmentManager().getFragments().size() > 0) {
                fragment = this.getSupportFragmentManager().getFragments().get(0);
            }

            if((fragment instanceof ScrapingWebFragment)) {
                SdkLog.println(Log.DEBUG,TAG,"re launch ScrapingWebView with " + s1);
                ((ScrapingWebFragment) fragment).loadUrl(s1, true);
            }

        }
    }

    /**
     * isNormal picks both the tag and the ARG_IS_NORMAL argument, so handleNavigation can find the
     * same fragment later; e.g. guide mode passes false and uses TAG_CARD_REGISTER_GUIDE_FRAGMENT.
     */
    public final void showRegisterFragment(boolean isNormal) {
        String fragmentTag;
        if(isNormal) {
            fragmentTag = "TAG_CARD_REGISTER_NORMAL_FRAGMENT";
        } else {
            fragmentTag = "TAG_CARD_REGISTER_GUIDE_FRAGMENT";
        }
        FragmentManager fm = this.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        FragmentTransaction transaction = fm.beginTransaction();
        for(Fragment fragmentItr : fm.getFragments()) {
            if(fragmentItr != null && TextUtils.equals(fragmentItr.getTag(), fragmentTag)) {
                transaction.remove(fragmentItr);
            }
        }
        if(fragment != null) {
            transaction.show(fragment);
        } else {
            Fragment fragmentObj = new CardRegisterFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(CardRegisterFragment.ARG_IS_NORMAL, isNormal);
            fragmentObj.setArguments(bundle);
            transaction.add(R.id.container, fragmentObj, fragmentTag);
        }
        transaction.commit();
    }

    /**
     * Returns a callback only for the registration cancel dialog and null for any other tag; its
     * onCancel closes the activity through closeActivity and the other events do nothing.
     */
    @Override
    public DialogCallback getDialogCallback(String tag) {
        if(!TextUtils.equals("TAG_CARD_REGISTER_CANCEL_DIALOG", tag)) {
            return null;
        }
        return new DialogCallback() {
            @Override
            public void onCancel() {
                SettingWebViewActivity.closeActivity(SettingWebViewActivity.this);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }
        };
    }

    /**
     * Returns the URL extra of the intent, an empty string when the extra is present but null,
     * or null when the intent or the extra is missing.
     */
    @Nullable
    public final String getIntentUrl(@Nullable Intent intent) {
        if(intent == null) {
            return null;
        }
        if(!intent.hasExtra(SettingWebViewActivity.EXTRA_URL)) {
            return null;
        }
        String s1 = intent.getStringExtra(SettingWebViewActivity.EXTRA_URL);
        if(s1 == null) {
            s1 = "";
        }

        return s1;
    }

    /**
     * Called through ScrapingCallback; from now on a close is forwarded to the registration
     * fragment.
     */
    @Override
    public void onCardRegistered() {
        this.cardRegistered = true;
    }

    @Override
    public void onBackPressed() {
        SdkLog.start(TAG, ".onBackPressed:");
        this.handleNavigation("BackKey");
        SdkLog.end(TAG, ".onBackPressed:");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar navigation icon reports as android.R.id.home once the toolbar is the support
        // action bar; returning true marks it handled.
        if(item.getItemId() == android.R.id.home) {
            this.handleNavigation("ButtonTap");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only the mode and back-to-card flag survive recreation; onCreate reads them back with
        // the same keys.
        bundle.putInt(STATE_START_MODE, this.startMode.getValue());
        bundle.putBoolean(STATE_BACK_TO_CARD, this.backToCard);
    }

    /**
     * Called through ScrapingCallback; unless a card was registered, the next close finishes
     * without a confirmation dialog.
     */
    @Override
    public void onRegistrationFinished() {
        this.registrationFinished = true;
    }

    @Override
    public void setToolbarTitle(String title) {
        // Fragments may set their page title except in point info display setting mode, which
        // keeps its fixed title; calls before the toolbar exists are ignored.
        if(this.toolbar != null && StartMode.WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING != this.startMode) {
            this.toolbar.setTitle(title);
        }
    }
}
