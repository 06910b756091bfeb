/*
 * Holds the Koin module built from ServiceDefinitions when the class initialises.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ServiceModule {
    public static final Module module = ModuleKt.module(false, false, ServiceDefinitions.INSTANCE);
}
