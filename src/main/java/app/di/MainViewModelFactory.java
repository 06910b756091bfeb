package app.di;

import app.ui.NotificationsViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new NotificationsViewModel on every call; none of the argument's elements are read.
 */
public final class MainViewModelFactory extends Lambda implements Function1 {
    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

    public MainViewModelFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 ps = (ge.a_2) arg;
        Intrinsics.f(ps, "it");
        return new NotificationsViewModel();
    }
}
