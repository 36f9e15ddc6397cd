/*
 * Takes a redirect URI delivered as this activity's intent data and hands it to
 * OidcCustomTabsActivity, started from the activity stored in OidcManager's OidcParam. It then
 * removes its own task; if no OidcParam or activity is stored, it closes without forwarding.
 */
package com.lanretix.android.lola.client.oidc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class AppLinksReceiveActivity extends OidcBaseActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        OidcParam oidcParam = OidcManager.getInstance().getOidcParam();

        Context context = (null == oidcParam) ? null : oidcParam.activity;

        if (null == context) {
            finishAndRemoveTask();
            return;
        }

        Uri uri = getIntent().getData();

        Intent intent = new Intent();

        intent.setData(uri);
        // Clear-top plus single-top reuses a running OidcCustomTabsActivity, so the URI arrives
        // through its onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // If a new instance is created instead, its onCreate sees this extra and cancels rather
        // than finishing.
        intent.putExtra("com.lanretix.android.lola.oidcCustomTabsFinish", true);

        intent.setClassName(getPackageName(), OidcCustomTabsActivity.class.getName());

        Activity activity = OidcManager.getInstance().getOidcParam().activity;
        activity.startActivity(intent);

        finishAndRemoveTask();
    }
}
