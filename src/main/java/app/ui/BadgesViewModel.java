package app.ui;

import hu.mibebex.spektrumkviz.model.Badge;

import app.analytics.Analytics;
import app.usecase.BadgeUseCase;
import app.usecase.CoroutineLauncher;
import app.usecase.FetchBadgesCoroutine;

public final class BadgesViewModel extends BaseViewModel {
    public final kc.i_2 badgesModel;
    public final kc.i_2 badges;
    public final wc.l_2 onBadgeClicked;

    public BadgesViewModel() {
        BadgesScopeProvider scopeProvider = new BadgesScopeProvider(this);
        BadgesModelProvider modelProvider = new BadgesModelProvider(this, scopeProvider);
        badgesModel = new kc.i_2<>(modelProvider);
        // Returns an empty list at once; FetchBadgesCoroutine receives the same list through
        // badgesRef.
        final class BadgesInitializer extends xc.k_2 implements wc.a_2 {
            @Override
            public final Object q() {
                BadgeUseCase useCase = (BadgeUseCase) BadgesViewModel.this.badgesModel.getValue();
                xc.t_2 badgesRef = new xc.t_2<>();
                badgesRef.t = new androidx.databinding.k_2<>();
                CoroutineLauncher.launch(useCase, null, new FetchBadgesCoroutine(useCase, badgesRef, null), 3);
                return (androidx.databinding.p_2) badgesRef.t;
            }

            public BadgesInitializer() {
                super(0);
            }
        }
        BadgesInitializer badgesInitializer = new BadgesInitializer();
        badges = new kc.i_2<>(badgesInitializer);
        // Expands a closed badge or collapses an opened one.
        final class BadgeClickHandler extends xc.k_2 implements wc.l_2 {
            @Override
            public final Object j(Object value) {
                Badge badge = (Badge) value;
                boolean canBeOpen = badge.getCanBeOpen();
                BadgesViewModel viewModel = BadgesViewModel.this;
                // A badge that cannot be opened ignores the click.
                if (canBeOpen && !badge.isOpened()) {
                    int parentIndex = ((androidx.databinding.p_2) viewModel.badges.getValue()).indexOf(badge);
                    // Children go right after the parent: a parent at index 2 with three children
                    // puts them at 3, 4 and 5.
                    if (-1 != parentIndex) {
                        ((androidx.databinding.p_2) viewModel.badges.getValue()).addAll(parentIndex + 1, badge.getChildBadges());
                    }
                    // Even when the badge is not in the list, it is marked opened and the event is
                    // logged.
                    badge.setOpened(true);
                    Analytics.INSTANCE.logEvent(viewModel.getNavigator().getActivity(), "OPEN_BADGE");
                } else if (badge.getCanBeOpen() && badge.isOpened()) {
                    viewModel.collapseBadge(badge);
                }
                return kc.l_2.a;
            }

            public BadgeClickHandler() {
                super(1);
            }
        }
        onBadgeClicked = new BadgeClickHandler();
    }

    /**
     * Depth first: a child's own children are removed before the child, and closed badges are
     * skipped, so their children stay where they are.
     */
    public final void collapseBadge(Badge badge) {
        if (badge.isOpened()) {
            for (Badge child : badge.getChildBadges()) {
                collapseBadge(child);
                ((androidx.databinding.p_2) badges.getValue()).remove(child);
            }
            badge.setOpened(false);
        }
    }
}
