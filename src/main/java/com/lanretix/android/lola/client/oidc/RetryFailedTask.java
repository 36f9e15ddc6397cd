/*
 * Runnable that passes a retry result with a nonzero code to OidcManager.retryFailed off the main
 * thread.
 */
package com.lanretix.android.lola.client.oidc;

import lola.LolaErrorMapper;

class RetryFailedTask implements Runnable {

    private final LolaErrorMapper retryResult;

    RetryFailedTask(LolaErrorMapper retryResult)
    {
        this.retryResult = retryResult;
    }

    @Override
    public void run()
    {
        OidcManager.getInstance().retryFailed(this.retryResult);
    }
}
