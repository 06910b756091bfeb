package app.di;

import app.ui.UserRankingViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new UserRankingViewModel on each call, which is the key CoreModuleDefinitions registers
 * it under.
 */
public final class NotificationsViewModelFactory extends Lambda implements Function1 {
    public static final NotificationsViewModelFactory INSTANCE = new NotificationsViewModelFactory();

    public NotificationsViewModelFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 ps = (ge.a_2) arg;
        Intrinsics.f(ps, "it");
        return new UserRankingViewModel();
    }
}
