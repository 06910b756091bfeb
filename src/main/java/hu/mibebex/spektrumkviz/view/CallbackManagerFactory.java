/*
 * Zero-argument function that builds a new Facebook CallbackManagerImpl on each invoke.
 * MainActivity passes the shared INSTANCE to lazy, so the manager is built on first use.
 */
package hu.mibebex.spektrumkviz.view;

import com.facebook.internal.CallbackManagerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackManagerFactory extends Lambda implements Function0 {
    public static final CallbackManagerFactory INSTANCE = new CallbackManagerFactory();

    public CallbackManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CallbackManagerImpl();
    }
}
