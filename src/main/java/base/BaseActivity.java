package base;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import app.navigation.NavigationService;
import hu.mibebex.spektrumkviz.R;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.parameter.DefinitionParametersKt;

/**
 * Base of MainActivity: gets the NavigationService from Koin with this activity (weakly held) and
 * the fragment container id, as app/di/CacheEntryFactory expects, before anything else of the
 * activity runs. Later lookups without parameters get the same instance.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final NavigationService navigationService = (NavigationService) ComponentCallbackExtKt.getKoin(this).get(
            Reflection.getOrCreateKotlinClass(NavigationService.class), null,
            () -> DefinitionParametersKt.parametersOf(new WeakReference<>(this), R.id.container));
}
