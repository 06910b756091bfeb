package app.di;

import app.ui.AvatarViewModel;
import app.ui.BadgesViewModel;
import app.ui.ChallengeViewModel;
import app.ui.DataViewModel;
import app.ui.DashboardViewModel;
import app.ui.DuelListViewModel;
import app.ui.FriendProfileViewModel;
import app.ui.FriendsViewModel;
import app.ui.IncorrectAnswersViewModel;
import app.ui.LevelsViewModel;
import app.ui.LoginViewModel;
import app.ui.MainViewModel;
import app.ui.NotificationsViewModel;
import app.ui.ProfileViewModel;
import app.ui.QuizLevelViewModel;
import app.ui.QuizViewModel;
import app.ui.RegistrationViewModel;
import app.ui.UserRankingViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Appends one definition per UI view model to the module's list. Every entry uses the same 2 and
 * 140 arguments, and none is passed to u6.a_2.J.
 */
public final class CoreModuleDefinitions extends Lambda implements Function1 {
    public static final CoreModuleDefinitions INSTANCE = new CoreModuleDefinitions();

    public CoreModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        je.a_2 $this$module = (je.a_2) arg;
        Intrinsics.f($this$module, "$this$module");
        GroupFactory instance = GroupFactory.instance;
        // This LoginViewModel is app.ui.LoginViewModel, a different key from
        // app.usecase.LoginViewModel registered in DataModuleDefinitions.
        ke.b_2<LoginViewModel> member = new ke.b_2<>(Reflection.a(LoginViewModel.class), 2, instance, 140);
        // Entries are appended to $this$module.a in this order; existing entries stay in the list.
        ArrayList definitions = $this$module.a;
        definitions.add(member);
        RecordFactory instance2 = RecordFactory.instance;
        definitions.add(new ke.b_2(Reflection.a(MainViewModel.class), 2, instance2, 140));
        ModelFactory instance3 = ModelFactory.instance;
        definitions.add(new ke.b_2(Reflection.a(RegistrationViewModel.class), 2, instance3, 140));
        PlainFactory instance4 = PlainFactory.instance;
        definitions.add(new ke.b_2(Reflection.a(DashboardViewModel.class), 2, instance4, 140));
        TimestampFactory instance5 = TimestampFactory.instance;
        definitions.add(new ke.b_2(Reflection.a(QuizViewModel.class), 2, instance5, 140));
        WrapperFactory instance6 = WrapperFactory.instance;
        definitions.add(new ke.b_2(Reflection.a(QuizLevelViewModel.class), 2, instance6, 140));
        DtoFactory instance7 = DtoFactory.instance;
        definitions.add(new ke.b_2(Reflection.a(IncorrectAnswersViewModel.class), 2, instance7, 140));
        HomeViewModelFactory instance8 = HomeViewModelFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(BadgesViewModel.class), 2, instance8, 140));
        SearchViewModelFactory instance9 = SearchViewModelFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(ProfileViewModel.class), 2, instance9, 140));
        NotificationsViewModelFactory instance10 = NotificationsViewModelFactory.INSTANCE;
        // Each factory must return the class it is keyed on. NotificationsViewModelFactory builds
        // UserRankingViewModel and MainViewModelFactory builds NotificationsViewModel, so swapping
        // a pair hands callers the wrong type.
        definitions.add(new ke.b_2(Reflection.a(UserRankingViewModel.class), 2, instance10, 140));
        MainViewModelFactory instance11 = MainViewModelFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(NotificationsViewModel.class), 2, instance11, 140));
        OnboardingViewModelFactory instance12 = OnboardingViewModelFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(LevelsViewModel.class), 2, instance12, 140));
        SplashViewModelFactory instance13 = SplashViewModelFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(AvatarViewModel.class), 2, instance13, 140));
        AboutViewModelFactory instance14 = AboutViewModelFactory.INSTANCE;
        // AboutViewModelFactory builds FriendsViewModel and SplashViewModelFactory builds
        // AvatarViewModel, so these keys match their factories.
        definitions.add(new ke.b_2(Reflection.a(FriendsViewModel.class), 2, instance14, 140));
        IntPairFactory instance15 = IntPairFactory.instance;
        definitions.add(new ke.b_2(Reflection.a(FriendProfileViewModel.class), 2, instance15, 140));
        ItemStateFactory instance16 = ItemStateFactory.instance;
        definitions.add(new ke.b_2(Reflection.a(DuelListViewModel.class), 2, instance16, 140));
        LongIdFactory instance17 = LongIdFactory.instance;
        definitions.add(new ke.b_2(Reflection.a(ChallengeViewModel.class), 2, instance17, 140));
        BoolStateFactory instance18 = BoolStateFactory.instance;
        definitions.add(new ke.b_2(Reflection.a(DataViewModel.class), 2, instance18, 140));
        // Returns Unit because the module is filled only by the appends to the list.
        return Unit.INSTANCE;
    }
}
