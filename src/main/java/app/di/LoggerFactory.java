/*
 * Koin definition lambda that ignores its parameter contents and returns a new Logger on every
 * call; whether that Logger is shared depends on the kind it is registered with.
 */
package app.di;

import app.logging.Logger;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class LoggerFactory extends Lambda implements Function2 {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    public LoggerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        Intrinsics.checkNotNullParameter(ps, "it");
        return new Logger();
    }
}
