package com.google.android.gms.measurement.internal;

/** Stand-in for the Google Play services measurement flag set (obfuscated j3), not the real SDK. */
public interface j3 {
}
