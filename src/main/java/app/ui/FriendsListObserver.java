/*
 * Stores each received list in FriendsViewModel.friends, replacing the previous one, so bound
 * views update; a null value clears the field.
 */
package app.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FriendsListObserver extends Lambda implements Function1 {
    public final FriendsViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        viewModel.friends.set(list);
        return Unit.INSTANCE;
    }

    public FriendsListObserver(FriendsViewModel friendsViewModel) {
        super(1);
        viewModel = friendsViewModel;
    }
}
