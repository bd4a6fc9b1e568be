package app.ui;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import mirror.MethodParams;

public class InstrumentationMirror {
    /**
     * These parameter types must match the target method's signature exactly or the lookup fails.
     */
    public static @MethodParams({Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, int.class, Bundle.class}) MirrorMethod<Instrumentation.ActivityResult> execStartActivity;
    public static Class<?> TYPE = ClassLoaderReflection.load(InstrumentationMirror.class, Instrumentation.class);
}
