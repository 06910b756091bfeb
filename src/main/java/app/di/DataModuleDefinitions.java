package app.di;

import app.usecase.BadgeUseCase;
import app.usecase.DashboardUseCase;
import app.usecase.DatabaseHolder;
import app.usecase.DatabaseUseCase;
import app.usecase.DuelUseCase;
import app.usecase.FriendUseCase;
import app.usecase.LoginViewModel;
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

/**
 * Registers the use-case bindings. LoginViewModel and NotificationViewModel are built with 3 and
 * passed to u6.a_2.J; the rest are built with 2.
 */
public final class DataModuleDefinitions extends Lambda implements Function1 {
    public static final DataModuleDefinitions INSTANCE = new DataModuleDefinitions();

    public DataModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        je.a_2 $this$module = (je.a_2) arg;
        Intrinsics.f($this$module, "$this$module");
        AuthRepositoryFactory instance = AuthRepositoryFactory.INSTANCE;
        // This key is app.usecase.LoginViewModel, the same class GoogleAuthClientFactory resolves.
        ke.b_2<LoginViewModel> member = new ke.b_2<>(Reflection.a(LoginViewModel.class), 3, instance, 140);
        ArrayList definitions = $this$module.a;
        definitions.add(member);
        // Every entry built with 3 is passed to u6.a_2.J right after being added; keep that
        // pairing for new ones.
        u6.a_2.J(member);
        ChannelRepositoryFactory instance2 = ChannelRepositoryFactory.INSTANCE;
        // Each shown factory builds exactly the class it is registered under; for example,
        // ChannelRepositoryFactory builds RegistrationUseCase.
        definitions.add(new ke.b_2(Reflection.a(RegistrationUseCase.class), 2, instance2, 140));
        ProfileRepositoryFactory instance3 = ProfileRepositoryFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(DashboardUseCase.class), 2, instance3, 140));
        SettingsRepositoryFactory instance4 = SettingsRepositoryFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(SessionUseCase.class), 2, instance4, 140));
        CacheRepositoryFactory instance5 = CacheRepositoryFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(BadgeUseCase.class), 2, instance5, 140));
        SyncRepositoryFactory instance6 = SyncRepositoryFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(QuizUseCase.class), 2, instance6, 140));
        NetworkRepositoryFactory instance7 = NetworkRepositoryFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(MyDataUseCase.class), 2, instance7, 140));
        LocalStoreFactory instance8 = LocalStoreFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(DatabaseUseCase.class), 2, instance8, 140));
        FeedRepositoryFactory instance9 = FeedRepositoryFactory.INSTANCE;
        definitions.add(new ke.b_2(Reflection.a(DatabaseHolder.class), 2, instance9, 140));
        ViewModelFactoryA instance10 = ViewModelFactoryA.instance;
        definitions.add(new ke.b_2(Reflection.a(FriendUseCase.class), 2, instance10, 140));
        ViewModelFactoryB instance11 = ViewModelFactoryB.instance;
        definitions.add(new ke.b_2(Reflection.a(DuelUseCase.class), 2, instance11, 140));
        ViewModelFactoryC instance12 = ViewModelFactoryC.instance;
        definitions.add(new ke.b_2(Reflection.a(TermsUseCase.class), 2, instance12, 140));
        ViewModelFactoryD instance13 = ViewModelFactoryD.instance;
        // Follows the same 3-plus-J pattern as the first entry.
        ke.b_2<NotificationViewModel> member2 = new ke.b_2<>(Reflection.a(NotificationViewModel.class), 3, instance13, 140);
        definitions.add(member2);
        u6.a_2.J(member2);
        // Returns Unit; the module is filled only through the list appends above.
        return Unit.INSTANCE;
    }
}
