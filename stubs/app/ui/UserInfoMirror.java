package app.ui;

import mirror.MethodParams;

/** Stand-in for the virtual core's mirror of the hidden android.content.pm.UserInfo, not the real framework. */
public class UserInfoMirror {
    public static @MethodParams({int.class, String.class, int.class}) MirrorConstructor<Object> ctor;
    public static MirrorField<Integer> FLAG_PRIMARY;
    public static Class<?> TYPE = ClassLoaderReflection.load(UserInfoMirror.class, "android.content.pm.UserInfo");
}
