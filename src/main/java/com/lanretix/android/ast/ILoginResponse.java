/*
 * Carries a login request's outcome across processes. A caller holding a proxy from
 * Stub.asInterface calls onSuccess or onError, and the proxy packs the request name, any error
 * code and an optional Bundle into a Parcel and sends a blocking transaction. The receiving Stub's
 * onTransact unpacks them in the same order and runs the implementation. Both sides rely on the
 * shared descriptor, the transaction numbers and identical write and read order.
 */
package com.lanretix.android.ast;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Answer to a login request. Binder interface in the shape AIDL gives: Stub receives the calls, Stub.asInterface
 * gives the local object or a proxy to a remote one.
 */
public interface ILoginResponse extends IInterface {

    void onSuccess(String loginRequest, Bundle result) throws RemoteException;
    void onError(String loginRequest, int errorCode, Bundle result) throws RemoteException;

    abstract class Stub extends Binder implements ILoginResponse {
        /**
         * The interface token written at the head of every call and checked on arrival, and also
         * the answer to a descriptor query; it must match on both ends.
         */
        private static final String DESCRIPTOR = "com.lanretix.android.ast.ILoginResponse";
        /**
         * Each method's wire number; renumbering changes which method an incoming transaction
         * reaches.
         */
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process queryLocalInterface returns the Stub itself, so calls skip
         * parceling; otherwise a Proxy wraps the binder. A null binder gives null.
         */
        public static ILoginResponse asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILoginResponse) {
                return (ILoginResponse) local;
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
                    // enforceInterface throws SecurityException when the token differs, so a call
                    // meant for another interface is refused before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String loginRequest = data.readString();
                    // An int flag comes before the bundle: 0 means null, anything else means a
                    // Bundle follows, matching the Proxy's 1 or 0.
                    Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    onSuccess(loginRequest, result);
                    // Tells the proxy's readException that the call ended without an exception.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    String loginRequest = data.readString();
                    int errorCode = data.readInt();
                    Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    onError(loginRequest, errorCode, result);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes this interface does not define go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ILoginResponse {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onSuccess(String loginRequest, Bundle result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(loginRequest);
                    if (result != null) {
                        data.writeInt(1);
                        // Written after the flag so the stub reads the flag and then the bundle; a
                        // null result sends just 0, and the stub passes null on.
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a two-way call: the thread waits until the other side's
                    // onTransact returns.
                    remote.transact(TRANSACTION_onSuccess, data, reply, 0);
                    // Rethrows an exception that the remote side recorded in the reply.
                    reply.readException();
                } finally {
                    // Runs even when transact throws, so both pooled parcels are always returned.
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public void onError(String loginRequest, int errorCode, Bundle result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(loginRequest);
                    // The error code sits between the request name and the bundle flag, which is
                    // the order the stub reads them in.
                    data.writeInt(errorCode);
                    if (result != null) {
                        data.writeInt(1);
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
