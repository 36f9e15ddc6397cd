package com.lanretix.android.lola.client.oidc;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class for auth flow activity
 */

public class OidcBaseActivity extends AppCompatActivity {
}
