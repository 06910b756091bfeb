package app.ui;

import app.fragment.ChallengeFragment;
import app.fragment.FriendDetailFragment;
import hu.mibebex.spektrumkviz.model.ChallengeWrapper;
import hu.mibebex.spektrumkviz.model.DuelWrapper;
import hu.mibebex.spektrumkviz.model.Opponent;

import java.util.Arrays;

/**
 * Backs the duel list. loading starts true. The click handlers open a challenge or an opponent's
 * details.
 */
public final class DuelListViewModel extends BaseViewModel {
    public final kc.i_2 repositoryLazy;
    public final androidx.databinding.n_2<DuelWrapper> duels;
    public final androidx.databinding.n_2<Boolean> loading;
    public final DuelChallengeOpener challengeClick;
    public final DuelOpponentSelector opponentClick;

    /**
     * Opens the clicked opponent's friend details, with the opponent id under
     * SELECTED_FRIEND_ID_KEY. Reflection failures propagate as the original checked exception.
     */
    final class DuelOpponentSelector extends xc.k_2 implements wc.l_2 {
        @Override
        public final Object j(Object obj) {
            try {
                Opponent opponent = (Opponent) obj;
                kc.f_2[] arguments = {new kc.f_2<>("SELECTED_FRIEND_ID_KEY", opponent.getId())};
                Object newInstance = FriendDetailFragment.class.newInstance();
                ((androidx.fragment.app.p_2) newInstance).V(androidx.lifecycle.v0_2.h(Arrays.copyOf(arguments, 1)));
                FriendDetailFragment friendDetail = (FriendDetailFragment) newInstance;
                DuelListViewModel.this.getNavigationService().navigate(friendDetail, false);
                return kc.l_2.a;
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
        }

        DuelOpponentSelector() {
            super(1);
        }
    }

    /**
     * Opens the challenge screen for the clicked challenge, with its id under CHALLENGE_ID_KEY.
     * Instantiation failures propagate unchanged.
     */
    final class DuelChallengeOpener extends xc.k_2 implements wc.l_2 {
        @Override
        public final Object j(Object obj) {
            try {
                ChallengeWrapper challengeWrapper = (ChallengeWrapper) obj;
                kc.f_2[] arguments = {new kc.f_2<>("CHALLENGE_ID_KEY", challengeWrapper.getChallengeId())};
                Object newInstance = ChallengeFragment.class.newInstance();
                ((androidx.fragment.app.p_2) newInstance).V(androidx.lifecycle.v0_2.h(Arrays.copyOf(arguments, 1)));
                ChallengeFragment challengeFragment = (ChallengeFragment) newInstance;
                DuelListViewModel.this.getNavigationService().navigate(challengeFragment, false);
                return kc.l_2.a;
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
        }

        DuelChallengeOpener() {
            super(1);
        }
    }

    public DuelListViewModel() {
        // The use case lookup is parameterised from errorHandler, so failures in duel use case
        // calls go to this view model's handler.
        DuelScopeLookup scopeLookup = new DuelScopeLookup(this);
        DuelRepositoryResolver repositoryResolver = new DuelRepositoryResolver(this, scopeLookup);
        this.repositoryLazy = new kc.i_2<>(repositoryResolver);
        this.duels = new androidx.databinding.n_2<>();
        this.loading = new androidx.databinding.n_2<>(Boolean.TRUE);
        this.challengeClick = new DuelChallengeOpener();
        this.opponentClick = new DuelOpponentSelector();
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
