/*
 * Hosts card design selection. A CardDesignFragment shows the card, and showDesignSelect adds a
 * DesignSelectFragment with the candidate card ids; hideDesignSelect removes it again and clears
 * the card fragment's selecting flag. The DesignSelectView callbacks close the selection first,
 * then show a design or notice dialog, or pass the chosen file name to the card fragment and
 * refresh it. The card id held in SdkContext at first creation is saved; onDestroy compares it
 * with the current id and starts the SDK service intent when it changed. Back and Up close an open
 * selection first; otherwise they leave the screen and, when backToCard is set, return to the
 * card.
 */
package com.ixvano.android.dpointsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixvano.android.dpointsdk.dialog.CardDesignDialogFragment;
import com.ixvano.android.dpointsdk.dialog.DesignNoticeDialogFragment;
import com.ixvano.android.dpointsdk.fragment.CardDesignFragment;
import com.ixvano.android.dpointsdk.fragment.DesignSelectFragment;

import dpoint.sdk.internal.core.ResourceIds;
import dpoint.sdk.internal.core.analytics.AnalyticsTracker;
import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.ui.BaseActivity;
import dpoint.sdk.internal.core.ui.contract.DesignSelectView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/** デザイン選択フラグメントをホストするアクティビティです。 */
public class CardDesignSelectActivity extends BaseActivity implements DesignSelectView {

    /** ログ出力用のタグ */
    public static final String TAG = CardDesignSelectActivity.class.getSimpleName();

    /**
     * Used both as the intent extra and as the saved-state key for backToCard.
     */
    public static final String EXTRA_BACK_TO_CARD = TAG + ".backToCard";
    /**
     * Saved-state key that keeps initialCardId across recreation, so the check in onDestroy still
     * compares against the id from the first creation.
     */
    private static final String STATE_INITIAL_CARD_ID = TAG + ".initialCardId";
    /**
     * When true, leaving through returnToCard also calls SdkContext.onBackToCard.
     */
    public boolean backToCard;
    /**
     * True from onResume until onPause; isActivityResumed returns it.
     */
    public boolean resumed;

    /** 初期にセットされているCardIDを保持します。*/
    public String initialCardId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Saved state takes priority over the intent, so a recreated activity keeps the value
            // read at first start.
            backToCard = savedInstanceState.getBoolean(EXTRA_BACK_TO_CARD);
            initialCardId = savedInstanceState.getString(STATE_INITIAL_CARD_ID);
        } else {
            if (getIntent() != null) {
                // Defaults to false when the extra is missing.
                backToCard = getIntent().getBooleanExtra(EXTRA_BACK_TO_CARD, false);
            }
        }

        setContentView(ResourceIds.LayoutIds.activity_card_design_select);
        final Toolbar toolbar = findViewById(ResourceIds.ViewIds.toolbar_card_design_select);
        toolbar.setNavigationIcon(ResourceIds.DrawableIds.icon_back);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null) {
            // Turns on the Up button, whose presses arrive in onSupportNavigateUp.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // On recreation the restored fragments are kept and the setup below is skipped;
        // initialCardId was restored above.
        if (savedInstanceState != null) {
            return;
        }
        //本Activity作成時は強制的に全てのFragmentを削除
        final FragmentManager manager = getSupportFragmentManager();
        // On a fresh start, any fragments already in the manager are dropped in one transaction
        // before the card fragment is added.
        final FragmentTransaction transaction = manager.beginTransaction();
        for (final Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null) {
                transaction.remove(f);
            }
        }
        transaction.commit();

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final Fragment cardFragment = new CardDesignFragment();
        // The simple class name is the tag that getCardFragment and returnToCard use to look the
        // fragment up.
        fragmentTransaction.add(ResourceIds.ViewIds.container, cardFragment,
                CardDesignFragment.class.getSimpleName());
        fragmentTransaction.commit();

        // 初期に設定されているCardIDの退避
        initialCardId = SdkContext.instance.getCardId();

    }

    /** アクティビティ終了時に呼び出されるイベントメソッド。 */
    @Override
    public void onDestroy(){
        if(SdkContext.instance != null) {
            SdkContext.instance.onActivityDestroyed();
        }
        // CardIDが変更されていればサービスを起動する
        if(SdkContext.instance != null && !TextUtils.equals(initialCardId, SdkContext.instance.getCardId())) {
            // TextUtils.equals treats two nulls as equal, so the service starts only when the card
            // id really differs from the one at first creation. A null provider or a null intent
            // skips the start.
            if(SdkContext.instance.getServiceIntentProvider() != null) {
                final Intent intent = SdkContext.instance.getServiceIntentProvider().createIntent(this);
                if (intent != null) {
                    startService(intent);
                }
            }
        }
        super.onDestroy();
    }
    /** アクティビティポーズ時に呼び出されるイベントメソッド。 */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /** アクティビティレジューム時に呼び出されるイベントメソッド。 */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // An open design selection is closed instead of leaving, so Up first returns to the card
        // design view.
        if (getDesignSelectFragment() != null){
            hideDesignSelect();
            return true;
        }
        // The analytics event is sent only when Up actually leaves the screen.
        AnalyticsTracker.sendEvent("SDK_CardDesignSetting", "Click", "Back", false);

        finish();
        // returnToCard runs after finish(); finish only asks for the activity to close.
        returnToCard();
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_BACK_TO_CARD, backToCard);
        // Both values are read back in onCreate when the activity is recreated.
        outState.putString(STATE_INITIAL_CARD_ID, initialCardId);
    }

    @Override
    public void onBackPressed() {
        if (getDesignSelectFragment() != null) {
            hideDesignSelect();
            return;
        }
        // Unlike Up, back sends no analytics event and uses the default back handling before
        // calling returnToCard.
        super.onBackPressed();
        returnToCard();
    }

    public final void returnToCard() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                CardDesignFragment.class.getSimpleName());
        if (fragment instanceof CardDesignFragment) {
            final CardDesignFragment manageCardFragment = ((CardDesignFragment) fragment);
            // Tells the card fragment that design selection is over before the screen is left.
            manageCardFragment.onDesignSelectFinished();
        }

        // Without backToCard, the SDK is not asked to go back to the card.
        if (!backToCard) {
            return;
        }

        SdkContext.instance.onBackToCard();
    }

    @Override
    public void showCardDesignDialog(@NonNull final String cardId) {
        // Any open selection is removed first, so it is never shown together with the dialog.
        hideDesignSelect();
        CardDesignDialogFragment.newInstance(getApplicationContext(), cardId)
                .show(getSupportFragmentManager(), CardDesignDialogFragment.class.getSimpleName());
    }

    @Override
    public void onCardDesignSelected(@NonNull final String cardFileName){
        hideDesignSelect();

        final CardDesignFragment cardFragment = getCardFragment();
        if (cardFragment != null) {
            // Stores the new file name, then refreshCard redraws the card. Nothing happens when
            // the card fragment is absent.
            cardFragment.setCardFileName(cardFileName);
            cardFragment.refreshCard();
        }
    }

    @Override
    public void showNoticeDialogWithFlag() {
        hideDesignSelect();
        // The boolean passed to newInstance is the only difference from
        // showNoticeDialogWithoutFlag.
        DesignNoticeDialogFragment.newInstance(getApplicationContext(), true)
                .show(getSupportFragmentManager(), DesignNoticeDialogFragment.class.getSimpleName());
    }

    @Override
    public void showNoticeDialogWithoutFlag() {
        hideDesignSelect();
        DesignNoticeDialogFragment.newInstance(getApplicationContext(), false)
                .show(getSupportFragmentManager(), DesignNoticeDialogFragment.class.getSimpleName());
    }

    @Override
    public boolean isActivityResumed() {
        return resumed;
    }

    public boolean showDesignSelect(@NonNull final ArrayList<String> cardIdList,
                                    @NonNull final String currentCardId, @NonNull final String cardType) {
        // Returns false and changes nothing when a selection is already shown, so at most one
        // DesignSelectFragment exists.
        if (getDesignSelectFragment() != null) {
            return false;
        }
        final Fragment designSelectFragment = new DesignSelectFragment();

        final Bundle bundle = new Bundle();
        bundle.putStringArrayList(DesignSelectFragment.ARG_CARD_ID_LIST, cardIdList);
        bundle.putString(DesignSelectFragment.ARG_CURRENT_CARD_ID, currentCardId);
        bundle.putString(DesignSelectFragment.ARG_CARD_TYPE, cardType);
        designSelectFragment.setArguments(bundle);
        // Added without a container id, under the simple class name that getDesignSelectFragment
        // searches for.
        getSupportFragmentManager().beginTransaction()
                .add(designSelectFragment, DesignSelectFragment.class.getSimpleName())
                .commit();
        return true;
    }

    @Nullable
    public final CardDesignFragment getCardFragment() {
        final String tag = CardDesignFragment.class.getSimpleName();
        final Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        if (f instanceof CardDesignFragment) {
            return (CardDesignFragment) f;
        }
        return null;
    }

    @Nullable
    public final DesignSelectFragment getDesignSelectFragment() {
        final String tag = DesignSelectFragment.class.getSimpleName();
        final Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        if (f instanceof DesignSelectFragment) {
            return (DesignSelectFragment) f;
        }
        return null;
    }

    public final void hideDesignSelect() {
        final CardDesignFragment cardFragment = getCardFragment();
        if (cardFragment != null) {
            // The selecting flag is cleared even when no select fragment is attached.
            cardFragment.setDesignSelecting(false);
        }
        final DesignSelectFragment designSelectFragment = getDesignSelectFragment();
        if (designSelectFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(designSelectFragment)
                    .commit();
        }
    }
}
