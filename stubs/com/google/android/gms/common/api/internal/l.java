package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import app.ui.ApiDescriptor;
import app.ui.CompletionSource;

/**
 * Stand-in for the Google Play services unregister-listener method (obfuscated l), not the real
 * SDK: it keeps the listener's key and leaves the unregistering to b.
 */
public abstract class l {
    private final f.a a;

    protected l(f.a key) {
        a = key;
    }

    protected abstract void b(ApiDescriptor.Client client, CompletionSource<Boolean> completer) throws RemoteException;
}
