/*
 * Reports across processes whether setting up account visibility succeeded. A Proxy obtained from
 * Stub.asInterface writes the interface token and, for onError, the int error code, then sends a
 * blocking transaction. The Stub's onTransact checks the token, reads the code from the same
 * position and calls the implementation. onSuccess carries no data, so its transaction number
 * alone signals success.
 */
package com.lanretix.android.ast;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Answer to an account-visibility setup. Binder interface in the shape AIDL gives: Stub receives the calls, Stub.asInterface
 * gives the local object or a proxy to a remote one.
 */
public interface ISetupAccountVisibilityResponse extends IInterface {

    void onSuccess() throws RemoteException;
    void onError(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements ISetupAccountVisibilityResponse {
        private static final String DESCRIPTOR = "com.lanretix.android.ast.ISetupAccountVisibilityResponse";
        /**
         * Success and error take the first two call numbers; a transaction whose number matches
         * neither goes to Binder's default handling in onTransact.
         */
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A same-process binder returns the attached Stub, found by descriptor, so no parceling
         * happens; a remote one gets a Proxy, and null stays null.
         */
        public static ISetupAccountVisibilityResponse asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISetupAccountVisibilityResponse) {
                return (ISetupAccountVisibilityResponse) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSuccess: {
                    // Refuses, with SecurityException, a call whose token is not this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    // The only argument, read right after the token because that is where the
                    // Proxy writes it.
                    int errorCode = data.readInt();
                    onError(errorCode);
                    // Lets the proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISetupAccountVisibilityResponse {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_onSuccess, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public void onError(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written after the token, where the Stub reads it; for example, onError(3)
                    // sends the token and then 3, and the stub calls onError(3).
                    data.writeInt(errorCode);
                    // Waits for the remote onError to finish (flags 0).
                    remote.transact(TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } finally {
                    // Releases both parcels even when the call fails.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
