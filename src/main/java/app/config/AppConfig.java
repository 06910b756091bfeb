package app.config;

/**
 * Build configuration flags. IS_HIDDEN_VERSION starts MainViewModel.isHidden, which hides the
 * title of the notification bell bar; this build shows it.
 */
public final class AppConfig {
    public static final Boolean IS_HIDDEN_VERSION = Boolean.FALSE;

    private AppConfig() {
    }
}
