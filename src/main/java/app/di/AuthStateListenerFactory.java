package app.di;

import app.util.NotificationProxy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new NotificationProxy on each call; the argument is only checked and never read.
 */
public final class AuthStateListenerFactory extends Lambda implements Function1 {
    public static final AuthStateListenerFactory INSTANCE = new AuthStateListenerFactory();

    public AuthStateListenerFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 ps = (ge.a_2) arg;
        Intrinsics.f(ps, "it");
        return new NotificationProxy();
    }
}
