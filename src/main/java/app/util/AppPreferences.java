/*
 * Opens the app's private shared-preferences store once, when the class is first loaded, using the
 * activity reached through a NavigationService resolved from Koin. It keeps one editor that every
 * write shares, and setAppForeground records through that editor whether the app is in the
 * foreground.
 */
package app.util;

import android.content.SharedPreferences;

import app.navigation.NavigationService;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class AppPreferences implements KoinComponent {
    /**
     * Declared before the static block so that INSTANCE already exists when the block passes it to
     * the lazy initializer.
     */
    public static final AppPreferences INSTANCE = new AppPreferences();
    public static SharedPreferences.Editor editor;
    public static SharedPreferences preferences;

    static {
        Qualifier qualifier = null;
        AppPreferencesLazy initializer = new AppPreferencesLazy(INSTANCE, qualifier);
        // The lazy is read at once, so Koin must hold a NavigationService with an attached
        // activity before anything touches this class, or class initialization fails; mode 0 is
        // MODE_PRIVATE.
        SharedPreferences sharedPreferences = ((NavigationService) LazyKt.lazy(initializer).getValue()).requireActivity()
                .getSharedPreferences("spektrum-preferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "navigationService.activi\u2026PREF_NAMES, MODE_PRIVATE)");
        preferences = sharedPreferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "mPreferences.edit()");
        editor = edit;
    }

    public static SharedPreferences.Editor getEditor() {
        SharedPreferences.Editor editor2 = editor;
        if (editor2 != null) {
            return editor2;
        }
        // Reached only if the public editor field was set to null after initialization; the helper
        // always throws, so the following throw never runs.
        Intrinsics.throwUninitializedPropertyAccessException("mEditor");
        throw null;
    }

    public static void setAppForeground(boolean z2) {
        getEditor().putBoolean("app-foreground", z2);
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        getEditor().apply();
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
