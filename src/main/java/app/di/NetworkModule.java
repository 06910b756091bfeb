/*
 * Holds the Koin module built from NetworkDefinitions when the class initialises.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class NetworkModule {
    public static final Module module = ModuleKt.module(false, false, NetworkDefinitions.INSTANCE);
}
