/*
 * Worker-thread body for LOLaCommand.importAstCredential. It sends the secret and access code,
 * which the caller has already URL-encoded, to LOLaApi.importTokenFromAST. The token response or
 * the LOLaException is wrapped in an Outcome, then turned into an AuIdLoginError tagged "04".
 * LOLaCommand.dispatchResult clears busy and posts the callback to the main thread.
 */
package com.lanretix.android.lola.client.command;

import com.lanretix.android.lola.secure.ImportParam;
import com.lanretix.android.lola.secure.TokenResponse;
import com.lanretix.android.lola.secure.exception.LOLaException;

import lola.ErrorCodes;
import login.AuIdLogin.AsyncCallback;
import login.AuIdLogin.AuIdLoginError;
import manager.LolaManager;
import manager.LolaManager.Outcome;

class ImportTokenTask implements Runnable {

    public final LOLaCommand owner;
    public final String secret;
    public final String accessCode;
    public final AsyncCallback callback;

    public ImportTokenTask(
            LOLaCommand target,
            String secret,
            String accessCode,
            AsyncCallback callback
    ) {
        this.owner = target;
        this.secret = secret;
        this.accessCode = accessCode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        LOLaCommand owner = this.owner;
        LolaManager lolaManager = owner.lolaManager;
        String secret = this.secret;
        String accessCode = this.accessCode;

        Outcome outcome;
        try {
            // A null api means initializeLola never built one, so the task reports NOT_INITIALIZED
            // without calling the library.
            if (lolaManager.api == null) {
                outcome = new Outcome(null, ErrorCodes.NOT_INITIALIZED, null);
            } else {
                ImportParam param = new ImportParam(secret, accessCode);
                TokenResponse response = lolaManager.api.importTokenFromAST(param);
                LolaManager.Tokens tokens = new LolaManager.Tokens(response.getAccessToken(),
                        response.getExpiresIn(), response.getIdToken(), response.getBravovelToken(),
                        response.getBravovelUrl());
                outcome = new Outcome(tokens);
            }
        } catch (LOLaException error) {
            error.getMessage();
            // A library exception becomes an Outcome that holds the error and the operation tag,
            // so its code is mapped instead of thrown.
            outcome = new Outcome(error, "04");
        }
        // Success and failure pass through the same builder with the same "04" tag.
        // ResultDispatchTask then decides by whether the code is 0.
        AuIdLoginError result = outcome.mapper.buildResult("04", outcome.error);
        // 呼び出し元に結果を返す
        LOLaCommand.dispatchResult(callback, result, owner, outcome.tokens);
    }
}
