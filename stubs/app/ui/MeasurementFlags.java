package app.ui;

/**
 * Stand-in for the Google Play services measurement flag store, not the real SDK: there is no
 * flag service here, so the flag reads as off.
 */
public final class MeasurementFlags {
    private MeasurementFlags() {
    }

    public static Object current() {
        return Boolean.FALSE;
    }
}
