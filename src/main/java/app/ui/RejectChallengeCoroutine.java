/*
 * Coroutine body that pops the navigation back stack of a ChallengeViewModel; DetailClickHandler
 * launches it on the main dispatcher. It has no suspension points, so it finishes in one call of
 * invokeSuspend.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


@DebugMetadata(c = "hu.mibebex.spektrumkviz.view.vm.ChallengeViewModel$reject$1$1$1$1", f = "ChallengeViewModel.kt", l = {}, m = "invokeSuspend")
public final class RejectChallengeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChallengeViewModel viewModel;

    public RejectChallengeCoroutine(ChallengeViewModel challengeViewModel, Continuation<? super RejectChallengeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = challengeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the same view model and the given
        // continuation; the coroutine scope argument is not used.
        return (Continuation<Unit>) (Continuation) new RejectChallengeCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RejectChallengeCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown before any navigation happens.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getNavigationService().popBackStackImmediate();

        return Unit.INSTANCE;
    }
}
