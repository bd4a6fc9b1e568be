package com.google.android.gms.measurement.internal;

/** Stand-in for the Google Play services measurement flag holder (obfuscated k3), not the real SDK. */
public final class k3 {
    public static final j3 c = new j3() {
    };

    private k3() {
    }
}
