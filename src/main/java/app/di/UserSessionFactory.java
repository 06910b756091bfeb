package app.di;

import app.util.AppPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns the shared AppPreferences.INSTANCE, so every resolution yields the same object.
 */
public final class UserSessionFactory extends Lambda implements Function1 {
    public static final UserSessionFactory INSTANCE = new UserSessionFactory();

    public UserSessionFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 ps = (ge.a_2) arg;
        Intrinsics.f(ps, "it");
        return AppPreferences.INSTANCE;
    }
}
