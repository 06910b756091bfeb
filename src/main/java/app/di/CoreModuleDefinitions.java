/*
 * Koin module body that adds eighteen view-model bindings to the module it receives. Each one is
 * in the root scope with Kind.Factory, so every lookup calls its definition again and returns a
 * new object. No scope qualifier is declared here, unlike the auth and data module bodies. The
 * registered class, not the definition's class name, is the lookup key.
 */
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
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import java.util.HashSet;
import static java.util.Collections.emptyList;

/**
 * Appends one definition per UI view model to the module's list. Every entry is a factory in the
 * root scope.
 */
public final class CoreModuleDefinitions extends Lambda implements Function1 {
    /**
     * One stateless instance serves CoreModule.
     */
    public static final CoreModuleDefinitions INSTANCE = new CoreModuleDefinitions();

    /**
     * Arity 1, because the module body takes only the Module.
     */
    public CoreModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        // Koin hands in the Module being built; the cast assumes that.
        Module $this$module = (Module) arg;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Factory kind, so Koin calls GroupFactory on each LoginViewModel lookup instead of
        // caching the result.
        GroupFactory instance = GroupFactory.INSTANCE;
        // This LoginViewModel is app.ui.LoginViewModel, a different key from LoginUseCase registered
        // in DataModuleDefinitions.
        BeanDefinition<LoginViewModel> member = new BeanDefinition<>($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, instance, Kind.Factory, emptyList(), new Options(), new Properties());
        // Entries are appended to $this$module's definitions in this order; existing entries stay in
        // the list.
        HashSet definitions = $this$module.getDefinitions();
        // Every later entry goes into this same set. HashSet.add leaves out a definition equal to
        // one already present, so a second binding for the same key is not simply appended.
        definitions.add(member);
        RecordFactory instance2 = RecordFactory.INSTANCE;
        // Factory kind, so two lookups of MainViewModel give two distinct objects.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(MainViewModel.class), null, instance2, Kind.Factory, emptyList(), new Options(), new Properties()));
        ModelFactory instance3 = ModelFactory.INSTANCE;
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), null, instance3, Kind.Factory, emptyList(), new Options(), new Properties()));
        PlainFactory instance4 = PlainFactory.INSTANCE;
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null, instance4, Kind.Factory, emptyList(), new Options(), new Properties()));
        TimestampFactory instance5 = TimestampFactory.INSTANCE;
        // QuizViewModel and QuizLevelViewModel are distinct keys, each with its own definition.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(QuizViewModel.class), null, instance5, Kind.Factory, emptyList(), new Options(), new Properties()));
        WrapperFactory instance6 = WrapperFactory.INSTANCE;
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(QuizLevelViewModel.class), null, instance6, Kind.Factory, emptyList(), new Options(), new Properties()));
        DtoFactory instance7 = DtoFactory.INSTANCE;
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(IncorrectAnswersViewModel.class), null, instance7, Kind.Factory, emptyList(), new Options(), new Properties()));
        // HomeViewModelFactory returns a new BadgesViewModel and never reads its parameters, so
        // lookups need no parametersOf.
        HomeViewModelFactory instance8 = HomeViewModelFactory.INSTANCE;
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(BadgesViewModel.class), null, instance8, Kind.Factory, emptyList(), new Options(), new Properties()));
        SearchViewModelFactory instance9 = SearchViewModelFactory.INSTANCE;
        // SearchViewModelFactory builds ProfileViewModel and also reads no parameters.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, instance9, Kind.Factory, emptyList(), new Options(), new Properties()));
        NotificationsViewModelFactory instance10 = NotificationsViewModelFactory.INSTANCE;
        // NotificationsViewModelFactory builds UserRankingViewModel; the key is the class given
        // here.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(UserRankingViewModel.class), null, instance10, Kind.Factory, emptyList(), new Options(), new Properties()));
        MainViewModelFactory instance11 = MainViewModelFactory.INSTANCE;
        // MainViewModelFactory builds NotificationsViewModel; MainViewModel itself comes from
        // RecordFactory above.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), null, instance11, Kind.Factory, emptyList(), new Options(), new Properties()));
        OnboardingViewModelFactory instance12 = OnboardingViewModelFactory.INSTANCE;
        // OnboardingViewModelFactory builds LevelsViewModel and ignores its parameters.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(LevelsViewModel.class), null, instance12, Kind.Factory, emptyList(), new Options(), new Properties()));
        SplashViewModelFactory instance13 = SplashViewModelFactory.INSTANCE;
        // SplashViewModelFactory builds AvatarViewModel and ignores its parameters.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(AvatarViewModel.class), null, instance13, Kind.Factory, emptyList(), new Options(), new Properties()));
        AboutViewModelFactory instance14 = AboutViewModelFactory.INSTANCE;
        // AboutViewModelFactory builds FriendsViewModel; FriendProfileViewModel below is a
        // separate key.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(FriendsViewModel.class), null, instance14, Kind.Factory, emptyList(), new Options(), new Properties()));
        IntPairFactory instance15 = IntPairFactory.INSTANCE;
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(FriendProfileViewModel.class), null, instance15, Kind.Factory, emptyList(), new Options(), new Properties()));
        ItemStateFactory instance16 = ItemStateFactory.INSTANCE;
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(DuelListViewModel.class), null, instance16, Kind.Factory, emptyList(), new Options(), new Properties()));
        LongIdFactory instance17 = LongIdFactory.INSTANCE;
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(ChallengeViewModel.class), null, instance17, Kind.Factory, emptyList(), new Options(), new Properties()));
        BoolStateFactory instance18 = BoolStateFactory.INSTANCE;
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(DataViewModel.class), null, instance18, Kind.Factory, emptyList(), new Options(), new Properties()));
        // Returning Unit completes the Function1 contract; all effects are on the module.
        return Unit.INSTANCE;
    }
}
