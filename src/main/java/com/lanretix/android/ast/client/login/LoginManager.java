package com.lanretix.android.ast.client.login;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lanretix.android.ast.ASTaCore.aSTCore;
import com.lanretix.android.ast.ASTaCore.aSTCoreResult;
import com.lanretix.android.ast.ASTaCore.aSTLoginInfo;
import com.lanretix.android.ast.client.common.PermissionUtil;
import com.lanretix.android.ast.client.scheme.SchemeUtil;

import java.util.Arrays;
import java.util.Collections;

/**
 * Process-wide entry to the sign-in core: newInstance makes the manager for the application,
 * doInitAsParent readies the core of the parent package and reads its login state.
 */
public class LoginManager {
    private static LoginManager sInstance;

    private final Context mContext;
    private final String mPackageName;
    private aSTCore mCore;

    private LoginManager(Context context, String packageName) {
        mContext = context.getApplicationContext();
        mPackageName = packageName;
        aSTCore.setDefault(mContext, packageName);
    }

    public static synchronized LoginManager newInstance(Context context, String packageName) {
        sInstance = new LoginManager(context, packageName);
        return sInstance;
    }

    public static synchronized LoginManager getInstance() {
        return sInstance;
    }

    /**
     * Makes (or, with reinit, remakes) the core of the parent package and reads its login state
     * into loginInfo.
     */
    public synchronized aSTCoreResult doInitAsParent(Context context, String parentPackageName, aSTLoginInfo loginInfo, boolean reinit) {
        if (context == null || parentPackageName == null || parentPackageName.isEmpty() || loginInfo == null) {
            return aSTCoreResult.PARAMETER_ERROR;
        }
        if (mCore == null || reinit) {
            mCore = new aSTCore(context, parentPackageName);
        }
        return mCore.getLoginState(Collections.singletonList(parentPackageName), loginInfo);
    }

    public synchronized aSTCore getASTCore() {
        return mCore;
    }

    /** Whether the login state read into loginInfo is a signed-in one (the scheme screens' rule). */
    public boolean isAlreadyLogged(aSTLoginInfo loginInfo) {
        return SchemeUtil.isLogin(loginInfo.getLoginState());
    }

    /** A refusal by the sign-in server (core code 27) with the given detail code. */
    public static boolean isServerResponseError(aSTCoreResult result, int detailCode) {
        return result != null && result.getCode() == 27 && result.getDetailCode() == detailCode;
    }

    public boolean isGrantedRuntimePermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True while the phone permission the pages need to read the SIM's number is not granted. */
    public static boolean isDeniedRuntimePermissions(Context context) {
        return PermissionUtil.getDeniedPermissions(context, new String[]{PermissionUtil.getPhonePermissionName()}).length > 0;
    }

    /**
     * True when the app's manifest asks for the permission, so it can be requested at run time
     * (a permission the app does not declare can never be granted).
     */
    public static boolean getRequestFromApplication(Context context, String permission) {
        try {
            String[] requested = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The core result as a log line: code, detail code and the core's description. */
    public static String getResult(aSTCoreResult result) {
        if (result == null) {
            return "null";
        }
        return result.getCode() + " (detail " + result.getDetailCode() + ") " + result.getDescription();
    }
}
