package app.util;

import android.content.SharedPreferences;

import app.navigation.NavigationService;

/**
 * Singleton holding the app's SharedPreferences and a single shared editor.
 */
public final class AppPreferences implements pe.a_2 {
    public static final AppPreferences INSTANCE = new AppPreferences();
    public static SharedPreferences.Editor editor;
    public static SharedPreferences preferences;

    static {
        he.a_2 qualifier = pe.a_2.a_3.a().a();
        AppPreferencesLazy initializer = new AppPreferencesLazy(INSTANCE, qualifier);
        // First access to this class resolves NavigationService and opens the preferences through
        // its activity.
        SharedPreferences sharedPreferences = ((NavigationService) new kc.i_2<>(initializer).getValue()).requireActivity()
                .getSharedPreferences("spektrum-preferences", 0);
        xc.j_2.e(sharedPreferences, "navigationService.activi\u2026PREF_NAMES, MODE_PRIVATE)");
        preferences = sharedPreferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        xc.j_2.e(edit, "mPreferences.edit()");
        editor = edit;
    }

    public static SharedPreferences.Editor getEditor() {
        SharedPreferences.Editor editor2 = editor;
        if (editor2 != null) {
            return editor2;
        }
        xc.j_2.l("mEditor");
        throw null;
    }

    public static void setAppForeground(boolean z2) {
        getEditor().putBoolean("app-foreground", z2);
        // apply writes to disk asynchronously and does not report failure.
        getEditor().apply();
    }

    @Override
    public final de.c_2 h() {
        return pe.a_2.a_3.a();
    }
}
