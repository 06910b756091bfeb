/*
 * Definition for the root-scope AppPreferences single. It ignores its parameters and hands back
 * the AppPreferences.INSTANCE object, so every call returns that same instance.
 */
package app.di;

import app.util.AppPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class UserSessionFactory extends Lambda implements Function2 {
    public static final UserSessionFactory INSTANCE = new UserSessionFactory();

    public UserSessionFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        Intrinsics.checkNotNullParameter(ps, "it");
        // No new object is made here.
        return AppPreferences.INSTANCE;
    }
}
