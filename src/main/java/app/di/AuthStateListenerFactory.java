/*
 * Definition for the activity-scoped NotificationProxy binding. It ignores the parameter contents
 * and returns a new NotificationProxy, which Koin keeps as the single instance for that scope.
 */
package app.di;

import app.util.NotificationProxy;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class AuthStateListenerFactory extends Lambda implements Function2 {
    public static final AuthStateListenerFactory INSTANCE = new AuthStateListenerFactory();

    public AuthStateListenerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        Intrinsics.checkNotNullParameter(ps, "it");
        // No parameters are read, so callers need not pass any.
        return new NotificationProxy();
    }
}
