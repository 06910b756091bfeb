/*
 * Packs FriendsViewModel's errorHandler into Koin definition parameters, which
 * FriendsModelProvider supplies when FriendUseCase is created for that view model.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;

public final class FriendsScopeProvider extends Lambda implements Function0 {
    public final FriendsViewModel viewModel;

    @Override
    public final Object invoke() {
        return DefinitionParametersKt.parametersOf(viewModel.errorHandler);
    }

    public FriendsScopeProvider(FriendsViewModel friendsViewModel) {
        super(0);
        viewModel = friendsViewModel;
    }
}
