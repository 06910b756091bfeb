package app.ui;

import java.util.List;

/**
 * Sets each emitted list on viewModel.friends as received, without filtering or merging.
 */
public final class FriendsListObserver extends xc.k_2 implements wc.l_2 {
    public final FriendsViewModel viewModel;

    @Override
    public final Object j(Object value) {
        List list = (List) value;
        viewModel.friends.g(list);
        return kc.l_2.a;
    }

    public FriendsListObserver(FriendsViewModel friendsViewModel) {
        super(1);
        viewModel = friendsViewModel;
    }
}
