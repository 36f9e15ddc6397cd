/*
 * Wraps an IRuntimePermissionResponse binder so it can travel inside an intent and let another
 * component report a permission grant or denial back to the caller. writeToParcel stores only the
 * binder, and the parcel constructor rebuilds a callable interface from it with Stub.asInterface.
 */
package com.lanretix.android.ast.client.alml;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.lanretix.android.ast.IRuntimePermissionResponse;

public class RuntimePermissionResponse
  implements Parcelable
{
  /**
   * Required by Parcelable so that getParcelableExtra can rebuild the wrapper on the receiving
   * side.
   */
  public static final Parcelable.Creator<RuntimePermissionResponse> CREATOR = new Parcelable.Creator<RuntimePermissionResponse>()
  {
    public RuntimePermissionResponse createFromParcel(Parcel parcel)
    {
      return new RuntimePermissionResponse(parcel);
    }
    
    public RuntimePermissionResponse[] newArray(int size)
    {
      return new RuntimePermissionResponse[size];
    }
  };
  private IRuntimePermissionResponse mResponse;
  
  private RuntimePermissionResponse(Parcel parcel)
  {
    mResponse = IRuntimePermissionResponse.Stub.asInterface(parcel.readStrongBinder());
  }
  
  public RuntimePermissionResponse(IRuntimePermissionResponse response)
  {
    mResponse = response;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void onDeny()
  {
    try
    {
      // A RemoteException, for example when the calling process has died, is swallowed so the
      // caller of onDeny can still continue and finish.
      mResponse.onDeny();
    }
    catch (RemoteException e) {}
  }
  
  public void onGrant()
  {
    try
    {
      mResponse.onGrant();
    }
    catch (RemoteException e) {}
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Writes exactly one strong binder, which is what the parcel constructor reads back.
    parcel.writeStrongBinder(mResponse.asBinder());
  }
}
