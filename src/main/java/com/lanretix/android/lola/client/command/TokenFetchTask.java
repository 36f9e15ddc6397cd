/*
 * Worker-thread body for LOLaCommand.fetchToken. It needs an initialized api and an OidcParam
 * whose state, authUrl and nonce are all non-empty; if any is missing, it reports NOT_INITIALIZED.
 * Otherwise it requests tokens with those three values and maps the response or exception to an
 * AuIdLoginError tagged "03". The result is dispatched through LOLaCommand.dispatchResult, and the
 * OIDC data is deleted afterwards.
 */
package com.lanretix.android.lola.client.command;

import com.lanretix.android.lola.client.oidc.OidcManager;
import com.lanretix.android.lola.client.oidc.OidcParam;
import com.lanretix.android.lola.secure.LOLaApi;
import com.lanretix.android.lola.secure.TokenRequestParam;
import com.lanretix.android.lola.secure.TokenResponse;
import com.lanretix.android.lola.secure.exception.LOLaException;

import lola.ErrorCodes;
import login.AuIdLogin.AsyncCallback;
import login.AuIdLogin.AuIdLoginError;
import manager.LolaManager;
import manager.LolaManager.Outcome;
import util.StringUtils;

class TokenFetchTask implements Runnable {

    public final LOLaCommand owner;
    public final AsyncCallback callback;

    public TokenFetchTask(LOLaCommand target, AsyncCallback callback) {
        this.owner = target;
        this.callback = callback;
    }

    @Override
    public final void run() {
        LOLaCommand owner = this.owner;
        LolaManager lolaManager = owner.lolaManager;

        Outcome outcome;
        try {
            LOLaApi api = lolaManager.api;
            if (api == null) {
                outcome = new Outcome(null, ErrorCodes.NOT_INITIALIZED, null);
            } else {
                // The param is read again on this thread instead of relying on fetchToken's
                // earlier check, so the values used are the ones current when the task runs.
                OidcParam oidcParam = OidcManager.getInstance().getOidcParam();
                if (oidcParam == null) {
                    outcome = new Outcome(null, ErrorCodes.NOT_INITIALIZED, null);
                } else {
                    String state = oidcParam.state;
                    String authUrl = oidcParam.authUrl;
                    String nonce = oidcParam.nonce;
                    if (StringUtils.isNotEmpty(state) && StringUtils.isNotEmpty(authUrl)
                            && StringUtils.isNotEmpty(nonce)) {
                        TokenResponse authToken = lolaManager.api.getAuthToken(
                                new TokenRequestParam(state, authUrl, nonce));
                        LolaManager.Tokens tokens = new LolaManager.Tokens(authToken.getAccessToken(),
                                authToken.getExpiresIn(), authToken.getIdToken(), authToken.getBravovelToken(),
                                authToken.getBravovelUrl());
                        outcome = new Outcome(tokens);
                    } else {
                        // Any empty value among state, authUrl and nonce counts as not
                        // initialized, the same as a null param.
                        outcome = new Outcome(null, ErrorCodes.NOT_INITIALIZED, null);
                    }
                }
            }
        } catch (LOLaException error) {
            // The exception is mapped with this operation's "03" tag, so the caller sees a
            // fetch-specific error code.
            outcome = new Outcome(error, "03");
        }
        AuIdLoginError result = outcome.mapper.buildResult("03", outcome.error);
        // 呼び出し元に結果を返す
        LOLaCommand.dispatchResult(this.callback, result, owner, outcome.tokens);

        // This runs on the worker thread right after the result is posted, so it may finish before
        // or after the callback runs on the main thread. It runs on success and on every mapped
        // failure.
        OidcManager.getInstance().deleteData();
    }
}
