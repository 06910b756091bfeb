/*
 * Holds the state of one challenge screen, keyed by challengeId. The DuelUseCase is resolved from
 * Koin on first use through ServiceResolver, which passes the view model's errorHandler via
 * RepositoryFactory. The challenge detail is loaded on the first call of getChallengeDetail, by
 * launching LoadChallengeCoroutine on that use case. Five click handlers share this view model and
 * pick their action by a type code. onReset replaces the screen with a new DuelFragment when the
 * navigation shows a close button.
 */
package app.ui;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.fragment.BaseFragment;
import app.fragment.DuelFragment;
import app.handler.ChallengeActionHandler;
import app.navigation.NavigationService;
import app.profile.DialogClickListener;
import app.ui.dialog.ClickHandler;
import app.usecase.BaseUseCase;
import app.usecase.DuelUseCase;
import app.usecase.LoadChallengeCoroutine;

import hu.mibebex.spektrumkviz.model.ChallengeDetail;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class ChallengeViewModel extends BaseViewModel {
    public final long challengeId;
    /**
     * Resolved at most once, and the first getChallengeDetail call forces it.
     */
    public final Lazy repositoryLazy;
    public final Lazy detailLiveDataLazy;
    /**
     * app.ui.ClickHandler and app.ui.dialog.ClickHandler are two classes with the same simple
     * name, hence the qualified type here and on dismissClick.
     */
    public final app.ui.ClickHandler acceptClick;
    public final ClickHandler rejectClick;
    public final ChallengeActionHandler missedClick;
    public final DialogClickListener noActionClick;
    public final app.ui.ClickHandler dismissClick;

    public ChallengeViewModel(long challengeId) {
        this.challengeId = challengeId;
        RepositoryFactory repositoryFactory = new RepositoryFactory(this);
        ServiceResolver serviceResolver = new ServiceResolver(this, repositoryFactory);
        this.repositoryLazy = LazyKt.lazy(serviceResolver);

        final class DetailLiveDataFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ChallengeViewModel viewModel = ChallengeViewModel.this;
                DuelUseCase duelUseCase = (DuelUseCase) viewModel.repositoryLazy.getValue();
                long id = viewModel.challengeId;
                // A new ObservableField reads null until it is set. It is returned at once while
                // the load runs in the use case's scope, so a caller can see null; ClickListener2
                // type 0 throws NullPointerException in that case.
                ObservableField<ChallengeDetail> detail = new ObservableField<>();
                BaseUseCase.launch(duelUseCase, null, new LoadChallengeCoroutine(duelUseCase, id, detail, null), 3);
                return detail;
            }

            DetailLiveDataFactory() {
                super(0);
            }
        }

        DetailLiveDataFactory detailLiveDataFactory = new DetailLiveDataFactory();
        // The lazy wrapper makes the load run once per view model, and later calls return the same
        // field.
        this.detailLiveDataLazy = LazyKt.lazy(detailLiveDataFactory);

        this.acceptClick = new app.ui.ClickHandler(this, 0);
        this.rejectClick = new ClickHandler(2, this);
        this.missedClick = new ChallengeActionHandler(4, this);
        this.noActionClick = new DialogClickListener(3, this);
        this.dismissClick = new app.ui.ClickHandler(this, 1);
    }

    public final ObservableField<ChallengeDetail> getChallengeDetail() {
        return (ObservableField) this.detailLiveDataLazy.getValue();
    }

    @Override
    public final void onReset() {
        try {
            // When a close button is shown, a new DuelFragment replaces the screen and the base
            // reset is skipped; otherwise only the base reset runs.
            if (getNavigationService().isCloseButtonShown()) {
                NavigationService navigationService = getNavigationService();
                Pair[] pairs = new Pair[0];
                Fragment instance = (Fragment) DuelFragment.class.newInstance();
                instance.setArguments(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));

                Intrinsics.checkNotNullExpressionValue(instance, "newInstance<DuelFragment>()");

                navigationService.navigateTo((BaseFragment) instance, true);
                return;
            }

            super.onReset();

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    // Rethrows the checked reflection exceptions of newInstance without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
