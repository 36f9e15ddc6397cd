/*
 * Runnable that passes the received intent's data Uri to OidcManager.finishAuthentication; the Uri
 * is null if the intent has no data.
 */
package com.lanretix.android.lola.client.oidc;

import android.content.Intent;
import android.net.Uri;

class FinishTask implements Runnable {

    private final Intent intent;

    FinishTask(Intent intent)
    {
        this.intent = intent;
    }

    @Override
    public void run()
    {
        Uri uri = intent.getData();

        OidcManager.getInstance().finishAuthentication(uri);
    }
}
