/*
 * Callback taking a ChallengeDetail that leaves the challenge screen by launching
 * RejectChallengeCoroutine, which pops the back stack.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.ChallengeDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;


public final class DetailClickHandler extends Lambda implements Function1 {
    public final ChallengeViewModel viewModel;

    public DetailClickHandler(ChallengeViewModel challengeViewModel) {
        super(1);
        this.viewModel = challengeViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // The detail is only checked for null, and its contents play no part.
        Intrinsics.checkNotNullParameter((ChallengeDetail) o, "it");
        GlobalScope globalScope = GlobalScope.INSTANCE;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Launched on the main dispatcher because the fragment back stack is popped on the UI
        // thread. GlobalScope ties the job to no view model, so clearing one does not cancel the
        // pop.
        BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RejectChallengeCoroutine(this.viewModel, null));

        return Unit.INSTANCE;
    }
}
