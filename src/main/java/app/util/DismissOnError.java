/*
 * Error callback that hides the host's progress indicator; the error value passed in is ignored
 * and the result is always Unit.
 */
package app.util;

import app.navigation.NavigationService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissOnError extends Lambda implements Function1 {
    public final NavigationService $host;

    public DismissOnError(NavigationService navigationService) {
        super(1);
        this.$host = navigationService;
    }

    @Override
    public final Object invoke(Object error) {
        this.$host.hideProgress();
        return Unit.INSTANCE;
    }
}
