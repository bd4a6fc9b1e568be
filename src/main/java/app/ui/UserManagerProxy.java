/*
 * Proxies the "user" binder service, obtained through IUserManagerMirror.Stub.asInterface, by
 * binding handlers to methods by name. Some names get a fixed value given at registration, some
 * get restriction-specific handlers, and two fall back to defaults when the normal call throws.
 */
package app.ui;

import android.annotation.TargetApi;

import java.lang.reflect.Method;
import java.util.Collections;

@TargetApi(17)
public class UserManagerProxy extends BinderServiceProxy {

    public UserManagerProxy() {
        super(IUserManagerMirror.Stub.asInterface, "user");
    }

    @Override
    protected void onBindMethods() {
        // Runs the base bindings first, so the ones added below are registered after them.
        super.onBindMethods();
        addMethodProxy(new ApplicationRestrictionsMethodProxy("setApplicationRestrictions"));
        addMethodProxy(new ApplicationRestrictionsMethodProxy("getApplicationRestrictions"));
        addMethodProxy(new ApplicationRestrictionsMethodProxy("getApplicationRestrictionsForUser"));
        addMethodProxy(new StaticResultMethodProxy("getProfileParent", null));
        addMethodProxy(new StaticResultMethodProxy("getUserIcon", null));
        // Declared as Integer, so the id reaches newInstance already boxed. getUserInfo and
        // getUsers each get their own instance describing user 0, named "Admin", with the
        // FLAG_PRIMARY value read from the mirror.
        Integer userId = 0;
        addMethodProxy(new StaticResultMethodProxy("getUserInfo", UserInfoMirror.ctor.newInstance(userId, "Admin", UserInfoMirror.FLAG_PRIMARY.get())));
        addMethodProxy(new StaticResultMethodProxy("getDefaultGuestRestrictions", null));
        addMethodProxy(new StaticResultMethodProxy("setDefaultGuestRestrictions", null));
        addMethodProxy(new StaticResultMethodProxy("removeRestrictions", null));
        addMethodProxy(new StaticResultMethodProxy("getUsers", Collections.singletonList(UserInfoMirror.ctor.newInstance(userId, "Admin", UserInfoMirror.FLAG_PRIMARY.get()))));
        addMethodProxy(new StaticResultMethodProxy("createUser", null));
        addMethodProxy(new StaticResultMethodProxy("createProfileForUser", null));
        addMethodProxy(new StaticResultMethodProxy("getProfiles", Collections.EMPTY_LIST));
        addMethodProxy(new StaticResultMethodProxy("isUserUnlocked", true));
        addMethodProxy(new StaticResultMethodProxy("isUserUnlockingOrUnlocked", true));
        addMethodProxy(new StaticResultMethodProxy("isDemoUser", false));
        addMethodProxy(new StaticResultMethodProxy("isManagedProfile", false));
        addMethodProxy(new UserRestrictionMethodProxy("hasUserRestriction"));
        addMethodProxy(new UserRestrictionMethodProxy("getUserRestrictions"));

        // Any Exception from the normal call becomes false. Errors still propagate.
        addMethodProxy(new MethodProxy("hasBaseUserRestriction") {
            @Override
            public Object call(Object proxy, Method method, Object... args) throws Throwable {
                try {
                    return super.call(proxy, method, args);

                } catch (Exception e) {
                    return false;
                }
            }
        });

        // Arguments pass through MethodArgUtils.fixArgs before the normal call. If either step
        // throws an Exception, the result is a one-element array holding user id 0.
        addMethodProxy(new MethodProxy("getProfileIds") {
            @Override
            public Object call(Object proxy, Method method, Object... args) throws Throwable {
                try {
                    MethodArgUtils.fixArgs(args);
                    return super.call(proxy, method, args);
                } catch (Exception e) {
                    return new int[]{0};
                }
            }
        });
    }

}
