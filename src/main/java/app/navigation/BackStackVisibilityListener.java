package app.navigation;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.BaseFragment;
import hu.mibebex.spektrumkviz.view.fragment.Tags;

/**
 * After each back stack change, sets the bars and buttons from the screen now on top of the
 * container. A screen asks for them in its analyticsScreen text: "hideBackButton" (no back arrow,
 * system back ignored), "showCloseButton" (close button). The back arrow needs a screen to go back
 * to. The tab bar and the notification bell show in the main flow, that is while some back stack
 * entry is named after a tab (Tags); the toolbar shows there or with a back arrow. The background
 * follows the top screen. MainViewModel passes its tab bar and toolbar flags.
 */
public final class BackStackVisibilityListener implements FragmentManager.OnBackStackChangedListener {
    private final NavigationService navigationService;
    private final ObservableBoolean isNavigationBarVisible;
    private final ObservableBoolean isToolBarVisible;

    public BackStackVisibilityListener(NavigationService navigationService, ObservableBoolean isNavigationBarVisible, ObservableBoolean isToolBarVisible) {
        this.navigationService = navigationService;
        this.isNavigationBarVisible = isNavigationBarVisible;
        this.isToolBarVisible = isToolBarVisible;
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager fragmentManager = navigationService.getFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        boolean mainFlow = false;
        for (int i = 0; i < count && !mainFlow; i++) {
            String name = fragmentManager.getBackStackEntryAt(i).getName();
            for (Tags tag : Tags.values()) {
                if (tag.getType().equals(name)) {
                    mainFlow = true;
                }
            }
        }
        Fragment top = fragmentManager.findFragmentById(navigationService.containerId);
        String flags = top instanceof BaseFragment ? ((BaseFragment) top).analyticsScreen : "";
        boolean hideBack = flags.contains("hideBackButton");
        boolean canGoBack = count > 1 && !hideBack;

        navigationService.backButtonAllowed = !hideBack;
        navigationService.canGoBack.set(canGoBack);
        navigationService.canCloseFragment.set(flags.contains("showCloseButton"));
        navigationService.canGoNotification.set(mainFlow);
        isNavigationBarVisible.set(mainFlow);
        isToolBarVisible.set(mainFlow || canGoBack);
        if (top instanceof BaseFragment) {
            navigationService.backgroundImage.setValue(((BaseFragment) top).backgroundImage);
        }
    }
}
