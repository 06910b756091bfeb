package app.navigation;

import androidx.fragment.app.FragmentManager;

/**
 * The screen's view model that NavigationService holds (weakly, in its listener field) while that
 * screen is resumed. It gets a say before the next screen is presented and on back/close.
 */
public interface NavigationListener {
    /**
     * Called by NavigationService.present() before the new screen's transaction, with the
     * activity's fragment manager, so the listener can pop what it no longer wants kept.
     */
    void onBeforePresent(FragmentManager fragmentManager);

    /**
     * Takes over a back step (system back, the toolbar's back arrow): the listener decides
     * whether and where to go back.
     */
    void onReset();

    /**
     * The toolbar's close button. Nothing overrides it: closing is handled as a reset.
     */
    default void onNavigateBack() {
        onReset();
    }
}
