/*
 * Forwards a remote call by passing the request and its completion source, unchanged, to the
 * handler held in field b of the stored holder.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import app.ui.ApiDescriptor;
import app.ui.CompletionSource;

final class l1 extends l {
    final i.a b;

    l1(i.a holder, f.a callback) {
        super(callback);
        b = holder;
    }

    @Override
    protected final void b(ApiDescriptor.Client request, CompletionSource<Boolean> completer) throws RemoteException {
        b.b.a(request, completer);
    }
}
