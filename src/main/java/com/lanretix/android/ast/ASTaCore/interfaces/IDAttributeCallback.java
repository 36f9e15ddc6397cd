package com.lanretix.android.ast.ASTaCore.interfaces;

import com.lanretix.android.ast.ASTaCore.aSTCoreResult;

/**
 * Answer of the core's ID-attribute read: the signed-in au ID, the core's failure, or the mail
 * addresses registered for the ID when the user must pick one.
 */
public interface IDAttributeCallback {
    void onSuccess(String auId);

    void onFailure(aSTCoreResult result);

    void onEmailList(String[] emailAddresses);
}
