package com.lanretix.android.ast.client.resource;

import android.content.Context;

/**
 * Where the sign-in SDK's page resources live: the login pages (html/) are served by the sign-in
 * server under its resource path for Android, laid out as the LOLa client's resources are
 * (OidcEndpoints: /res/LOLa/resources/Android/).
 */
public final class ResourceManager {
    private static final String RESOURCE_PATH = "https://ast.idp.example/res/ast/resources/Android";
    private static ResourceManager sInstance;

    private ResourceManager() {
    }

    public static synchronized ResourceManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ResourceManager();
        }
        return sInstance;
    }

    public String getResourcePath(Context context) {
        return RESOURCE_PATH;
    }
}
