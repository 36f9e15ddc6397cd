package lib.sdk.internal.core.storage;

import android.content.Context;

import java.io.File;

import lib.sdk.internal.core.util.FileUtils;

/** The store (partner) the SDK runs for, as the applied local config gives it. */
public class StoreManager {
    private final MemberInfo memberInfo;

    public StoreManager(Context context) {
        memberInfo = new MemberInfo(context);
    }

    /** Whether the applied local config marks the store available ("1"). */
    public boolean isStoreAvailable() {
        return memberInfo.getAppliedLocalData() != null
                && "1".equals(memberInfo.getAppliedLocalData().getStoreAvailable());
    }

    /** Deletes the downloads' temporary folder; true when nothing is left of it. */
    public boolean deleteTempFile(Context context) {
        return FileUtils.delete(new File(context.getCacheDir(), "dpoint_sdk_tmp"));
    }
}
