/*
 * Builds the state of one friend's profile screen. The FriendUseCase is resolved lazily from Koin
 * with profileErrorHandler as its parameter. The profile LiveData comes from that use case once a
 * fetch coroutine is launched, and the constructor reads getProfile(), so both happen during
 * construction. challengeStatus maps each profile to a dialog message, or null, and the click
 * fields hand each button to a listener that reads userId and selectedId back from this object.
 */
package app.ui;

import android.content.Context;

import androidx.arch.core.util.Function;

import app.profile.DialogClickListener;
import app.challenge.ChallengeTarget;

import app.fragment.ChallengeFragment;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.ChallengeWrapper;
import hu.mibebex.spektrumkviz.model.FriendProfileWrapper;
import app.usecase.BaseUseCase;
import app.usecase.FriendUseCase;

import java.util.Arrays;
import java.util.Collection;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

/**
 * Friend profile screen for userId. selectedId is forwarded when accepting friendship. loadFailed
 * starts false, and ErrorHandler passes TRUE to it on failure.
 */
public final class FriendProfileViewModel extends BaseViewModel {
    public final int userId;
    public final Integer selectedId;
    public final MutableLiveData<Boolean> loadFailed;
    public final ErrorHandler profileErrorHandler;
    /**
     * Resolved through FriendRepositoryResolver and FriendScopeLookup; getRepository() returns the
     * same instance after the first call.
     */
    public final Lazy repositoryLazy;
    /**
     * Its value is the use case's friendProfile LiveData; the fetch is launched only on the first
     * getValue().
     */
    public final Lazy profileLazy;
    public final FriendChallengeOpener challengeOpener;
    public final ProfileClickListener addFriendClick;
    public final FriendActionClickListener acceptClick;
    public final ChallengeTarget inviteListener;
    public final MediatorLiveData<String> challengeStatus;
    public final DialogClickListener refreshAction;
    public final ProfileClickListener challengeClick;
    public final FriendActionClickListener unfriendClick;
    public final FriendActionClickListener rejectClick;

    /**
     * Launches FriendFetchCoroutine on the use case and returns the use case's friendProfile
     * LiveData at once, without waiting for the coroutine.
     */
    final class FriendChallengeFetcher extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            FriendProfileViewModel friendProfileViewModel = FriendProfileViewModel.this;
            BaseUseCase.launch(friendProfileViewModel.getRepository(), null, new FriendFetchCoroutine(friendProfileViewModel, null), 3);
            return friendProfileViewModel.getRepository().friendProfile;
        }

        FriendChallengeFetcher() {
            super(0);
        }
    }

    /**
     * Opens ChallengeFragment for the given ChallengeWrapper, with its challenge id under
     * CHALLENGE_ID_KEY; reflective failures escape unchecked through sneakyThrow.
     */
    final class FriendChallengeOpener extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            try {
                ChallengeWrapper challenge = (ChallengeWrapper) obj;
                Pair[] arguments = {new Pair<>("CHALLENGE_ID_KEY", challenge.getChallengeId())};
                Object newInstance = ChallengeFragment.class.newInstance();
                ((Fragment) newInstance).setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 1)));
                ChallengeFragment challengeFragment = (ChallengeFragment) newInstance;
                FriendProfileViewModel.this.getNavigationService().navigate(challengeFragment, false);
                return Unit.INSTANCE;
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
        this.loadFailed = new MutableLiveData<>(Boolean.FALSE);
        // Must be assigned before getProfile() below. That call resolves the repository, which
        // makes FriendScopeLookup read this field, and an earlier read would pass null.
        this.profileErrorHandler = new ErrorHandler(this);
        FriendScopeLookup scopeLookup = new FriendScopeLookup(this);
        FriendRepositoryResolver repositoryResolver = new FriendRepositoryResolver(this, scopeLookup);
        this.repositoryLazy = LazyKt.lazy(repositoryResolver);
        FriendChallengeFetcher profileFetcher = new FriendChallengeFetcher();
        this.profileLazy = LazyKt.lazy(profileFetcher);
        this.challengeOpener = new FriendChallengeOpener();
        // Action codes: ProfileClickListener 0 requests friendship and 1 opens the quiz screen;
        // FriendActionClickListener 0 accepts, 1 asks to unfriend and 2 rejects.
        this.addFriendClick = new ProfileClickListener(this, 0);
        this.acceptClick = new FriendActionClickListener(this, 0);
        this.inviteListener = new ChallengeTarget(5, this);
        // This is the first read of profileLazy, so the profile fetch starts while the view model
        // is being built.
        MutableLiveData<FriendProfileWrapper> profile = getProfile();
        Function statusMapper = new Function() {
            @Override
            public final Object apply(Object obj) {
                String string;
                FriendProfileWrapper friendProfileWrapper = (FriendProfileWrapper) obj;
                // The Context is looked up from Koin again for every mapped profile.
                Context context = (Context) KoinComponent.DefaultImpls.getKoin(FriendProfileViewModel.this).get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                Collection<?> activeChallenges = friendProfileWrapper.getActiveChallenges();
                // i2 ends as 1 when there are no active challenges (null or empty list) and 0
                // otherwise.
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
        MediatorLiveData<String> status = new MediatorLiveData<>();
        // The mapper runs for each profile value while challengeStatus has an active observer,
        // because MediatorLiveData observes its sources only then.
        status.addSource(profile, value -> status.setValue((String) statusMapper.apply(value)));
        this.challengeStatus = status;
        this.refreshAction = new DialogClickListener(4, this);
        this.challengeClick = new ProfileClickListener(this, 1);
        this.unfriendClick = new FriendActionClickListener(this, 1);
        this.rejectClick = new FriendActionClickListener(this, 2);
    }

    public final MutableLiveData<FriendProfileWrapper> getProfile() {
        return (MutableLiveData) this.profileLazy.getValue();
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
