/*
 * Definition behind the UserRankingViewModel key in CoreModuleDefinitions. Each call returns a new
 * UserRankingViewModel, in line with that entry's Factory kind, and parameter contents are
 * ignored.
 */
package app.di;

import app.ui.UserRankingViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class NotificationsViewModelFactory extends Lambda implements Function2 {
    public static final NotificationsViewModelFactory INSTANCE = new NotificationsViewModelFactory();

    public NotificationsViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        // Only null parameters are rejected, with NullPointerException.
        Intrinsics.checkNotNullParameter(ps, "it");
        return new UserRankingViewModel();
    }
}
