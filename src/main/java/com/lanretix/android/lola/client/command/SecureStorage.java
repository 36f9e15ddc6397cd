/*
 * Loads the saved string through the LOLa API held by the owning command's manager and wraps it
 * with a result code.
 */
package com.lanretix.android.lola.client.command;

import com.lanretix.android.lola.secure.LOLaApi;

import lola.ErrorCodes;
import login.AuIdLogin.SecureData;

/**
 * Reads back the string last saved with LOLaCommand.storeSecureString.
 */
public class SecureStorage {

    private final LOLaCommand owner;

    SecureStorage(LOLaCommand owner) {
        this.owner = owner;
    }

    public final SecureData loadLatestSecureString() {
        LOLaApi api = owner.lolaManager.api;
        // With no API yet, the result has no string and NOT_INITIALIZED, under the same "09" tag
        // as success.
        if (api == null) {
            return new SecureData(null, ErrorCodes.NOT_INITIALIZED.create("09"));
        }
        return new SecureData(api.loadSecureString(), ErrorCodes.SUCCESS.create("09"));
    }
}
