package app.ui;

import hu.mibebex.spektrumkviz.model.ChallengeDetail;

import core.Unit;
import coroutines.DispatcherRegistry;
import coroutines.GlobalCoroutineScope;
import functions.Function1;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import runtime.CoroutineBuilders;
import runtime.Intrinsics;
import runtime.LambdaBase;

/**
 * The challenge detail must be non-null, but its contents are not used. Navigation runs in the
 * global scope on the main dispatcher, so it is not tied to the view model's lifetime.
 */
public final class DetailClickHandler extends LambdaBase implements Function1 {
    public final ChallengeViewModel viewModel;

    public DetailClickHandler(ChallengeViewModel challengeViewModel) {
        super(1);
        this.viewModel = challengeViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((ChallengeDetail) o, "it");
        GlobalCoroutineScope globalScope = GlobalCoroutineScope.INSTANCE;
        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineBuilders.launch(globalScope, MainDispatcherLoader.dispatcher, new RejectChallengeCoroutine(this.viewModel, null), 2);

        return Unit.INSTANCE;
    }
}
