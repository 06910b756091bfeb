package app.navigation;

import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;

/**
 * Keeps a list of the back stack entries' names (the screens' tagTypes, bottom first) equal to
 * the back stack. MainViewModel seeds the list and binds the tab highlight to it.
 */
public final class BackStackNamesListener implements FragmentManager.OnBackStackChangedListener {
    private final ObservableList<String> names;
    private final NavigationService navigationService;

    public BackStackNamesListener(ObservableList<String> names, NavigationService navigationService) {
        this.names = names;
        this.navigationService = navigationService;
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager fragmentManager = navigationService.getFragmentManager();
        names.clear();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            names.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
    }
}
