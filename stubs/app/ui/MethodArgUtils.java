package app.ui;

import android.os.Process;

/** Stand-in for the virtual core's argument fixer, not the real framework. */
public final class MethodArgUtils {
    // Android gives each user a range of this many uids.
    private static final int PER_USER_RANGE = 100000;

    private MethodArgUtils() {
    }

    /** Replaces each int argument, a clone's user id, with the host's user id, in place. */
    public static void fixArgs(Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Integer) {
                args[i] = Process.myUid() / PER_USER_RANGE;
            }
        }
    }
}
