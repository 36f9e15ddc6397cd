/*
 * Queries PackageManager about package com.android.chrome. One method asks whether that package
 * exposes a Custom Tabs service; the other asks whether it is installed and enabled. Both use the
 * flags-object overload from API 33 and the int overload below it.
 */
package com.lanretix.android.lola.client.oidc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsService;

public class ChromeChecker {

    public static boolean isCustomTabsSupported(@NonNull Context context)
    {
        PackageManager manager = context.getPackageManager();

        Intent intent = new Intent();

        intent.setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        intent.setPackage("com.android.chrome");

        ResolveInfo resolveInfo;

        // A flags value of 0 asks for plain resolution with no extra match flags, so both branches
        // ask the same question.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resolveInfo = manager.resolveService(intent, PackageManager.ResolveInfoFlags.of(0));
        } else {
            resolveInfo = manager.resolveService(intent, 0);
        }

        // A null result means no matching service, so binding Custom Tabs to that package would
        // fail.
        return (null != resolveInfo);
    }

    public static boolean isChromeEnabled(@NonNull Context context)
    {
        boolean enabled;

        PackageManager manager = context.getPackageManager();

        ApplicationInfo appInfo;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appInfo = manager.getApplicationInfo("com.android.chrome", PackageManager.ApplicationInfoFlags.of(0));
            } else {
                appInfo = manager.getApplicationInfo("com.android.chrome", 0);
            }

            enabled = appInfo.enabled;
        } catch (PackageManager.NameNotFoundException err) {
            err.getMessage();
            enabled = false;
        }

        return enabled;
    }
}
