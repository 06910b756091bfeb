package app.di;

import app.analytics.Analytics;
import koin.module.Module;

public final class ServiceModule {
    /**
     * Built once, when this class is first loaded, from the ServiceDefinitions lambda.
     */
    public static final Module module = Analytics.module(ServiceDefinitions.INSTANCE);
}
