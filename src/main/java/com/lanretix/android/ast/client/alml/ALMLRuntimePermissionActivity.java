/*
 * Asks the user for a set of runtime permissions passed in the starting intent and reports the
 * outcome through the RuntimePermissionResponse carried in the same intent, then closes without an
 * exit animation. onCreate reads the permission array and the response and requests the
 * permissions under ALL_RUNTIME_PERMISSION. onRequestPermissionsResult turns the grant results
 * into onGrant or onDeny. A local broadcast with action intent.action.CANCEL_COMMAND, which may
 * arrive while the activity is alive, reports a denial and finishes early. The receiver for that
 * broadcast is registered in onCreate and unregistered in onDestroy.
 */
package com.lanretix.android.ast.client.alml;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.annotation.RequiresApi;

import com.appdynamics.eumagent.runtime.d_2;
import com.appdynamics.eumagent.runtime.q_2;
import com.lanretix.android.ast.client.common.PermissionUtil;

public class ALMLRuntimePermissionActivity
  extends Activity
{
  /**
   * Request code for the only permission request, set to 1 in the static block; a result carrying
   * any other code notifies nobody.
   */
  private static int ALL_RUNTIME_PERMISSION;
  private BroadcastReceiver mCommandRequestReceiver;
  private RuntimePermissionResponse mRuntimePermissionResponse;
  
  static
  {
    // Flags the instrumentation agent as present
    try {
      if (!d_2.a) {
        d_2.a = true;
      }
    } catch (Throwable e) {}
    ALL_RUNTIME_PERMISSION = 1;
  }
  
  /**
   * Reports a denial when a response object exists, then closes; used both when no permissions
   * were passed and when a cancel broadcast arrives.
   */
  private void abort()
  {
    if (mRuntimePermissionResponse != null) {
      mRuntimePermissionResponse.onDeny();
    }
    finish();
  }
  
  private void registerReceiver()
  {
    // The instance is kept in a field so onDestroy can unregister exactly this receiver.
    mCommandRequestReceiver = new CommandRequestReceiver();
    LocalBroadcastManager.getInstance(this).registerReceiver(mCommandRequestReceiver, new IntentFilter("intent.action.CANCEL_COMMAND"));
  }
  
  /**
   * Fixes the request code so onRequestPermissionsResult can match it; the platform
   * requestPermissions method exists only from API 23.
   */
  @RequiresApi(23)
  private void requestPermissions(String[] permissions)
  {
    requestPermissions(permissions, ALL_RUNTIME_PERMISSION);
  }
  
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    q_2.a(this, event);
    return super.dispatchTouchEvent(event);
  }
  
  public void finish()
  {
    super.finish();
    // Zero animation ids remove the exit transition, so the screen disappears at once.
    overridePendingTransition(0, 0);
  }
  
  public void onConfigurationChanged(Configuration configuration)
  {
    q_2.f(this, configuration);
    super.onConfigurationChanged(configuration);
  }
  
  public void onCreate(Bundle bundle)
  {
    q_2.i(this, 0);
    super.onCreate(bundle);
    Intent intent = getIntent();
    String[] permissions = intent.getStringArrayExtra("runtimePermissions");
    mRuntimePermissionResponse = ((RuntimePermissionResponse)intent.getParcelableExtra("runtimePermissionResponse"));
    // A missing array ends the request as a denial, but registerReceiver still runs afterwards
    // because finish does not return early; onDestroy later unregisters it.
    if (permissions != null) {
      requestPermissions(permissions);
    } else {
      abort();
    }
    registerReceiver();
  }
  
  public void onDestroy()
  {
    q_2.i(this, 6);
    super.onDestroy();
    // The null check covers a destroy that happens before onCreate reached registration.
    if (mCommandRequestReceiver != null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(mCommandRequestReceiver);
    }
  }
  
  public void onPause()
  {
    q_2.i(this, 3);
    super.onPause();
  }
  
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
  {
    // Without a response object there is nobody to notify, so the activity only closes.
    if (mRuntimePermissionResponse == null)
    {
      finish();
      return;
    }
    if (requestCode == ALL_RUNTIME_PERMISSION) {
      // Any result other than all granted, including an empty result after an interrupted request,
      // is reported as a denial.
      if (PermissionUtil.allGranted(grantResults)) {
        mRuntimePermissionResponse.onGrant();
      } else {
        mRuntimePermissionResponse.onDeny();
      }
    }
    // The activity closes after every result, whatever its request code.
    finish();
  }
  
  public void onRestart()
  {
    q_2.i(this, 5);
    super.onRestart();
  }
  
  public void onResume()
  {
    q_2.h(this);
    super.onResume();
  }
  
  public void onStart()
  {
    q_2.i(this, 1);
    super.onStart();
  }
  
  public void onStop()
  {
    q_2.i(this, 4);
    super.onStop();
  }
  
  /**
   * Inner (non-static) class so it can call abort on the enclosing activity.
   */
  public class CommandRequestReceiver
    extends BroadcastReceiver
  {
    private CommandRequestReceiver() {}
    
    public void onReceive(Context context, Intent intent)
    {
      // Only the cancel action aborts; any other action is ignored.
      if (intent.getAction().equals("intent.action.CANCEL_COMMAND")) {
        ALMLRuntimePermissionActivity.this.abort();
      }
    }
  }
}
