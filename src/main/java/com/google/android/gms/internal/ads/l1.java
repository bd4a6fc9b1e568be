/*
 * A listener that, before passing B and r on to the base class, calls m on m1.h(owner) with the
 * owner's l() value.
 */
package com.google.android.gms.internal.ads;

import app.ui.BaseListener;
import app.ui.ListenerEvent;

final class l1 extends BaseListener {
    final m1 c;

    l1(m1 owner) {
        c = owner;
    }

    @Override
    public final void B() {
        m1.h(c).m(c.l());
        super.B();
    }

    @Override
    public final void r(ListenerEvent event) {
        m1.h(c).m(c.l());
        super.r(event);
    }
}
