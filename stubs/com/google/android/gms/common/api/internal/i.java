package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import app.ui.ApiDescriptor;
import app.ui.CompletionSource;

/**
 * Stand-in for the Google Play services registration methods (obfuscated i), not the real SDK:
 * its builder a holds the remote call b that unregisters a listener.
 */
public final class i {
    private i() {
    }

    /** A call to the remote service that completes the given source. */
    public interface c {
        void a(ApiDescriptor.Client client, CompletionSource<Boolean> completer) throws RemoteException;
    }

    public static final class a {
        public c b;
    }
}
