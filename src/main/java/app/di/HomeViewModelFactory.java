package app.di;

import app.ui.BadgesViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new BadgesViewModel on each call; the argument is checked, but none of its elements are
 * read.
 */
public final class HomeViewModelFactory extends Lambda implements Function1 {
    public static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory();

    public HomeViewModelFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 ps = (ge.a_2) arg;
        Intrinsics.f(ps, "it");
        return new BadgesViewModel();
    }
}
