/*
 * Delivers an asynchronous token command result on the main thread. Code 0 calls onSuccess with
 * the five token fields from payload, and any other code calls onFailure with the error.
 */
package com.lanretix.android.lola.client.command;

import login.AuIdLogin.AsyncCallback;
import login.AuIdLogin.AuIdLoginError;
import manager.LolaManager;

class ResultDispatchTask implements Runnable {

    public final AuIdLoginError result;
    public final AsyncCallback callback;
    public final LolaManager.Tokens payload;

    public ResultDispatchTask(
            AsyncCallback callback,
            AuIdLoginError result,
            LolaManager.Tokens payload
    ) {
        this.result = result;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // On code 0, payload must be non-null. Callers pass outcome.tokens, which only the success
        // paths fill in.
        if (this.result.code == 0) {
            // 実行成功の場合、結果を通知する
            LolaManager.Tokens tokens = this.payload;
            callback.onSuccess(tokens.accessToken, tokens.expiresIn, tokens.idToken, tokens.bravovelToken, tokens.bravovelUrl);
        } else {
            // 実行失敗の場合、エラーを通知する
            callback.onFailure(this.result);
        }
    }
}
