package hu.mibebex.spektrumkviz;

import android.app.Application;

import app.di.AuthModule;
import app.di.CoreModule;
import app.di.DataModule;
import app.di.DatabaseModule;
import app.di.NetworkModule;
import app.di.ServiceModule;

import kotlin.Unit;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;

/**
 * The app's Application (android:name on the manifest's application element): starts Koin with
 * the Android context and the app's six modules (view models, use cases, navigation and auth,
 * network, services, database) before any activity, service or KoinComponent asks for them.
 */
public final class SpektrumApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koinApplication -> {
            KoinExtKt.androidContext(koinApplication, this);
            koinApplication.modules(CoreModule.module, DataModule.module, AuthModule.module,
                    NetworkModule.module, ServiceModule.module, DatabaseModule.module);
            return Unit.INSTANCE;
        });
    }
}
