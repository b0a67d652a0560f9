/*
 * Remote proxy wrapping an IBinder; it gives its superclass the same descriptor that zze queries.
 */
package com.google.android.gms.internal.phenotype;

import android.os.IBinder;

import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n;

public final class zzc extends zza implements zzb {
    zzc(IBinder iBinder) {
        super(iBinder, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x{z~"));
    }
}
