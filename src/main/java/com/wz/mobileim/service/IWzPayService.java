/*
 * Binder interface for an external payment call, built in the standard AIDL stub-and-proxy shape.
 * The serving side subclasses Stub and implements wzPay. Clients turn an IBinder into an
 * IWzPayService with asInterface, which returns the Stub itself in the same process and a Proxy
 * otherwise. Proxy writes the interface token, two strings and the callback binder into a Parcel,
 * and Stub.onTransact reads them back in that same order before calling wzPay.
 */
package com.wz.mobileim.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 外部支付接口
 */
public interface IWzPayService extends IInterface {
    /**
     * @param packageName
     *            调用方包名
     * @param payDataJson
     *            用于微店支付的信息。
     * @param cb
     *            支付回调
     * @throws RemoteException
     */
    public void wzPay(String packageName, String payDataJson,
                      IWzPayCallback cb) throws RemoteException;

    public static abstract class Stub extends Binder implements IWzPayService {
        private static final String DESCRIPTOR = "com.wz.mobileim.service.IWzPayService";
        /**
         * Transaction code shared by Proxy and onTransact; both sides must use the same value.
         */
        static final int TRANSACTION_wzPay = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it for
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local match is returned directly with no parceling; any
         * other binder is wrapped in a Proxy.
         */
        public static IWzPayService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IWzPayService))) {
                return ((IWzPayService) iin);
            }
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
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_wzPay: {
                    // Throws SecurityException when the caller's interface token does not match
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    IWzPayCallback _arg2;
                    _arg2 = IWzPayCallback.Stub.asInterface(data
                            .readStrongBinder());
                    this.wzPay(_arg0, _arg1, _arg2);
                    // Writes the no-exception marker that Proxy's readException checks.
                    reply.writeNoException();
                    return true;
                }
            }
            // Any other code falls through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IWzPayService {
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
            public void wzPay(String packageName, String payDataJson,
                              IWzPayCallback wzPayCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(payDataJson);
                    // A null callback is sent as a null binder.
                    _data.writeStrongBinder((((wzPayCallback != null)) ? (wzPayCallback
                            .asBinder()) : (null)));
                    // Flags of 0 make this a blocking two-way call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_wzPay, _data, _reply, 0);
                    // Rethrows on this side an exception reported in the reply.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
