package base;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import app.di.ActivityScope;
import app.navigation.NavigationService;
import hu.mibebex.spektrumkviz.R;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.scope.ComponentActivityExtKt;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.core.scope.Scope;

/**
 * Base of MainActivity: opens this activity's own scope of the activity-bound definitions (app/di/ActivityScope;
 * MainActivity closes it when it is destroyed), then gets the NavigationService from Koin with this activity (weakly
 * held) and the fragment container id, as app/di/CacheEntryFactory expects, before anything else of the activity
 * runs. Later lookups without parameters get the same instance.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final Scope activityScope = ActivityScope.open(ComponentCallbackExtKt.getKoin(this), ComponentActivityExtKt.getScopeId(this));
    public final NavigationService navigationService = (NavigationService) ComponentCallbackExtKt.getKoin(this).get(
            Reflection.getOrCreateKotlinClass(NavigationService.class), null,
            () -> DefinitionParametersKt.parametersOf(new WeakReference<>(this), R.id.container));
}
