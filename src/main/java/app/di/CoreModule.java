package app.di;

public final class CoreModule {
    /**
     * Holds the module built from CoreModuleDefinitions.INSTANCE when this class is first
     * initialized.
     */
    public static final le.a_2 module = a0.e.C(CoreModuleDefinitions.INSTANCE);
}
