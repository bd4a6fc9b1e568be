package com.google.android.gms.measurement.internal;

/** Stand-in for the Google Play services measurement supplier (obfuscated h3), not the real SDK. */
public interface h3 {
    Object zza();
}
