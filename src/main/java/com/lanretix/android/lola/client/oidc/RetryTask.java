/*
 * Runnable that reports only the response part of a RetryUrl to retryFailed, for nonzero codes.
 */
package com.lanretix.android.lola.client.oidc;

class RetryTask implements Runnable {

    private final OidcParam.RetryUrl retryUrl;

    RetryTask(OidcParam.RetryUrl retryUrl)
    {
        this.retryUrl = retryUrl;
    }

    @Override
    public void run()
    {
        OidcManager.getInstance().retryFailed(retryUrl.response);
    }
}
