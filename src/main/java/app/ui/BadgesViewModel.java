/*
 * Drives the badge list. A lazily resolved BadgeUseCase fills one observable list through
 * FetchBadgesCoroutine, and clicks expand or collapse badges in place inside that same flat list.
 * Expanding inserts a badge's children directly after it; collapsing removes them depth-first, so
 * the list reflects which badges are open. Nothing is resolved or fetched until badges is first
 * read.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.Badge;

import app.analytics.Analytics;
import app.usecase.BadgeUseCase;
import app.usecase.BaseUseCase;
import app.usecase.FetchBadgesCoroutine;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class BadgesViewModel extends BaseViewModel {
    public final Lazy badgesModel;
    public final Lazy badges;
    public final Function1 onBadgeClicked;

    public BadgesViewModel() {
        BadgesScopeProvider scopeProvider = new BadgesScopeProvider(this);
        BadgesModelProvider modelProvider = new BadgesModelProvider(this, scopeProvider);
        badgesModel = LazyKt.lazy(modelProvider);
        final class BadgesInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                BadgeUseCase useCase = (BadgeUseCase) BadgesViewModel.this.badgesModel.getValue();
                // The list goes to the coroutine inside an ObjectRef. The value returned is read
                // from the ref just after launching, so callers get the list while it is still
                // empty.
                Ref.ObjectRef badgesRef = new Ref.ObjectRef<>();
                badgesRef.element = new ObservableArrayList<>();
                BaseUseCase.launch(useCase, null, new FetchBadgesCoroutine(useCase, badgesRef, null), 3);
                return (ObservableList) badgesRef.element;
            }

            public BadgesInitializer() {
                super(0);
            }
        }
        BadgesInitializer badgesInitializer = new BadgesInitializer();
        badges = LazyKt.lazy(badgesInitializer);
        // Expands a closed badge or collapses an opened one.
        final class BadgeClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Badge badge = (Badge) value;
                boolean canBeOpen = badge.getCanBeOpen();
                BadgesViewModel viewModel = BadgesViewModel.this;
                if (canBeOpen && !badge.isOpened()) {
                    // Example: with the list [A, B] and A having children [a1, a2], opening A
                    // gives [A, a1, a2, B]. If the badge is not in the list (index -1), no
                    // children are inserted, but the badge is still marked opened and the event is
                    // still logged.
                    int parentIndex = ((ObservableList) viewModel.badges.getValue()).indexOf(badge);
                    if (-1 != parentIndex) {
                        ((ObservableList) viewModel.badges.getValue()).addAll(parentIndex + 1, badge.getChildBadges());
                    }
                    badge.setOpened(true);
                    Analytics.INSTANCE.logEvent(viewModel.getNavigationService().getActivity(), "OPEN_BADGE");
                } else if (badge.getCanBeOpen() && badge.isOpened()) {
                    // A badge that cannot be opened matches neither branch, so clicking it does
                    // nothing.
                    viewModel.collapseBadge(badge);
                }
                return Unit.INSTANCE;
            }

            public BadgeClickHandler() {
                super(1);
            }
        }
        onBadgeClicked = new BadgeClickHandler();
    }

    /**
     * Collapses depth-first: each child is collapsed before it is removed, so grandchildren shown
     * under an opened child go too. Example: for [A, a1, x, a2] with a1 open showing x, collapsing
     * A removes x, then a1, then a2. An unopened badge is skipped, so a second call does nothing.
     */
    public final void collapseBadge(Badge badge) {
        if (badge.isOpened()) {
            for (Badge child : badge.getChildBadges()) {
                collapseBadge(child);
                ((ObservableList) badges.getValue()).remove(child);
            }
            badge.setOpened(false);
        }
    }
}
