package com.lanretix.android.ast.ASTaCore.interfaces;

import com.lanretix.android.ast.ASTaCore.aSTCoreResult;

/** Answer of an asynchronous core call that yields a value of type T, or the core's failure. */
public interface GenericCallback<T> {
    void onSuccess(T result);

    void onFailure(aSTCoreResult result);
}
