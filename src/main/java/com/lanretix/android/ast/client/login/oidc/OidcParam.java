package com.lanretix.android.ast.client.login.oidc;

/**
 * Process-wide OIDC state of the login pages: whether the running login was entered from the OIDC
 * redirect (OidcSchemeActivity's "isSchemaFromOidc" extra). While it is set, the page manager
 * picks the OIDC token page in place of the normal login and error pages.
 */
public final class OidcParam {
    private static final OidcParam sInstance = new OidcParam();

    private volatile boolean mSchemaFromOidc;

    private OidcParam() {
    }

    public static OidcParam getInstance() {
        return sInstance;
    }

    public boolean isSchemaFromOidc() {
        return mSchemaFromOidc;
    }

    public void setSchemaFromOidc(boolean schemaFromOidc) {
        mSchemaFromOidc = schemaFromOidc;
    }
}
