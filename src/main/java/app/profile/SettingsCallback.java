/*
 * Bridges a SettingsLoader callback to a settings listener: on call it asks
 * NavigationListener.isEnabled about the stored state and passes that boolean on.
 */
package app.profile;

public final class SettingsCallback implements SettingsLoader.Callback {
    public final NavigationListener.SettingsListener listener;
    public final NavigationListener.SettingsState state;

    public SettingsCallback(NavigationListener.SettingsListener settingsListener, NavigationListener.SettingsState settingsState) {
        this.listener = settingsListener;
        this.state = settingsState;
    }

    @Override
    public final void call() {
        // The state is checked when call runs, not when the callback is built.
        boolean isEnabled = NavigationListener.isEnabled(this.state);
        this.listener.onResult(isEnabled);
    }
}
