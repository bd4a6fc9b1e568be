package app.ui;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

/** Stand-in for the virtual core's mirror of the hidden android.os.IUserManager, not the real framework. */
public class IUserManagerMirror {
    public static class Stub {
        public static @MethodParams(IBinder.class) MirrorMethod<IInterface> asInterface;
        public static Class<?> TYPE = ClassLoaderReflection.load(Stub.class, "android.os.IUserManager$Stub");
    }
}
