/*
 * Typed reflective handles named after members of android.app.ContextImpl. TYPE loads that class
 * by name with this class as the holder, and @MethodParams lists the parameter types for the
 * annotated handles.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import mirror.MethodParams;

public class ContextImplMirror {
    public static @MethodParams(Context.class) MirrorMethod<Void> setOuterContext;
    public static @MethodParams(Context.class) MirrorField<String> mBasePackageName;
    public static MirrorMethod<Context> getReceiverRestrictedContext;
    public static MirrorField<Object> mPackageInfo;
    public static MirrorField<PackageManager> mPackageManager;
    public static Class<?> TYPE = ClassLoaderReflection.load(ContextImplMirror.class, "android.app.ContextImpl");
}
