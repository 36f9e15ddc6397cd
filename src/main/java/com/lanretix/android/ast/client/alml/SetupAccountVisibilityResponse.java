/*
 * Wraps an ISetupAccountVisibilityResponse binder so it can travel inside an intent or parcel and
 * let another component report success or an error code back to the caller. Only the binder is
 * parcelled, and unparcelling rebuilds a callable interface from it with Stub.asInterface.
 */
package com.lanretix.android.ast.client.alml;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.lanretix.android.ast.ISetupAccountVisibilityResponse;

public class SetupAccountVisibilityResponse
  implements Parcelable
{
  public static final Parcelable.Creator<SetupAccountVisibilityResponse> CREATOR = new Parcelable.Creator<SetupAccountVisibilityResponse>()
  {
    public SetupAccountVisibilityResponse createFromParcel(Parcel parcel)
    {
      return new SetupAccountVisibilityResponse(parcel);
    }
    
    public SetupAccountVisibilityResponse[] newArray(int size)
    {
      return new SetupAccountVisibilityResponse[size];
    }
  };
  /**
   * Either the caller's own object or a proxy to a binder in another process, depending on where
   * the wrapper was rebuilt.
   */
  private ISetupAccountVisibilityResponse mResponse;
  
  private SetupAccountVisibilityResponse(Parcel parcel)
  {
    mResponse = ISetupAccountVisibilityResponse.Stub.asInterface(parcel.readStrongBinder());
  }
  
  public SetupAccountVisibilityResponse(ISetupAccountVisibilityResponse response)
  {
    mResponse = response;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Passes errorCode through unchanged; a RemoteException is swallowed, so a dead caller never
   * makes the reporting side fail.
   */
  public void onError(int errorCode)
  {
    try
    {
      mResponse.onError(errorCode);
    }
    catch (RemoteException e) {}
  }
  
  public void onSuccess()
  {
    try
    {
      mResponse.onSuccess();
    }
    catch (RemoteException e) {}
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Writes exactly one strong binder; this must stay in step with the parcel constructor, which
    // reads one back.
    parcel.writeStrongBinder(mResponse.asBinder());
  }
}
