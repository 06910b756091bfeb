package app.util;

import app.navigation.NavigationService;

/**
 * Whatever error is passed in, this only hides the host's progress indicator.
 */
public final class DismissOnError extends xc.k_2 implements wc.l_2 {
    public final NavigationService $host;

    public DismissOnError(NavigationService navigationService) {
        super(1);
        this.$host = navigationService;
    }

    @Override
    public final Object j(Object error) {
        this.$host.hideProgress();
        return kc.l_2.a;
    }
}
