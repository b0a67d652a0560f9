/*
 * Binder proxy for a remote interface reached through one IBinder, used when the service object is
 * not in this process. Each of the three calls obtains a request parcel, sends it with its own
 * fixed transaction code, reads one value from the reply and recycles that reply before returning.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n;

public final class zzg extends zza implements zze {

    zzg(IBinder iBinder) {
        super(iBinder, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x{zx"));
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // Transaction code 1 tells the remote side which method to run; the reply is expected to
        // hold a single string.
        Parcel transactAndReadException = transactAndReadException(1, obtainAndWriteInterfaceToken);
        String readString = transactAndReadException.readString();
        // The string is read before recycling, since a recycled parcel must not be read again.
        transactAndReadException.recycle();
        return readString;
    }

    @Override
    public final boolean zzb(boolean z) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        zzc.zza(obtainAndWriteInterfaceToken, true);
        Parcel transactAndReadException = transactAndReadException(2, obtainAndWriteInterfaceToken);
        boolean readBoolean = zzc.zza(transactAndReadException);
        transactAndReadException.recycle();
        return readBoolean;
    }

    @Override
    public final boolean zzc() throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        Parcel transactAndReadException = transactAndReadException(6, obtainAndWriteInterfaceToken);
        boolean readBoolean = zzc.zza(transactAndReadException);
        transactAndReadException.recycle();
        return readBoolean;
    }
}
