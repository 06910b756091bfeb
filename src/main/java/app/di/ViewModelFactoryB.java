/*
 * Koin definition lambda that hands the caller-supplied first parameter, cast to
 * CoroutineExceptionHandler, to a new DuelUseCase on each call.
 */
package app.di;

import kotlinx.coroutines.CoroutineExceptionHandler;
import app.usecase.DuelUseCase;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds DuelUseCase from the CoroutineExceptionHandler passed as the first parameter.
 */
public final class ViewModelFactoryB extends Lambda implements Function2 {
    public static final ViewModelFactoryB INSTANCE = new ViewModelFactoryB();

    public ViewModelFactoryB() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        DefinitionParameters holder = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(holder, "<name for destructuring parameter 0>");
        // A null first parameter passes the cast unchanged. Any other type throws
        // ClassCastException before DuelUseCase is built.
        return new DuelUseCase((CoroutineExceptionHandler) holder.get(0));
    }
}
