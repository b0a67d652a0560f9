package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n;

public abstract class zzf extends zzb implements zze {

    // Returns the local implementation if the binder lives in this process, else a remote proxy.
    public static zze zza(IBinder binder) {
        if (binder == null)
            return null;
        IInterface i = binder.queryLocalInterface(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x{zx"));
        if (i instanceof zze) {
            return (zze) i;
        }
        return new zzg(binder);
    }
}
