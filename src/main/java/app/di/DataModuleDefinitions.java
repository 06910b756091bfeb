/*
 * Koin module body that declares the activity scope qualifier and adds fourteen use-case bindings
 * to the module it receives. LoginUseCase and NotificationViewModel are Single in the activity
 * scope, so each activity scope keeps the first instance built. The other twelve are root-scope
 * factories, rebuilt on every lookup. Most definitions take a CoroutineExceptionHandler as
 * parameter 0, so callers resolve them with parametersOf(handler).
 */
package app.di;

import app.usecase.BadgeUseCase;
import app.usecase.DashboardUseCase;
import app.usecase.DatabaseHolder;
import app.usecase.DatabaseUseCase;
import app.usecase.DuelUseCase;
import app.usecase.FriendUseCase;
import app.usecase.LoginUseCase;
import app.usecase.MyDataUseCase;
import app.usecase.NotificationViewModel;
import app.usecase.QuizUseCase;
import app.usecase.RegistrationUseCase;
import app.usecase.SessionUseCase;
import app.usecase.TermsUseCase;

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
 * Registers the use-case bindings. LoginUseCase and NotificationViewModel are defined in the
 * activity scope (ActivityScope); the rest are factories in the root scope.
 */
public final class DataModuleDefinitions extends Lambda implements Function1 {
    /**
     * Stateless shared instance used by DataModule.
     */
    public static final DataModuleDefinitions INSTANCE = new DataModuleDefinitions();

    public DataModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        // The Module being built, passed in by Koin's module builder.
        Module $this$module = (Module) arg;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // The activity scope, opened per activity.
        $this$module.getScopes().add(ActivityScope.QUALIFIER);
        // AuthRepositoryFactory reads parameter 0 as the handler. With Kind.Single, the handler
        // passed on the first lookup in an activity scope is the one kept, and later parameters go
        // unused.
        AuthRepositoryFactory instance = AuthRepositoryFactory.INSTANCE;
        // This key is LoginUseCase, the same class GoogleAuthClientFactory resolves.
        BeanDefinition<LoginUseCase> member = new BeanDefinition<>(ActivityScope.QUALIFIER, Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, instance, Kind.Single, emptyList(), new Options(), new Properties());
        // Every later add writes to this same set; a HashSet keeps no insertion order.
        HashSet definitions = $this$module.getDefinitions();
        definitions.add(member);
        // Activity-bound entries are defined in the activity scope; keep that for new ones.
        ChannelRepositoryFactory instance2 = ChannelRepositoryFactory.INSTANCE;
        // Root-scope factory, so ChannelRepositoryFactory runs on each RegistrationUseCase lookup
        // with that lookup's handler.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(RegistrationUseCase.class), null, instance2, Kind.Factory, emptyList(), new Options(), new Properties()));
        ProfileRepositoryFactory instance3 = ProfileRepositoryFactory.INSTANCE;
        // DashboardUseCase comes from ProfileRepositoryFactory, one new instance per lookup.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(DashboardUseCase.class), null, instance3, Kind.Factory, emptyList(), new Options(), new Properties()));
        SettingsRepositoryFactory instance4 = SettingsRepositoryFactory.INSTANCE;
        // SettingsRepositoryFactory builds SessionUseCase from parameter 0.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(SessionUseCase.class), null, instance4, Kind.Factory, emptyList(), new Options(), new Properties()));
        CacheRepositoryFactory instance5 = CacheRepositoryFactory.INSTANCE;
        // CacheRepositoryFactory builds BadgeUseCase from parameter 0, fresh on each lookup.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(BadgeUseCase.class), null, instance5, Kind.Factory, emptyList(), new Options(), new Properties()));
        SyncRepositoryFactory instance6 = SyncRepositoryFactory.INSTANCE;
        // SyncRepositoryFactory builds QuizUseCase.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(QuizUseCase.class), null, instance6, Kind.Factory, emptyList(), new Options(), new Properties()));
        NetworkRepositoryFactory instance7 = NetworkRepositoryFactory.INSTANCE;
        // NetworkRepositoryFactory builds MyDataUseCase.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(MyDataUseCase.class), null, instance7, Kind.Factory, emptyList(), new Options(), new Properties()));
        LocalStoreFactory instance8 = LocalStoreFactory.INSTANCE;
        // DatabaseUseCase from LocalStoreFactory and DatabaseHolder from FeedRepositoryFactory are
        // distinct keys, and each needs its own handler parameter.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(DatabaseUseCase.class), null, instance8, Kind.Factory, emptyList(), new Options(), new Properties()));
        FeedRepositoryFactory instance9 = FeedRepositoryFactory.INSTANCE;
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(DatabaseHolder.class), null, instance9, Kind.Factory, emptyList(), new Options(), new Properties()));
        // Written fully qualified because IncorrectAnswersUseCase is not among the imports; it
        // uses the same root-scope Factory settings as its neighbours.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(app.usecase.IncorrectAnswersUseCase.class), null, IncorrectAnswersUseCaseFactory.INSTANCE, Kind.Factory, emptyList(), new Options(), new Properties()));
        ViewModelFactoryA instance10 = ViewModelFactoryA.INSTANCE;
        // Root-scope factories like those above, keyed in turn by FriendUseCase, DuelUseCase and
        // TermsUseCase.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(FriendUseCase.class), null, instance10, Kind.Factory, emptyList(), new Options(), new Properties()));
        ViewModelFactoryB instance11 = ViewModelFactoryB.INSTANCE;
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(DuelUseCase.class), null, instance11, Kind.Factory, emptyList(), new Options(), new Properties()));
        ViewModelFactoryC instance12 = ViewModelFactoryC.INSTANCE;
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(TermsUseCase.class), null, instance12, Kind.Factory, emptyList(), new Options(), new Properties()));
        ViewModelFactoryD instance13 = ViewModelFactoryD.INSTANCE;
        // In the activity scope, as the first entry.
        BeanDefinition<NotificationViewModel> member2 = new BeanDefinition<>(ActivityScope.QUALIFIER, Reflection.getOrCreateKotlinClass(NotificationViewModel.class), null, instance13, Kind.Single, emptyList(), new Options(), new Properties());
        // Kind.Single keyed to ActivityScope.QUALIFIER, like LoginUseCase, so each activity scope
        // keeps one NotificationViewModel.
        definitions.add(member2);
        // Unit return; all of the work is the additions above.
        return Unit.INSTANCE;
    }
}
