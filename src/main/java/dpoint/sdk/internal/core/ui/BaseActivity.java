package dpoint.sdk.internal.core.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.util.SdkLog;

/** Base of the SDK's screens: a screen brought back after the SDK was removed closes at once. */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SdkContext.instance == null) {
            SdkLog.println(Log.WARN, getClass().getSimpleName(), "sdk was removed");
            finish();
        }
    }
}
