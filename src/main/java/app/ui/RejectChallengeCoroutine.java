package app.ui;

import oc.Continuation;
import core.Unit;
import coroutines.CoroutineScope;
import coroutinesupport.DebugMetadata;
import coroutinesupport.SuspendLambda;
import functions.Function2;
import support.ResultUtils;

@DebugMetadata(c = "hu.mibebex.spektrumkviz.view.vm.ChallengeViewModel$reject$1$1$1$1", f = "ChallengeViewModel.kt", l = {}, m = "invokeSuspend")
public final class RejectChallengeCoroutine extends SuspendLambda implements Function2 {
    public final ChallengeViewModel viewModel;

    public RejectChallengeCoroutine(ChallengeViewModel challengeViewModel, Continuation<? super RejectChallengeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = challengeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance, so no state is shared between runs.
        return (Continuation<Unit>) (Continuation) new RejectChallengeCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RejectChallengeCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before touching navigation.
        ResultUtils.throwOnFailure(obj);
        this.viewModel.getNavigationService().popBackStackImmediate();

        return Unit.INSTANCE;
    }
}
