/*
 * Carries the user's grant or denial of a runtime permission across processes. A Proxy from
 * Stub.asInterface sends a blocking transaction that holds only the interface token. The Stub's
 * onTransact checks that token and calls onGrant or onDeny on the implementation. Neither method
 * takes an argument, so the transaction number alone tells which answer was given.
 */
package com.lanretix.android.ast;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Answer to a runtime-permission request. Binder interface in the shape AIDL gives: Stub receives the calls, Stub.asInterface
 * gives the local object or a proxy to a remote one.
 */
public interface IRuntimePermissionResponse extends IInterface {

    void onGrant() throws RemoteException;
    void onDeny() throws RemoteException;

    abstract class Stub extends Binder implements IRuntimePermissionResponse {
        /**
         * Must match between sender and receiver; on arrival, enforceInterface compares it with
         * the token the proxy wrote first.
         */
        private static final String DESCRIPTOR = "com.lanretix.android.ast.IRuntimePermissionResponse";
        /**
         * Grant is FIRST_CALL_TRANSACTION and deny the next number; swapping them would turn a
         * grant into a denial on the other side.
         */
        static final int TRANSACTION_onGrant = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onDeny = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local Stub when the binder lives in this process, so the call runs directly;
         * otherwise it wraps the binder in a Proxy. Null gives null.
         */
        public static IRuntimePermissionResponse asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRuntimePermissionResponse) {
                return (IRuntimePermissionResponse) local;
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
                // Answers the descriptor query with this interface's name.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onGrant: {
                    // A mismatched token makes enforceInterface throw SecurityException before
                    // onGrant runs.
                    data.enforceInterface(DESCRIPTOR);
                    onGrant();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDeny: {
                    data.enforceInterface(DESCRIPTOR);
                    onDeny();
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IRuntimePermissionResponse {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onGrant() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A two-way call (flags 0): the caller blocks until onGrant has run on the
                    // other side, then readException rethrows any exception recorded there.
                    remote.transact(TRANSACTION_onGrant, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            @Override
            public void onDeny() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_onDeny, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
