/*
 * Stateless initializer that builds a new PropertyChangeRegistry on each invoke; BaseViewModel
 * passes the shared INSTANCE to LazyKt.lazy, so each view model gets its own registry.
 */
package app.ui;

import androidx.databinding.PropertyChangeRegistry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackRegistryFactory extends Lambda implements Function0 {
    public static final CallbackRegistryFactory INSTANCE = new CallbackRegistryFactory();

    public CallbackRegistryFactory() {
        super(0);
    }

    @Override // Function0
    public final Object invoke() {
        return new PropertyChangeRegistry();
    }
}
