package com.lanretix.android.ast.ASTaCore.interfaces;

import com.lanretix.android.ast.ASTaCore.aSTCoreResult;

/**
 * Answer of an asynchronous core call: its result and the server's reply text (empty on failure).
 */
public interface astCoreCallback {
    void onResult(aSTCoreResult result, String output);
}
