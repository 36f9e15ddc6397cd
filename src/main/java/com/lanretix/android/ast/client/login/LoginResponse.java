package com.lanretix.android.ast.client.login;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.lanretix.android.ast.ILoginResponse;
import com.lanretix.android.ast.client.LogUtil;

/**
 * Carries a login request's answer object to the login screen in an intent extra ("loginResponse")
 * and passes the outcome back through it, in this process or across to the requesting one (its
 * binder travels in the parcel).
 */
public class LoginResponse implements Parcelable {
    private final ILoginResponse mResponse;

    public LoginResponse(ILoginResponse response) {
        mResponse = response;
    }

    protected LoginResponse(Parcel in) {
        mResponse = ILoginResponse.Stub.asInterface(in.readStrongBinder());
    }

    public void onSuccess(String loginRequest, Bundle result) {
        try {
            mResponse.onSuccess(loginRequest, result);
        } catch (RemoteException e) {
            LogUtil.printStackTrace(e);
        }
    }

    public void onError(String loginRequest, int errorCode, Bundle result) {
        try {
            mResponse.onError(loginRequest, errorCode, result);
        } catch (RemoteException e) {
            LogUtil.printStackTrace(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(mResponse.asBinder());
    }

    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
