package app.ui;

/**
 * Creates the property-change callback registry that BaseViewModel's callbackRegistry field holds.
 */
public final class CallbackRegistryFactory extends xc.k_2 implements wc.a_2 {
    public static final CallbackRegistryFactory INSTANCE = new CallbackRegistryFactory();

    public CallbackRegistryFactory() {
        super(0);
    }

    @Override // wc.a_2
    public final Object q() {
        return new androidx.databinding.r();
    }
}
