/*
 * Backs the dashboard screen. It resolves its use case, database and notification model lazily
 * from Koin. It turns the database's category list and a selected position into the selected
 * category's name and a default index. It also exposes the click listeners and handlers that
 * navigate to other screens. The constructor resolves the database first, because the category
 * LiveData, the adapter and the user observer all read from it. It attaches a user observer with
 * observeForever and launches a pending friend check, and onReset cancels the use case job and
 * detaches that observer, so construction and onReset must pair up.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.arch.core.util.Function;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.fragment.BaseFragment;
import app.fragment.CategoryLevelFragment;
import app.navigation.NavigationService;
import app.state.TextViewState;
import app.usecase.DashboardUseCase;
import app.usecase.NotificationViewModel;
import app.ui.list.CategoryAdapter;
import hu.mibebex.spektrumkviz.model.Category;
import hu.mibebex.spektrumkviz.model.NextLevel;
import hu.mibebex.spektrumkviz.model.PlayerStatus;
import hu.mibebex.spektrumkviz.model.User;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.core.os.BundleKt;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import timber.log.Timber;

public final class DashboardViewModel extends BaseViewModel {
    /**
     * References to the profileDecIsEnabled and profileIconIsEnabled getters, in that order, built
     * once in the static block below.
     */
    public static final KProperty<Object>[] properties;

    /**
     * Resolved from Koin on the first getViewModel call, with errorHandler passed as the
     * definition parameter.
     */
    public final Lazy<DashboardUseCase> viewModel;
    public final Lazy<SpektrumDatabase> database;
    /**
     * Resolved from Koin's root scope with no qualifier and no parameters.
     */
    public final Lazy<NotificationViewModel> userViewModel;
    public final TextViewState profileDecState;
    public final TextViewState profileIconState;
    public final Lazy<LiveData<User>> userLiveData;
    public final ObservableField<NextLevel> nextLevels;
    public final ObservableField<PlayerStatus> playerStatuses;
    /**
     * Starts at 0. Each new position re-emits into the flow that derives selectedCategoryName.
     */
    public final MutableLiveData<Integer> selectedCategoryPosition;
    public final LiveData selectedCategoryName;
    public final MediatorLiveData defaultCategoryIndex;
    public final CategoryAdapter categoryAdapter;
    /**
     * Not final, so onReset null-checks it before removing it from the user LiveData.
     */
    public DashboardUserObserver lifecycleObserver;
    public final Function1<Category, Object> categoryClickHandler;
    /**
     * Listener classes are shared between fields, and the int passed with this picks which onClick
     * branch runs. ButtonClickListener is built with kinds 0 to 2, and the other listener classes
     * with 0 and 1.
     */
    public final ButtonClickListener playClickListener;
    public final ScreenClickListener shopClickListener;
    public final TermsClickListener termsClickListener;
    public final ButtonClickListener editClickListener;
    public final ScreenClickListener exitClickListener;
    public final TermsClickListener termsListener;
    public final IncorrectAnswersClickListener answersListener;
    public final ButtonClickListener retryClickListener;
    public final IncorrectAnswersClickListener incorrectAnswersClickListener;

    static {
        KProperty[] kProperties = new KProperty[2];
        PropertyReference1Impl decProperty = new PropertyReference1Impl(DashboardViewModel.class, "profileDecIsEnabled",
                "getProfileDecIsEnabled()Lhu/mibebex/spektrumkviz/view/state/TextViewState;", 0);
        Reflection.property1(decProperty);
        kProperties[0] = decProperty;
        kProperties[1] = new PropertyReference1Impl(DashboardViewModel.class, "profileIconIsEnabled",
                "getProfileIconIsEnabled()Lhu/mibebex/spektrumkviz/view/state/TextViewState;", 0);
        properties = kProperties;
    }

    public DashboardViewModel() {
        // Builds the Koin definition parameters, holding errorHandler, that are used when the use
        // case is resolved.
        final Function0 categoriesProvider = new Function0() {

            @Override
            public final Object invoke() {
                return DefinitionParametersKt.parametersOf(errorHandler);
            }

        };
        this.viewModel = LazyKt.lazy(new Function0() {

            @Override
            public final Object invoke() {
                return (DashboardUseCase) DashboardViewModel.this.getKoin().get(Reflection.getOrCreateKotlinClass(DashboardUseCase.class), null, categoriesProvider);
            }

        });
        this.database = LazyKt.lazy(new Function0() {

            @Override
            public final Object invoke() {
                return (SpektrumDatabase) DashboardViewModel.this.getKoin().get(Reflection.getOrCreateKotlinClass(SpektrumDatabase.class), null, null);
            }

        });
        final Qualifier qualifier = null;
        this.userViewModel = LazyKt.lazy(new Function0() {
            @Override
            public final NotificationViewModel invoke() {

                // Looks the model up in the root scope with a null qualifier and no parameter
                // function.
                Scope registry = DashboardViewModel.this.getKoin().getScopeRegistry().getRootScope();
                KClass kClass = Reflection.getOrCreateKotlinClass(NotificationViewModel.class);
                Function0 kind = null;
                Qualifier q = qualifier;
                return (NotificationViewModel) registry.get(kClass, q, kind);
            }

        });
        this.profileDecState = new TextViewState(true, false);
        this.profileIconState = new TextViewState(false, true);
        final Function0 userProvider = new Function0() {

            @Override
            public final Object invoke() {
                // Reads the database lazily, so the user query starts only on the first
                // getUserLiveData call.
                return ((SpektrumDatabase) database.getValue()).getDao().observeUser();
            }

        };
        this.userLiveData = LazyKt.lazy(userProvider);
        final Function0<?> levelsProvider = new Function0() {

            @Override
            public final Object invoke() {
                return ((SpektrumDatabase) database.getValue()).getDao().observeLevels();
            }

        };
        // Calling database.getValue here forces the database to resolve during construction. The
        // category LiveData is needed at once by the name flow, the default index and the adapter.
        final LiveData categories = ((SpektrumDatabase) this.database.getValue()).getDao().observeCategories();
        LazyKt.lazy(levelsProvider);
        this.nextLevels = new ObservableField<>();
        this.playerStatuses = new ObservableField<>();
        // Seeded with 0 so the combined flow has a position to pair with the first category list.
        this.selectedCategoryPosition = new MutableLiveData<>(0);
        MutableLiveData<Integer> source = selectedCategoryPosition;
        final Flow posTrans = FlowLiveDataConversions.asFlow((LiveData) source);
        Intrinsics.checkNotNullParameter(categories, "<this>");
        final Flow categoriesTrans = FlowLiveDataConversions.asFlow(categories);
        // Created with a null continuation. Each invoke by combine builds a fresh instance for the
        // latest pair of values.
        SelectedCategoryName lambda3 = new SelectedCategoryName(null);
        // Combines the selected position with the category list into the selected category's name
        final Flow combined = FlowKt.combine(
                posTrans,
                categoriesTrans,
                lambda3);

        CoroutineContext context = ViewModelKt.getViewModelScope(this).getCoroutineContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // Collected in the view model scope. The 5000 ms timeout keeps the upstream flows running
        // that long after the last observer leaves, so a short gap between observers does not
        // restart collection.
        this.selectedCategoryName = FlowLiveDataConversions.asLiveData(combined, context, 5000L);
        // Only a category list that differs by equals from the previous one reaches the default
        // index calculation.
        final LiveData distinctCategories = Transformations.distinctUntilChanged(categories);

        // Index of the category marked as default, or 1 when none is
        final Function function = new Function() {

            @Override
            public final Object apply(Object o) {
                // Linear search for the first category whose isDefault is true; a null isDefault
                // counts as not default. With [A, B(default), C(default)] it stops at index 1.
                // With no default the loop ends at -1, which becomes null and then the fallback 1.
                final Iterator categoryIterator = ((List) o).iterator();
                int index = 0;
                while (true) {
                    if (!categoryIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((Category) categoryIterator.next()).isDefault(), true)) {
                        break;
                    }
                    index++;
                }
                Integer integer = index;
                if (!(integer != -1)) {
                    integer = null;
                }
                return integer != null ? integer : 1;
            }

        };

        final MediatorLiveData defaultIndex = new MediatorLiveData<>();
        // The mediator subscribes to its source only while it has active observers, so the index
        // is computed only once something observes defaultCategoryIndex.
        defaultIndex.addSource(distinctCategories, value -> defaultIndex.setValue(function.apply(value)));
        this.defaultCategoryIndex = defaultIndex;

        // The adapter gets the raw category LiveData, not the distinct one.
        this.categoryAdapter = new CategoryAdapter(categories);

        Timber.d("DashboardViewModel init called...");
        DashboardUserObserver observer = new DashboardUserObserver(this);
        this.lifecycleObserver = observer;
        // Calling getUserLiveData here triggers the lazy user query.
        LiveData<User> userLiveData = getUserLiveData();
        // observeForever is not bound to a lifecycle, so the observer stays attached until onReset
        // removes it.
        userLiveData.observeForever(observer);
        DashboardUseCase useCase = getViewModel();
        useCase.getClass();
        // Launches the pending friend check in the use case's own coroutine scope with default
        // start, so it is scheduled immediately.
        BuildersKt.launch(useCase, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new app.usecase.CheckPendingFriendCoroutine(useCase, null));

        // Opens level selection for a clicked category, passing its id and its two background
        // addresses as bundle arguments under fixed keys.
        this.categoryClickHandler = new Function1() {

            @Override
            public final Object invoke(Object obj) {
                try {
                    final Category category = (Category) obj;
                    Intrinsics.checkNotNullParameter(category, "category");
                    NavigationService navigationService = getNavigationService();
                    Pair[] args = new Pair[3];
                    args[0] = new Pair<>("SELECTED_CATEGORY", category.getId());
                    args[1] = new Pair<>("CATEGORY_BACKGROUND_URL", category.getBackground());
                    args[2] = new Pair<>("CATEGORY_LEVEL_SELECT_BACKGROUND_URL", category.getLevelSelectBackground());
                    // newInstance needs a public no-argument constructor. Its checked exceptions
                    // reach the catch below and leave unchanged, and the cast to BaseFragment
                    // throws if the fragment is not one.
                    final Fragment fragment = (Fragment) CategoryLevelFragment.class.newInstance();
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(args, args.length)));
                    navigationService.navigateTo((BaseFragment) fragment, false);
                    return Unit.INSTANCE;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            // Rethrows the checked exceptions of newInstance without declaring them
            private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }

        };
        this.playClickListener = new ButtonClickListener(this, 0);
        this.shopClickListener = new ScreenClickListener(this, 0);
        this.termsClickListener = new TermsClickListener(this, 0);
        this.incorrectAnswersClickListener = new IncorrectAnswersClickListener(this, 0);
        this.editClickListener = new ButtonClickListener(this, 1);
        this.exitClickListener = new ScreenClickListener(this, 1);
        this.termsListener = new TermsClickListener(this, 1);
        this.answersListener = new IncorrectAnswersClickListener(this, 1);
        this.retryClickListener = new ButtonClickListener(this, 2);
    }

    /**
     * Resolves the use case on the first call; later calls return the same instance.
     */
    public final DashboardUseCase getViewModel() {
        return (DashboardUseCase) this.viewModel.getValue();
    }

    public final LiveData<User> getUserLiveData() {
        return (LiveData) this.userLiveData.getValue();
    }

    @Override
    public final void onReset() {
        // Cancels the use case job before detaching the user observer.
        getViewModel().cancelJob();
        DashboardUserObserver observer = this.lifecycleObserver;
        if (observer != null) {
            getUserLiveData().removeObserver(observer);
        }
    }

    /**
     * True only when a user is loaded, has at least one incorrect answer, and has a balance of at
     * least 4 credits. For example, 10 earned and 7 spent gives 3, so false; 6 spent gives 4, so
     * true. Because it reads getValue directly, it returns false before the first database
     * emission.
     */
    public final boolean isRetryAvailable() {
        boolean z;
        User user = (User) getUserLiveData().getValue();
        if (user != null) {
            z = false;
            if (user.getTotalIncorrectAnswers() != 0) {
                int creditsEarned = user.getCreditsEarned() - user.getCreditsSpent();
                if (creditsEarned >= 4) {
                    z = true;
                }
            }
        } else {
            z = false;
        }
        return z;
    }


}
