package app.di;

public final class DataModule {
    /**
     * Holds the module built from DataModuleDefinitions.INSTANCE when this class is first
     * initialized.
     */
    public static final le.a_2 module = a0.e.C(DataModuleDefinitions.INSTANCE);
}
