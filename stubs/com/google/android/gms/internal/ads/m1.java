package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads holder of an ad view's video controller (obfuscated m1), not
 * the real SDK: its listener l1 hands the current controller delegate l() to the video controller
 * h(owner) each time an ad loads or fails.
 */
public class m1 {
    private final a controller = new a();

    static a h(m1 owner) {
        return owner.controller;
    }

    /** The delegate the loaded ad reports for its video: none, as the stand-in loads no video. */
    public final Object l() {
        return null;
    }

    /** The video controller of the ad view: it works through the delegate last set. */
    public static final class a {
        private volatile Object delegate;

        public final void m(Object delegate) {
            this.delegate = delegate;
        }
    }
}
