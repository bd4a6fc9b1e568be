/*
 * A singleton supplier whose zza returns the current MeasurementFlags value; the private
 * constructor keeps field a the only instance.
 */
package com.google.android.gms.measurement.internal;

import app.ui.MeasurementFlags;

public final class l1 implements h3 {
    public static final l1 a = new l1();

    @Override
    public final Object zza() {
        j3 flags = k3.c;
        return MeasurementFlags.current();
    }

    private l1() {
    }
}
