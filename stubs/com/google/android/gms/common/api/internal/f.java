package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the Google Play services listener holder (obfuscated f), not the real SDK: only its
 * key type a, which names a registered listener.
 */
public final class f {
    private f() {
    }

    public static final class a {
    }
}
