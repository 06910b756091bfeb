package app.di;

import app.analytics.Analytics;
import koin.module.Module;

public final class NetworkModule {
    /**
     * Built once, when this class is first loaded, from NetworkDefinitions.
     */
    public static final Module module = Analytics.module(NetworkDefinitions.INSTANCE);
}
