package app.di;

public final class AuthModule {
    /**
     * Holds the module built from AuthModuleDefinitions.INSTANCE when this class is first
     * initialized.
     */
    public static final le.a_2 module = a0.e.C(AuthModuleDefinitions.INSTANCE);
}
