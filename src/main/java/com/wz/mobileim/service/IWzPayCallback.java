/*
 * Binder interface through which a pay result (code, message and JSON data) reaches a callback
 * across processes. Stub is the receiving side: it attaches itself under DESCRIPTOR, unpacks
 * incoming TRANSACTION_onPayResponse parcels in onTransact and calls the implementer's
 * onPayResponse. asInterface returns the local object when caller and callback share a process.
 * Otherwise it wraps the binder in Proxy, which writes the same fields in the same order and
 * blocks until the reply arrives.
 */
package com.wz.mobileim.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 支付结果回调
 */
public interface IWzPayCallback extends IInterface {
    /**
     * @param resultCode 结果码
     * @param resultMsg  结果信息
     * @param jsonData   结果数据
     * @throws RemoteException
     */
    public void onPayResponse(int resultCode, String resultMsg, String jsonData) throws RemoteException;

    /**
     * Client side: the pay service calls onPayResponse through a Proxy of this binder.
     */
    public static abstract class Stub extends Binder implements IWzPayCallback {
        /**
         * The interface token that Proxy writes and enforceInterface checks; both ends must use
         * the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.wz.mobileim.service.IWzPayCallback";
        /**
         * The transaction code shared by Proxy and onTransact; both sides must agree on it for the
         * call to be dispatched.
         */
        static final int TRANSACTION_onPayResponse = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registers this object for queryLocalInterface, which lets asInterface skip the proxy
            // within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IWzPayCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A same-process binder yields the Stub itself, so calls become plain method calls
            // with no parcelling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IWzPayCallback))) {
                return ((IWzPayCallback) iin);
            }
            // A remote binder is wrapped in a new Proxy on each call to asInterface.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the framework's query for the interface descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onPayResponse: {
                    // Throws SecurityException on a mismatched token before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Arguments are read in the order Proxy writes them, an int and then two
                    // strings; changing only one side would misread the parcel.
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    this.onPayResponse(_arg0, _arg1, _arg2);
                    // Writes the no-exception header that Proxy's readException expects.
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IWzPayCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onPayResponse(int resultCode, String resultMsg, String jsonData)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Writes the token first, then the arguments in the order onTransact reads
                    // them.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(resultCode);
                    _data.writeString(resultMsg);
                    _data.writeString(jsonData);
                    // Flag 0 makes this a blocking call: the caller waits until the remote
                    // onPayResponse returns.
                    mRemote.transact(Stub.TRANSACTION_onPayResponse, _data, _reply, 0);
                    // Rethrows on this side any exception the remote wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and are returned in finally, even when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
