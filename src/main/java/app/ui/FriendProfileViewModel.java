package app.ui;

import android.content.Context;

import app.fragment.ChallengeFragment;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.ChallengeWrapper;
import hu.mibebex.spektrumkviz.model.FriendProfileWrapper;
import app.usecase.BaseUseCase;
import usecase.FriendUseCase;

import java.util.Arrays;
import java.util.Collection;

/**
 * Friend profile screen for userId. selectedId is forwarded when accepting friendship. busy starts
 * false, and ErrorHandler passes TRUE to it on failure.
 */
public final class FriendProfileViewModel extends BaseViewModel {
    public final int userId;
    public final Integer selectedId;
    public final androidx.lifecycle.f0_2<Boolean> busy;
    public final ErrorHandler profileErrorHandler;
    public final kc.i_2 repositoryLazy;
    public final kc.i_2 profileLazy;
    public final FriendChallengeOpener challengeOpener;
    public final ProfileClickListener addFriendClick;
    public final FriendActionClickListener acceptClick;
    public final x3.e inviteListener;
    public final androidx.lifecycle.d0_2<String> challengeStatus;
    public final n3.l0_2 refreshAction;
    public final ProfileClickListener challengeClick;
    public final FriendActionClickListener unfriendClick;

    /**
     * Launches a profile fetch on the repository and returns the repository's friendProfile
     * immediately, before the fetch has finished.
     */
    final class FriendChallengeFetcher extends xc.k_2 implements wc.a_2 {
        @Override
        public final Object q() {
            FriendProfileViewModel friendProfileViewModel = FriendProfileViewModel.this;
            BaseUseCase.launch(friendProfileViewModel.getRepository(), null, new FriendFetchCoroutine(friendProfileViewModel, null), 3);
            return friendProfileViewModel.getRepository().friendProfile;
        }

        FriendChallengeFetcher() {
            super(0);
        }
    }

    /**
     * Opens the clicked challenge with its id under CHALLENGE_ID_KEY. Reflection failures
     * propagate unchanged.
     */
    final class FriendChallengeOpener extends xc.k_2 implements wc.l_2 {
        @Override
        public final Object j(Object obj) {
            try {
                ChallengeWrapper challenge = (ChallengeWrapper) obj;
                kc.f_2[] arguments = {new kc.f_2<>("CHALLENGE_ID_KEY", challenge.getChallengeId())};
                Object newInstance = ChallengeFragment.class.newInstance();
                ((androidx.fragment.app.p_2) newInstance).V(androidx.lifecycle.v0_2.h(Arrays.copyOf(arguments, 1)));
                ChallengeFragment challengeFragment = (ChallengeFragment) newInstance;
                FriendProfileViewModel.this.getNavigationService().navigate(challengeFragment, false);
                return kc.l_2.a;
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
        }

        FriendChallengeOpener() {
            super(1);
        }
    }

    public FriendProfileViewModel(int i, Integer num) {
        this.userId = i;
        this.selectedId = num;
        this.busy = new androidx.lifecycle.f0_2<>(Boolean.FALSE);
        // Must be created before the scope lookup, which reads profileErrorHandler when the
        // repository is resolved.
        this.profileErrorHandler = new ErrorHandler(this);
        FriendScopeLookup scopeLookup = new FriendScopeLookup(this);
        FriendRepositoryResolver repositoryResolver = new FriendRepositoryResolver(this, scopeLookup);
        this.repositoryLazy = new kc.i_2<>(repositoryResolver);
        FriendChallengeFetcher profileFetcher = new FriendChallengeFetcher();
        this.profileLazy = new kc.i_2<>(profileFetcher);
        this.challengeOpener = new FriendChallengeOpener();
        this.addFriendClick = new ProfileClickListener(this, 0);
        this.acceptClick = new FriendActionClickListener(this, 0);
        this.inviteListener = new x3.e(5, this);
        // getProfile reads profileLazy here, during construction. The repository resolver and
        // profileErrorHandler are set up above so they already exist then.
        androidx.lifecycle.f0_2<FriendProfileWrapper> profile = getProfile();
        // Maps a profile to the challenge status text. Any active challenge gives
        // already_challenged. Otherwise: challengeable gives null; not challengeable and not a
        // friend gives not_challengeable; not challengeable but a friend gives
        // not_challengeable_but_friend. A null active list counts as none, just like an empty one.
        p.a_2 statusMapper = new p.a_2() {
            @Override
            public final Object apply(Object obj) {
                String string;
                FriendProfileWrapper friendProfileWrapper = (FriendProfileWrapper) obj;
                // Context is looked up from the global container each time a profile is mapped.
                Context context = (Context) pe.a_2.a_3.a().a.c(new ee.f_2("", xc.u_2.a(Context.class), null, ge.b_2.u));
                Collection<?> activeChallenges = friendProfileWrapper.getActiveChallenges();
                int i2 = 1;
                if (activeChallenges != null) {
                    if (!activeChallenges.isEmpty()) {
                        i2 = 0;
                    }
                }
                if (i2 == 0) {
                    string = context.getString(R.string.friend_dialog_already_challenged);
                } else if (friendProfileWrapper.getChallengeable() || !friendProfileWrapper.getFriend()) {
                    string = !friendProfileWrapper.getChallengeable() ? context.getString(R.string.friend_dialog_not_challengeable, friendProfileWrapper.getName()) : null;
                } else {
                    string = context.getString(R.string.friend_dialog_not_challengeable_but_friend, friendProfileWrapper.getName());
                }
                return string;
            }
        };
        androidx.lifecycle.d0_2<String> status = new androidx.lifecycle.d0_2<>();
        // challengeStatus is recomputed every time profile emits.
        status.l(profile, new androidx.lifecycle.s0_2(status, statusMapper));
        this.challengeStatus = status;
        this.refreshAction = new n3.l0_2(4, this);
        this.challengeClick = new ProfileClickListener(this, 1);
        this.unfriendClick = new FriendActionClickListener(this, 1);
    }

    public final androidx.lifecycle.f0_2<FriendProfileWrapper> getProfile() {
        return (androidx.lifecycle.f0_2) this.profileLazy.getValue();
    }

    public final FriendUseCase getRepository() {
        return (FriendUseCase) this.repositoryLazy.getValue();
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
