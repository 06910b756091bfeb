package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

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

/**
 * Dashboard screen state: registry lookups, the selected category name, the default category
 * index, the category adapter and the click listeners bound to this model.
 */
public final class DashboardViewModel extends BaseViewModel {
    public static final cd.KProperty<Object>[] properties;

    public final kc.i_2<DashboardUseCase> viewModel;
    public final kc.i_2<SpektrumDatabase> database;
    public final kc.i_2<NotificationViewModel> userViewModel;
    public final TextViewState profileDecState;
    public final TextViewState profileIconState;
    public final kc.i_2<LiveData<User>> userLiveData;
    public final androidx.databinding.n_2<NextLevel> nextLevels;
    public final androidx.databinding.n_2<PlayerStatus> playerStatuses;
    public final androidx.lifecycle.f0_2<Integer> selectedCategoryPosition;
    public final androidx.lifecycle.j_2 selectedCategoryName;
    public final androidx.lifecycle.d0_2 defaultCategoryIndex;
    public final CategoryAdapter categoryAdapter;
    public androidx.lifecycle.m_2 lifecycleObserver;
    public final wc.Function1<Category, Object> categoryClickHandler;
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
        cd.KProperty[] kProperties = new cd.KProperty[2];
        xc.o_2 decProperty = new xc.o_2(DashboardViewModel.class, "profileDecIsEnabled",
                "getProfileDecIsEnabled()Lhu/mibebex/spektrumkviz/view/state/TextViewState;");
        xc.u_2.a.getClass();
        kProperties[0] = decProperty;
        kProperties[1] = new xc.o_2(DashboardViewModel.class, "profileIconIsEnabled",
                "getProfileIconIsEnabled()Lhu/mibebex/spektrumkviz/view/state/TextViewState;");
        properties = kProperties;
    }

    public DashboardViewModel() {
        final wc.Function0<?> categoriesProvider = new wc.Function0() {

            @Override
            public final Object invoke() {
                return ac.g_2.z(errorHandler);
            }

        };
        this.viewModel = new kc.i_2<>(new wc.Function0() {

            @Override
            public final Object invoke() {
                return (DashboardUseCase) DashboardViewModel.this.h().a.c(new ee.f_2("", xc.u_2.a(DashboardUseCase.class), null, categoriesProvider));
            }

        });
        this.database = new kc.i_2<>(new wc.Function0() {

            @Override
            public final Object invoke() {
                return (SpektrumDatabase) DashboardViewModel.this.h().a.c(new ee.f_2("", xc.u_2.a(SpektrumDatabase.class), null, ge.b_2.u));
            }

        });
        // The qualifier is resolved once here and captured by the NotificationViewModel lookup
        // below.
        final he.a_2 qualifier = pe.a_2.a_3.a().a();
        this.userViewModel = new kc.i_2<>(new wc.Function0() {
            @Override
            public final NotificationViewModel invoke() {

                ee.d_2 registry = DashboardViewModel.this.h().a;
                xc.d_2 kClass = xc.u_2.a(NotificationViewModel.class);
                ge.b_2 kind = ge.b_2.u;
                he.a_2 q = qualifier;
                return (NotificationViewModel) registry.c(new ee.f_2("", kClass, q, kind));
            }

        });
        // The two text states start with opposite flags: (true, false) and (false, true).
        this.profileDecState = new TextViewState(true, false);
        this.profileIconState = new TextViewState(false, true);
        final wc.Function0 userProvider = new wc.Function0() {

            @Override
            public final Object invoke() {
                return ((SpektrumDatabase) database.getValue()).getDao().getUser();
            }

        };
        // Reading the user goes through database, so the database lookup runs first whenever
        // userLiveData is evaluated.
        this.userLiveData = new kc.i_2<>(userProvider);
        final wc.Function0<?> categoryProvider = new wc.Function0() {

            @Override
            public final Object invoke() {
                return ((SpektrumDatabase) database.getValue()).getDao().getLevels();
            }

        };
        // The categories query runs in the constructor. The selected name, the default index and
        // the adapter all share this one source.
        final h1.d0_2 categories = ((SpektrumDatabase) this.database.getValue()).getDao().getCategories();
        new kc.i_2<>(categoryProvider);
        this.nextLevels = new androidx.databinding.n_2<>();
        this.playerStatuses = new androidx.databinding.n_2<>();
        // The position starts at 0, so the selected name follows the first category once
        // categories arrive.
        this.selectedCategoryPosition = new androidx.lifecycle.f0_2<>(0);
        androidx.lifecycle.f0_2<Integer> source = selectedCategoryPosition;
        final id.h_2 posTrans = new id.h_2<>(new androidx.lifecycle.n_2((LiveData) source, null));
        xc.Intrinsics.f(categories, "<this>");
        final id.h_2 categoriesTrans = new id.h_2<>(new androidx.lifecycle.n_2(categories, null));
        // Created with a null continuation. Each invocation builds a fresh instance carrying the
        // real one.
        SelectedCategoryName lambda3 = new SelectedCategoryName(null);
        // Combines the selected position with the category list into the selected category's name
        final id.d_2 combined = new id.d_2(
                posTrans,
                categoriesTrans,
                lambda3);

        oc.f_2 context = xc.w_2.A(this).e0();
        xc.Intrinsics.f(context, "context");
        this.selectedCategoryName = new androidx.lifecycle.j_2<>(context, 5000L, new androidx.lifecycle.o_2(combined, null));
        final androidx.lifecycle.d0_2 distinctCategories = new androidx.lifecycle.d0_2<>();
        distinctCategories.l(categories, new androidx.lifecycle.t0_2(distinctCategories));

        // Index of the category marked as default, or 1 when none is
        final p.a_2 function = new p.a_2() {

            @Override
            public final Object apply(Object o) {
                final Iterator categoryIterator = ((List) o).iterator();
                int index = 0;
                while (true) {
                    if (!categoryIterator.hasNext()) {
                        // -1 marks "no default" and is replaced by 1 below, not 0. [a, b(default),
                        // c] gives 1, and a list with no default, or an empty list, also gives 1.
                        index = -1;
                        break;
                    }
                    if (xc.Intrinsics.a(((Category) categoryIterator.next()).isDefault(), true)) {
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

        final androidx.lifecycle.d0_2 defaultIndex = new androidx.lifecycle.d0_2<>();
        defaultIndex.l(distinctCategories, new androidx.lifecycle.s0_2(defaultIndex, function));
        this.defaultCategoryIndex = defaultIndex;

        this.categoryAdapter = new CategoryAdapter(categories);

        te.a_2.a.a("DashboardViewModel init called...");
        androidx.lifecycle.m_2 observer = new androidx.lifecycle.m_2(1, this);
        // The reference is kept so onReset can detach this exact observer from userLiveData.
        this.lifecycleObserver = observer;
        LiveData<User> userLiveData = getUserLiveData();
        userLiveData.f(observer);
        DashboardUseCase useCase = getViewModel();
        useCase.getClass();
        // The pending friend check starts as soon as the model is created, not on first display.
        xc.w_2.H(useCase, null, new app.usecase.CheckPendingFriendCoroutine(useCase, null), 3);

        this.categoryClickHandler = new wc.Function1() {

            @Override
            public final Object invoke(Object obj) {
                try {
                    final Category category = (Category) obj;
                    xc.Intrinsics.f(category, "category");
                    NavigationService navigationService = getNavigationService();
                    // Three arguments are passed under fixed keys. Renaming a key string changes
                    // the argument name the fragment receives.
                    kc.Pair[] args = new kc.Pair[3];
                    args[0] = new kc.Pair<>("SELECTED_CATEGORY", category.getId());
                    args[1] = new kc.Pair<>("CATEGORY_BACKGROUND_URL", category.getBackground());
                    args[2] = new kc.Pair<>("CATEGORY_LEVEL_SELECT_BACKGROUND_URL", category.getLevelSelectBackground());
                    final Fragment fragment = (Fragment) CategoryLevelFragment.class.newInstance();
                    fragment.V(androidx.lifecycle.v0_2.h(Arrays.copyOf(args, args.length)));
                    navigationService.navigateTo((BaseFragment) fragment, false);
                    return kc.Unit.a;
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            // Rethrows the checked exceptions of newInstance without declaring them
            private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }

        };
        // The kind number picks the branch in each listener class: 0 is the case 0 branch, any
        // other value the default branch. Swapping 0 and 1 swaps the buttons' actions.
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

    public final DashboardUseCase getViewModel() {
        return (DashboardUseCase) this.viewModel.getValue();
    }

    public final LiveData<User> getUserLiveData() {
        return (LiveData) this.userLiveData.getValue();
    }

    /**
     * Cancels the use case job and detaches the user observer that the constructor attached.
     */
    @Override
    public final void onReset() {
        getViewModel().cancelJob();
        androidx.lifecycle.m_2 observer = this.lifecycleObserver;
        if (observer != null) {
            getUserLiveData().j(observer);
        }
    }

    /**
     * Retry needs a loaded user, at least one incorrect answer, and earned minus spent credits of
     * at least 4. 10 earned and 7 spent gives 3, so no retry. A null user gives false.
     */
    public final boolean isRetryAvailable() {
        boolean z;
        User user = (User) getUserLiveData().d();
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
