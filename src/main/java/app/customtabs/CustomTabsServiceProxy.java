/*
 * A client-side binder proxy for the Custom Tabs service. Each method obtains two pooled Parcels
 * and writes the interface token followed by its arguments. It then sends a transaction with a
 * fixed code to the remote binder, rethrows any exception carried in the reply, and reads an int
 * result. Both Parcels are recycled in finally blocks, so they go back to the pool even when
 * transact or readException throws. Every call depends on remote having been set beforehand.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

import t.f_2;

public final class CustomTabsServiceProxy implements CustomTabsService {

    /**
     * The binder of the remote service. Every method transacts on it and asBinder returns it as
     * is.
     */
    public IBinder remote;

    /**
     * Transaction code 3 sends only the callback, and a nonzero reply int is read as true.
     */
    public final boolean newSession(f_2 callback) throws RemoteException
    {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            // writeStrongInterface writes the callback's binder, or a null binder when callback is
            // null.
            data.writeStrongInterface(callback);
            remote.transact(3, data, reply, 0);
            // readException has to come before readInt. It throws if the reply begins with an
            // exception; otherwise it consumes the reply header so readInt sees the result.
            reply.readException();
            result = reply.readInt() != 0;
        }

        finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction code 4 sends the callback, the URL, the extras and an optional list of
     * Parcelables, in the order the receiving side reads them.
     */
    public final boolean mayLaunchUrl(f_2 callback, Uri url, Bundle extras, List otherLikelyBundles) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            // Argument order on the Parcel is fixed, and reordering these writes would misalign
            // every later value.
            da.d_2.C(data, url);
            da.d_2.C(data, extras);
            // A null list is sent as a length of -1, unlike an empty list, which sends 0 and no
            // elements. For example, a list of two bundles writes 2 and then each bundle.
            if (otherLikelyBundles == null) {
                data.writeInt(-1);
            }
            else {
                int N = otherLikelyBundles.size();
                data.writeInt(N);
                for (int i = 0; i < N; i++) {
                    da.d_2.C(data, (Parcelable)otherLikelyBundles.get(i));
                }
            }
            remote.transact(4, data, reply, 0);
            reply.readException();
            // Returning from inside try still runs finally, so both Parcels are recycled before
            // the value leaves the method.
            return reply.readInt() != 0;
        }

        finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Transaction code 8 sends the callback, the command name and the arguments, and it returns
     * the raw reply int instead of a boolean.
     */
    public final int extraCommand(f_2 callback, String commandName, Bundle args) throws RemoteException
    {
        int result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            data.writeString(commandName);
            da.d_2.C(data, args);
            remote.transact(8, data, reply, 0);
            reply.readException();
            result = reply.readInt();
        }

        finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction code 2 sends no callback, only a long of 0 after the token.
     */
    public final boolean warmup() throws RemoteException
    {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            data.writeLong(0);
            remote.transact(2, data, reply, 0);
            reply.readException();
            result = reply.readInt() != 0;
        }

        finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction code 7 sends only the callback and one Uri.
     */
    public final boolean mayLaunchUrlSimple(f_2 callback, Uri uri) throws RemoteException
    {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            da.d_2.C(data, uri);
            remote.transact(7, data, reply, 0);
            reply.readException();
            result = reply.readInt() != 0;
        }

        finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction code 11 sends the callback, a Uri and extras, and a nonzero reply int is read as
     * true.
     */
    public final boolean receiveFile(f_2 callback, Uri uri, Bundle extras) throws RemoteException
    {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            da.d_2.C(data, uri);
            da.d_2.C(data, extras);
            remote.transact(11, data, reply, 0);
            reply.readException();
            result = reply.readInt() != 0;
        }

        finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Transaction code 9 writes the int id before the Uri and the extras, and the remote side
     * reads them in that order.
     */
    public final boolean sendPostMessage(f_2 callback, int id, Uri uri, Bundle extras) throws RemoteException
    {
        boolean result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            data.writeInt(id);
            da.d_2.C(data, uri);
            da.d_2.C(data, extras);
            remote.transact(9, data, reply, 0);
            reply.readException();
            result = reply.readInt() != 0;
        }

        finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Returns the stored binder unchanged, or null if remote was never set.
     */
    @Override
    public final IBinder asBinder()
    {
        return remote;
    }

}
