/*
 * Koin module built at class load from DataModuleDefinitions, with createdAtStart and override
 * off.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class DataModule {
    public static final Module module = ModuleKt.module(false, false, DataModuleDefinitions.INSTANCE);
}
