/*
 * Backs the duel list screen: duels and loading are bindable fields, and the two click handlers
 * turn a tapped challenge or opponent into a screen change. The use case is resolved from Koin
 * only on the first read of repositoryLazy, with the base errorHandler passed as its parameter
 * through DuelScopeLookup. Both handlers build their fragment reflectively, put one id into its
 * argument bundle and call navigate with false.
 */
package app.ui;

import app.fragment.ChallengeFragment;
import app.fragment.FriendDetailFragment;
import hu.mibebex.spektrumkviz.model.ChallengeWrapper;
import hu.mibebex.spektrumkviz.model.DuelWrapper;
import hu.mibebex.spektrumkviz.model.Opponent;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DuelListViewModel extends BaseViewModel {
    public final Lazy repositoryLazy;
    /**
     * DuelSelectionHandler fills this with each DuelWrapper it receives.
     */
    public final ObservableField<DuelWrapper> duels;
    /**
     * Starts as TRUE; nothing in this class changes it.
     */
    public final ObservableField<Boolean> loading;
    public final DuelChallengeOpener challengeClick;
    public final DuelOpponentSelector opponentClick;

    /**
     * Opens FriendDetailFragment for the tapped Opponent, with the opponent's id under
     * SELECTED_FRIEND_ID_KEY.
     */
    final class DuelOpponentSelector extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            try {
                Opponent opponent = (Opponent) obj;
                Pair[] arguments = {new Pair<>("SELECTED_FRIEND_ID_KEY", opponent.getId())};
                // A reflective failure, such as a missing public no-argument constructor, escapes
                // unchecked through sneakyThrow.
                Object newInstance = FriendDetailFragment.class.newInstance();
                ((Fragment) newInstance).setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 1)));
                FriendDetailFragment friendDetail = (FriendDetailFragment) newInstance;
                DuelListViewModel.this.getNavigationService().navigate(friendDetail, false);
                return Unit.INSTANCE;
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
        }

        DuelOpponentSelector() {
            super(1);
        }
    }

    /**
     * Opens ChallengeFragment for the tapped ChallengeWrapper, with its challenge id under
     * CHALLENGE_ID_KEY.
     */
    final class DuelChallengeOpener extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            try {
                ChallengeWrapper challengeWrapper = (ChallengeWrapper) obj;
                Pair[] arguments = {new Pair<>("CHALLENGE_ID_KEY", challengeWrapper.getChallengeId())};
                Object newInstance = ChallengeFragment.class.newInstance();
                ((Fragment) newInstance).setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 1)));
                ChallengeFragment challengeFragment = (ChallengeFragment) newInstance;
                DuelListViewModel.this.getNavigationService().navigate(challengeFragment, false);
                return Unit.INSTANCE;
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
        }

        DuelChallengeOpener() {
            super(1);
        }
    }

    public DuelListViewModel() {
        // Only the lookup and the resolver are created here; LazyKt.lazy defers the Koin call
        // until repositoryLazy is first read.
        DuelScopeLookup scopeLookup = new DuelScopeLookup(this);
        DuelRepositoryResolver repositoryResolver = new DuelRepositoryResolver(this, scopeLookup);
        this.repositoryLazy = LazyKt.lazy(repositoryResolver);
        this.duels = new ObservableField<>();
        this.loading = new ObservableField<>(Boolean.TRUE);
        this.challengeClick = new DuelChallengeOpener();
        this.opponentClick = new DuelOpponentSelector();
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
