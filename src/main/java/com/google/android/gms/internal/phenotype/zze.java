/*
 * Play services client that binds to a remote service and turns the resulting binder into a usable
 * interface. The GmsClient base calls the overridden hooks to learn the service descriptor, the
 * start action and the minimum required package version, then passes the connected binder to
 * createServiceInterface. That method returns the in-process implementation when the binder has
 * one for the descriptor, and otherwise wraps the binder in a zzc proxy.
 */
package com.google.android.gms.internal.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n;

public final class zze extends GmsClient {
    public zze(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 51, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    protected final String getServiceDescriptor() {
        return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x{z~");
    }

    @Override
    protected final String getStartServiceAction() {
        return q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x{z\u007f");
    }

    @Override
    public final int getMinApkVersion() {
        return 11925000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy around nothing.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("x{z~"));
        if (queryLocalInterface instanceof zzb) {
            return (zzb) queryLocalInterface;
        }
        return new zzc(iBinder);
    }
}
